/*
 * Companion returning the shared JsonArraySerializer instance as the array serializer.
 */
package json.model;

public final class JsonArrayCompanion {
    public final wq.a_2 serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
