/*
 * Checks that the converter answers only when a ResourceNotFoundException is in the cause chain.
 */
package com.zalberio.midev.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

public class ResourceNotFoundExceptionConverterTest
{
    @Test
    public void convertsOnlyNotFoundCauses()
    {
        var converter = new ResourceNotFoundExceptionConverter();
        var response = converter.convert(new Exception("wrapped", new ResourceNotFoundException(null, "missing", "a.txt")));
        assertEquals(404, response.getStatus());
        // The message comes from the outer exception, while code and resourcePath come from the
        // cause.
        assertEquals(Map.of("message", "wrapped", "code", "missing", "resourcePath", "a.txt"), response.getEntity());
        // Its base class alone is not enough.
        assertNull(converter.convert(new RepositoryRuntimeException(null, "io")));
        assertNull(converter.convert(new RuntimeException()));
    }
}
