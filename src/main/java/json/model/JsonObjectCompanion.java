/*
 * Companion returning the shared JsonObjectSerializer instance for JSON objects.
 */
package json.model;

public final class JsonObjectCompanion {
    public final wq.a_2 serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
