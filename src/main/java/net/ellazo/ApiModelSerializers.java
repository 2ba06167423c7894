/*
 * Returns the shared DecodeRequest instance as this type's KSerializer.
 */
package net.ellazo;

import wq.KSerializer;

public final class ApiModelSerializers {
    public final KSerializer serializer() {
        return DecodeRequest.INSTANCE;
    }
}
