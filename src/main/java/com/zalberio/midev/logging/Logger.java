package com.zalberio.midev.logging;

/** A logger. */
public interface Logger
{
    /** Writes a WARNING record with the throwable. */
    void warn(String message, Throwable ex);
}
