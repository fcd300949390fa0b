package com.sysabex.dssgate.client.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * detailResult holds JSON text from the server: an object or array is written back as JSON, any
 * other value as a string.
 */
public class DetailResultSerializer extends JsonSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        String trimmed = value.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            gen.writeRawValue(trimmed);
        } else {
            gen.writeString(value);
        }
    }
}
