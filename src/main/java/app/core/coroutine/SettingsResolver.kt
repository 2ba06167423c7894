/*
 * Picks a sample rate in 0..1, using the local override if it is in range, otherwise the remote
 * value, otherwise 1.0.
 */
package app.core.coroutine

class SettingsResolver(
    val localOverrideSettings: ValueSource,
    val remoteSettings: ValueSource,
) {
    fun sampleRate(): Double {
        // Out-of-range values count as missing, so a local 1.5 falls through to the remote value.
        return localOverrideSettings.getWeight()?.takeIf { it in 0.0..1.0 }
            ?: remoteSettings.getWeight()?.takeIf { it in 0.0..1.0 } ?: 1.0
    }

    suspend fun awaitSampleRate() {
        localOverrideSettings.fetch()
        remoteSettings.fetch()
    }
}
