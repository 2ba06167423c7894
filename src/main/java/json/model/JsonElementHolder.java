/*
 * Adds access to the current JsonElement2 and its AbstractJsonNode to two zq interfaces.
 */
package json.model;

public interface JsonElementHolder extends zq.c_2, zq.a_2 {
    JsonElement2 getElement();
    AbstractJsonNode getNode();
}
