/*
 * Drives RepositoryInitializer and checks the outcome through Repository.login, since the
 * configuration state is static and not otherwise visible.
 */
package com.zalberio.midev.repository;

import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class RepositoryInitializerTest
{
    private final RepositoryInitializer m_initializer = new RepositoryInitializer();

    /**
     * Repository is static, so each test must clear its config, sessions and sources.
     */
    @After
    public void resetRepository()
    {
        Repository.shutdown();
        Repository.setConfigLocation(null);
        Repository.setDefaultURL(null);
    }

    @Test
    public void startupReadsUnlessDelayedAndShutdownResets() throws Exception
    {
        File config = File.createTempFile("repository", null);
        m_initializer.setConfigFile(config);
        m_initializer.startup();
        config.delete();
        // This login succeeds with the file deleted, so startup already read it.
        Repository.login();
        m_initializer.shutdown();
        // Shutdown dropped the config, so login rereads the deleted path.
        assertThrows(PathNotFoundException.class, Repository::login);
        config.createNewFile();
        m_initializer.setDelayInitialization(true);
        m_initializer.startup();
        config.delete();
        // With the delay set, startup left the read to this login.
        assertThrows(PathNotFoundException.class, Repository::login);
    }

    @Test
    public void missingUrlOrBothSourcesFail()
    {
        m_initializer.setRemoteUrl("file:missing");
        m_initializer.startup();
        assertThrows(ResourceNotFoundException.class, Repository::login);
        m_initializer.setConfigFile(new File("missing"));
        // A file and a URL set together make startup throw.
        assertThrows(IllegalStateException.class, m_initializer::startup);
    }
}
