/*
 * Logs in once using the configuration named by the first argument and prints the session id, or
 * the failure as a converted response when one is produced.
 */
package com.zalberio.midev.repository;

import java.io.File;

public final class RepositoryExample
{
    public static void main(String[] args)
    {
        // A colon marks a URL, not a file path.
        boolean remote = args[0].contains(":");
        RepositoryInitializer initializer = new RepositoryInitializer();
        initializer.setConfigFile(remote ? null : new File(args[0]));
        initializer.setRemoteUrl(remote ? args[0] : null);
        initializer.startup();
        try
        {
            System.out.println("Session " + Repository.login());
        }
        catch(RuntimeException ex)
        {
            var response = new ResourceNotFoundExceptionConverter().convert(ex);
            System.out.println(response == null ? ex : response.getStatus() + " " + response.getEntity());
        }
        initializer.shutdown();
    }
}
