package com.zalberio.midev.converters;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.Response;

/** Converts an exception whose cause chain holds a T into a JSON response. */
public abstract class CausedByExceptionConverter<T extends Throwable>
{
    private final Class<T> m_causeClass;

    protected CausedByExceptionConverter(Class<T> causeClass)
    {
        m_causeClass = causeClass;
    }

    /** Converts the exception, or returns null to supply no response for it. */
    public Response convert(Exception x)
    {
        Throwable cause = getNestedCause(x);
        // getNestedCause returns null or an instance of the cause class, so this cast cannot fail.
        Response.Status status = cause == null ? null : handleException(m_causeClass.cast(cause));
        // The body is built from x, the outer exception, not from the matched cause, so its
        // message is x's.
        return status == null ? null : Response.status(status).type("application/json").entity(convertBaseExceptionToJson(x)).build();
    }

    /** Returns the first T of the cause chain, x included, or null. */
    protected Throwable getNestedCause(Exception x)
    {
        Throwable t = x;
        // x itself is checked first, and the first match wins; a null x gives null.
        while(t != null && !m_causeClass.isInstance(t))
        {
            t = t.getCause();
        }
        return t;
    }

    /** Returns a new mutable map with the message. */
    protected Map<String, Object> convertBaseExceptionToJson(Exception x)
    {
        // This map is mutable so an override can add keys; a null message is stored as a null
        // value.
        Map<String, Object> json = new HashMap<>();
        json.put("message", x.getMessage());
        return json;
    }

    /** Returns the status for the cause, or null for none. */
    protected abstract Response.Status handleException(T cause);
}
