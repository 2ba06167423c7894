/*
 * Adds access to the node and an element setter taking a JsonSink to two zq interfaces.
 */
package json.model;

public interface JsonElementWriter extends zq.d_2, zq.b_2 {
    AbstractJsonNode getNode();
    void setElement(JsonSink sink);
}
