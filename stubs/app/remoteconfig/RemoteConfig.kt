// Stand-in: Firebase Remote Config's stored config and rollout names that PlaybackLoader's rollout
// parser uses (firebase-config is not served): a fetched config (values, rollouts, fetch time), a
// store holding the current one, the rollout assignment and the state built from them.
package app.remoteconfig

import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(
    @JvmField val values: JSONObject,
    @JvmField val rolloutsArray: JSONArray,
    @JvmField val fetchTimeMillis: Long,
)

/** Holds the config last activated (null before any). */
class ConfigStore(private var container: ConfigContainer? = null) {
    fun current(): ConfigContainer? = container
}
