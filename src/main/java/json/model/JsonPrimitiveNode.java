/*
 * AbstractJsonNode subtype that only passes its context and module to the base.
 */
package json.model;

public final class JsonPrimitiveNode extends AbstractJsonNode {

    public JsonPrimitiveNode(JsonContext jsonContext, af.c_2 serializersModule) {
        super(jsonContext, serializersModule);
    }
}
