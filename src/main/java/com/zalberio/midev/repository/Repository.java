package com.zalberio.midev.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

/** The repository: reads its configuration on the first login after startup or shutdown. */
public final class Repository
{
    private static File m_configLocation;
    private static String m_defaultUrl;
    private static Properties m_config;
    private static final Set<String> m_sessions = new HashSet<>();

    /** Sets the configuration file. */
    public static void setConfigLocation(File configLocation)
    {
        m_configLocation = configLocation;
    }

    /** Sets the configuration URL, read when no file is set. */
    public static void setDefaultURL(String defaultUrl)
    {
        m_defaultUrl = defaultUrl;
    }

    /** Initializes the repository if needed, then opens a session and returns its id. */
    public static synchronized String login()
    {
        // The configuration is read only once; later logins skip the read until shutdown clears
        // it, even if the source has changed.
        if(m_config == null)
        {
            Properties config = new Properties();
            // A file wins over the URL; with neither set, an empty stream yields empty properties.
            try(InputStream in = m_configLocation != null ? new FileInputStream(m_configLocation)
                    : m_defaultUrl != null ? new URL(m_defaultUrl).openStream() : InputStream.nullInputStream())
            {
                config.load(in);
            }
            catch(IOException ex)
            {
                // Only a FileNotFoundException maps to a not-found type: a path when a file is
                // set, otherwise the URL.
                throw !(ex instanceof FileNotFoundException) ? new RepositoryRuntimeException(ex, "io", m_defaultUrl)
                        : m_configLocation != null ? new PathNotFoundException(ex, "path.notFound", m_configLocation.getPath())
                        : new ResourceNotFoundException(ex, "resource.notFound", m_defaultUrl);
            }
            // This is assigned only after a full load, so a failed read leaves it null and the
            // next login tries again.
            m_config = config;
        }
        String session = UUID.randomUUID().toString();
        m_sessions.add(session);
        return session;
    }

    /** Ends the session. */
    public static synchronized void logout(String session)
    {
        m_sessions.remove(session);
    }

    /** Ends every session; the next login initializes again. */
    public static synchronized void shutdown()
    {
        m_sessions.clear();
        m_config = null;
    }
}
