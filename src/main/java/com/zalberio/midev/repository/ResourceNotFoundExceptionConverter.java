/*
 * Turns exceptions whose nested cause is a RepositoryRuntimeException into an HTTP status and a
 * JSON body. handleException picks NOT_FOUND only for ResourceNotFoundException or
 * PathNotFoundException. convertBaseExceptionToJson adds the exception's code and first argument
 * to the base class's JSON map.
 */
package com.zalberio.midev.repository;

import com.zalberio.midev.converters.CausedByExceptionConverter;

import java.util.Map;

import javax.ws.rs.core.Response;

/**
 * Converts repository "not found" exceptions into a NOT_FOUND status and a JSON response.
 */
public class ResourceNotFoundExceptionConverter extends CausedByExceptionConverter<RepositoryRuntimeException>
{
    protected ResourceNotFoundExceptionConverter()
    {
        super(RepositoryRuntimeException.class);
    }

    @Override
    protected Map<String, Object> convertBaseExceptionToJson(Exception x)
    {
        // The cast relies on the nested cause being a RepositoryRuntimeException, the type given
        // to the base constructor.
        RepositoryRuntimeException exception = (RepositoryRuntimeException) getNestedCause(x);

        Map<String, Object> jsonResponse = super.convertBaseExceptionToJson(x);

        if(exception.getCode() != null)
        {
            jsonResponse.put("code", exception.getCode());
        }

        Object[] args = exception.getArgs();
        // Only the first argument is reported, as the resource path: for args ["/a/b", 5] the body
        // gets resourcePath "/a/b".
        if(args != null && args.length > 0)
        {
            jsonResponse.put("resourcePath", args[0]);
        }

        return jsonResponse;
    }

    @Override
    protected Response.Status handleException(RepositoryRuntimeException cause)
    {
        if(cause instanceof ResourceNotFoundException || cause instanceof PathNotFoundException)
        {
            return Response.Status.NOT_FOUND;
        }
        else
        {
            // Any other repository runtime exception gets no status here.
            return null;
        }
    }
}
