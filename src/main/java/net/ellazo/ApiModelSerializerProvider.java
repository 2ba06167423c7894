/*
 * Hands out the single shared ApiModelSerializerProviderSerializer instance as a KSerializer on
 * each call.
 */
package net.ellazo;

import wq.KSerializer;

public final class ApiModelSerializerProvider {
    public final KSerializer serializer() {
        return ApiModelSerializerProviderSerializer.INSTANCE;
    }
}
