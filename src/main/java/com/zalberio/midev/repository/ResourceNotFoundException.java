package com.zalberio.midev.repository;

/** A missing resource; the first argument is its URL. */
public class ResourceNotFoundException extends RepositoryRuntimeException
{
    public ResourceNotFoundException(Throwable cause, String code, Object... args)
    {
        // The arguments pass through unchanged; Repository puts the default URL first.
        super(cause, code, args);
    }
}
