// Stand-in: a library's configuration defaults and the configuration built from them with a
// version number (MultiStateHolder.createDefault / buildConfig), under made-up names.
package config

class ConfigDefaults {
    companion object {
        @JvmField
        val DEFAULT = ConfigDefaults()
    }
}

class ConfigHolder(@JvmField val version: Int, @JvmField val defaults: ConfigDefaults) {
    private val callbacks = ArrayList<Any>()

    /** 1 once the configuration is fetched; this stand-in has it from the start. */
    fun getStatus(): Int = 1

    fun addCallback(callback: Any) {
        callbacks.add(callback)
    }

    companion object {
        private val shared = ConfigHolder(1, ConfigDefaults.DEFAULT)

        @JvmStatic
        fun getInstance(): ConfigHolder = shared
    }
}

/** A holder of one value (onboarding2.TaskHolder kind 6 reads its settings from it). */
class Holder(@JvmField val value: Any?)
