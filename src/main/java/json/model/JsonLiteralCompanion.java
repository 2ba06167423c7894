/*
 * Companion returning the shared JsonLiteralSerializer instance for literals.
 */
package json.model;

public final class JsonLiteralCompanion {

    public final wq.a_2 serializer() {
        return JsonLiteralSerializer.INSTANCE;
    }
}
