// Stand-in: a library's configuration defaults and the configuration built from them with a
// version number (MultiStateHolder.createDefault / buildConfig), under made-up names.
package config

class ConfigDefaults {
    companion object {
        @JvmField
        val DEFAULT = ConfigDefaults()
    }
}

class ConfigHolder(@JvmField val version: Int, @JvmField val defaults: ConfigDefaults)

/** A holder of one value (onboarding2.TaskHolder kind 6 reads its settings from it). */
class Holder(@JvmField val value: Any?)
