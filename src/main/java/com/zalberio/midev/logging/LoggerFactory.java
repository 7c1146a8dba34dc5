package com.zalberio.midev.logging;

/** Makes loggers over java.util.logging. */
public final class LoggerFactory
{
    /** Returns a logger named after the class. */
    public static Logger getLogger(Class<?> type)
    {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(type.getName());
        // Every record is logged at WARNING, whatever the message.
        return (message, ex) -> logger.log(java.util.logging.Level.WARNING, message, ex);
    }
}
