/*
 * Converts Retrofit bodies to and from JSON through the supplied Jackson mapper. fromBody reads
 * the response stream into the requested generic type. toBody writes the object as bytes labelled
 * UTF-8 JSON.
 */
package com.meltemex.gnc2.utils;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit 1 converter that reads and writes JSON with the given Jackson 1 mapper.
 */
public class JacksonConverter implements Converter {
    private static final String MIME_TYPE = "application/json; charset=UTF-8";
    private final ObjectMapper objectMapper;

    public JacksonConverter(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Try-with-resources closes the body stream even when mapping fails. Read and mapping
        // errors reach Retrofit as ConversionException.
        try (InputStream in = body.in()) {
            return objectMapper.readValue(in, objectMapper.getTypeFactory().constructType(type));
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            // toBody declares no checked exception, so a serialization failure surfaces as an
            // unchecked AssertionError.
            return new TypedByteArray(MIME_TYPE, objectMapper.writeValueAsBytes(object));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
