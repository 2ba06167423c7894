/*
 * Abstract JSON literal whose toString returns its content; isString reports whether the literal
 * is a string. Serialized through JsonLiteralSerializer.
 */
package json.model;

@wq.g_2(with = JsonLiteralSerializer.class)
public abstract class JsonLiteral extends JsonElement2{
    public static final JsonLiteralCompanion Companion = new JsonLiteralCompanion();

    @Override
    public String toString(){
        return getContent();
    }

    public abstract String getContent();

    public abstract boolean isString();
}
