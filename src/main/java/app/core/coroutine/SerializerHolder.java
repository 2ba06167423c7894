/*
 * Returns the shared SettingsEncoderSerializer.INSTANCE as a KSerializer on every call.
 */
package app.core.coroutine;

import serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return SettingsEncoderSerializer.INSTANCE;
    }
}
