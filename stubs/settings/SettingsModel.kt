// Stand-ins (made-up names): the crash reporter's remote settings and their JSON transforms.
package settings

class SettingsModel(@JvmField val version: Int, @JvmField val cacheDurationSeconds: Long)

interface SettingsTransform {
    fun transform(context: settingsdata.SettingsContext, json: org.json.JSONObject): SettingsModel
}

/** Settings of version 3: its cache duration. */
class SettingsTransformV3(private val kind: Int) : SettingsTransform {
    override fun transform(context: settingsdata.SettingsContext, json: org.json.JSONObject): SettingsModel =
        SettingsModel(3, json.optLong("cache_duration", 3600L))
}
