package com.zalberio.midev.repository;

/** A missing configuration file; the first argument is its path. */
public class PathNotFoundException extends RepositoryRuntimeException
{
    public PathNotFoundException(Throwable cause, String code, Object... args)
    {
        // The arguments pass through unchanged; Repository puts the file path first.
        super(cause, code, args);
    }
}
