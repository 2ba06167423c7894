/*
 * Abstract root of the JSON element types, serialized through JsonElementSerializer.
 */
package json.model;

@wq.g_2(with = JsonElementSerializer.class)
public abstract class JsonElement2 {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
