package com.zalberio.midev.repository;

import com.zalberio.midev.logging.Logger;
import com.zalberio.midev.logging.LoggerFactory;

import java.io.File;

/**
 * Holds repository settings and applies them to the static Repository on startup; setters must be
 * called before startup() to take effect.
 */
public final class RepositoryInitializer
{
    private static final Logger LOG = LoggerFactory.getLogger(RepositoryInitializer.class);

    private File m_configFile;
    private String m_remoteUrl;
    private boolean m_delayInitialization = false;
    
    /**
     * Specifies the configuration file from which to initialize the Repository.<br/>
     * <br/>
     * This and {@link #setRemoteUrl} must not both be specified.
     * 
     * @param configFile
     *      The location of the file from which to read the configuration
     */
    public void setConfigFile(File configFile)
    {
        m_configFile = configFile;
    }

    /**
     * Specifies the URL of a remote repository to use as the default.<br/>
     * <br/>
     * This and {@link #setConfigFile} must not both be specified.
     * 
     * @param remoteUrl
     *      The URL of a repository server
     */
    public void setRemoteUrl(String remoteUrl)
    {
        m_remoteUrl = remoteUrl;
    }

    /**
     * Enables or disables delayed initialization of the Repository; if enabled, {@link #startup()} does not
     * initialize the repository.
     */
    public void setDelayInitialization(boolean delayInitialization)
    {
        m_delayInitialization = delayInitialization;
    }

    /**
     * Initialize the repository.
     */
    public void startup()
    {
        // The two sources are exclusive: both set throws, neither set leaves the Repository
        // defaults untouched.
        if(m_configFile != null)
        {
            if(m_remoteUrl != null)
            {
                throw new IllegalStateException("Cannot specify both configFile and remoteUrl!");
            }
            else
            {
                Repository.setConfigLocation(m_configFile);
            }
        }
        else if(m_remoteUrl != null)
        {
            Repository.setDefaultURL(m_remoteUrl);
        }

        // A login immediately followed by logout forces the repository to initialize now, so
        // configuration errors appear at startup instead of on first use.
        if(!m_delayInitialization)
        {
            try
            {
                Repository.logout(Repository.login());
            }
            catch (Exception ex)
            {
                // A failed initialization is only logged, so startup never fails here; the
                // repository may still fail later on first login.
                LOG.warn("Unable to initialize repository at startup", ex);
            }
        }
    }
    
    /**
     * Shutdown the Repository.
     */
    public void shutdown()
    {
        try
        {
            // Failures are logged rather than thrown so that shutting down never aborts.
            Repository.shutdown();
        }
        catch (Exception ex)
        {
            LOG.warn("Unable to shutdown repository at destroy", ex);
        }
    }
}
