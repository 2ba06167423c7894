/*
 * Serializes an Instant as its ISO-8601 text and parses that text back with Instant.parse, so
 * values written here read back exactly.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.Instant;

public class InstantAdapter implements JsonSerializer<Instant>,
        JsonDeserializer<Instant> {

    @Override
    public final Instant deserialize(JsonElement json, Type typeOfT,
                                     JsonDeserializationContext context) {
        // Instant.parse throws DateTimeParseException on unreadable text, and there is no fallback
        // format here, unlike the Date adapter's chain.
        return Instant.parse(json.getAsString());
    }

    @Override
    public final JsonElement serialize(Instant src, Type typeOfSrc,
                                       JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

}
