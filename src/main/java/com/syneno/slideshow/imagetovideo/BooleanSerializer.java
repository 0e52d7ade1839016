/*
 * Reads a theme boolean from whatever JSON primitive it finds and writes booleans back as numbers,
 * so a save-and-reload keeps the 0/1 form.
 */
package com.syneno.slideshow.imagetovideo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for booleans that theme JSON writes as 0/1 (or "0"/"1"): any non-zero number, "1"
 * or "true" reads as true. Booleans are written back as 1 or 0.
 */
public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean value, Type typeOfSrc, JsonSerializationContext context) {
        // A null Boolean is not TRUE, so it is written as 0.
        return new JsonPrimitive(Boolean.TRUE.equals(value) ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Objects and arrays also fall back to false here rather than raising a parse error.
        if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any non-zero number counts as true, so 0.5 and -1 both read as true.
            return primitive.getAsDouble() != 0;
        }
        String text = primitive.getAsString().trim();
        // " 1 " and "TRUE" read as true after trimming and case folding; "yes" or "2" read as
        // false.
        return text.equalsIgnoreCase("true") || text.equals("1");
    }
}
