/*
 * AbstractJsonNode subtype that only passes its context and module to the base.
 */
package json.model;

public final class JsonCollectionNode extends AbstractJsonNode {
    public JsonCollectionNode(JsonContext jsonContext, af.c_2 serializersModule) {
        super(jsonContext, serializersModule);
    }
}
