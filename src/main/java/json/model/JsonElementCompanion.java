/*
 * Companion returning the shared JsonElementSerializer instance for JSON elements.
 */
package json.model;

public final class JsonElementCompanion {
    public final wq.a_2 serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
