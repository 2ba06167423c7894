/*
 * Singleton JSON null literal: its content and toString give the text null, isString is false, and
 * it serializes through JsonNullSerializer.
 */
package json.model;

@wq.g_2(with = JsonNullSerializer.class)
public final class JsonNull extends JsonLiteral {
    public static final JsonNull INSTANCE = new JsonNull();

    public final wq.a_2 serializer(){
        return JsonNullSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return "null";
    }

    @Override
    public final boolean isString() {
        return false;
    }
}
