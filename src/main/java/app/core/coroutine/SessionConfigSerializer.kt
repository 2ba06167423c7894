/*
 * Converts SessionConfigs to and from UTF-8 JSON through u0_2: b parses a stream, c writes one,
 * and a supplies an all-null default.
 */
package app.core.coroutine

import app.preload.b1_2
import app.preload.b_2
import app.preload.u0_2
import kotlinx.serialization.json.Json
import java.io.FileInputStream

object SessionConfigSerializer : u0_2<SessionConfigs> {

    val DEFAULT_CONFIGS = SessionConfigs(null, null, null, null, null)

    override fun b(stream: FileInputStream): SessionConfigs {
        return try {
            Json.decodeFromString(SessionConfigs.serializer(), stream.readBytes().toString(Charsets.UTF_8))
        } catch (e: Exception) {
            // Any read or decode failure is rethrown as b_2 with the original cause attached.
            throw b_2("Cannot parse session configs", e)
        }
    }

    override fun c(t: SessionConfigs, output: b1_2) {
        output.write(Json.encodeToString(SessionConfigs.serializer(), t).toByteArray(Charsets.UTF_8))
    }

    override fun a(): SessionConfigs = DEFAULT_CONFIGS
}
