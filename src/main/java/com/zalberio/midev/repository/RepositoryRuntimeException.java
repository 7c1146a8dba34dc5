/*
 * Holds a failure code and its arguments beside the cause, and builds the exception message from
 * both.
 */
package com.zalberio.midev.repository;

/** A repository failure with a code and its arguments. */
public class RepositoryRuntimeException extends RuntimeException
{
    private final String m_code;
    private final Object[] m_args;

    public RepositoryRuntimeException(Throwable cause, String code, Object... args)
    {
        // Code "io" with one null argument gives "io [null]", and with no arguments gives "io []".
        super(code + " " + java.util.Arrays.toString(args), cause);
        m_code = code;
        m_args = args;
    }

    public String getCode()
    {
        return m_code;
    }

    public Object[] getArgs()
    {
        return m_args;
    }
}
