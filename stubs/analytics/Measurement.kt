// Stand-in: the pieces of Google Analytics' measurement service (flags, config, logger, persisted
// bundle preference) that onboarding2.TaskHolder kind 27 reads, under made-up names. No
// measurement service runs here: flags answer from their defaults, log lines go to the Android log.
package analytics

import android.content.SharedPreferences
import android.util.Log

/** A feature flag with its default. */
class Flag(@JvmField val name: String, @JvmField val default: Boolean)

object Flags {
    @JvmField
    val PERSIST_ARRAY_VALUES = Flag("persist_array_values", true)
}

class MeasurementConfig {
    fun isEnabled(appId: String?, flag: Flag): Boolean = flag.default
}

class MeasurementLogger {
    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "Measurement", message)
        }

        fun log(value: Any?, message: String) {
            Log.println(priority, "Measurement", "$message: $value")
        }
    }

    @JvmField val warning = Level(Log.WARN)
    @JvmField var initialized = true
}

class MeasurementService(@JvmField val config: MeasurementConfig, @JvmField val logger: MeasurementLogger) {
    companion object {
        @JvmStatic
        fun checkInitialized(logger: MeasurementLogger?) {
            if (logger == null || !logger.initialized) throw IllegalStateException("Component not initialized")
        }
    }
}

/** A bundle kept in shared preferences for the measurement service. */
class PersistedConfig(private val preferences: SharedPreferences, @JvmField val service: Any?) {
    fun getPreferences(): SharedPreferences = preferences
}
