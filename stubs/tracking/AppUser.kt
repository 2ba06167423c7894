// Stand-in for the Mixpanel Android SDK (MixpanelAPI under the name the app uses: AppUser; its
// MPConfig: MetaDataConfig; its options: ReferralProps). The registry serves no Mixpanel build
// that could be had, so nothing leaves this machine: events and profile properties are kept in
// the instance and written to the Android log.
package tracking

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** MixpanelOptions: the instance name and its super properties. */
class ReferralProps {
    var name: String? = null
    var properties: JSONObject? = null
}

/** MPConfig read from the application's meta-data. */
class MetaDataConfig(val metaData: Bundle)

class AppUser(
    context: Context,
    referralInfo: Future<SharedPreferences>?,
    val token: String,
    val config: MetaDataConfig,
    val options: ReferralProps,
) {
    /** PersistentIdentity: the distinct id, kept in the instance's preferences. */
    class Identity(val userPrefs: Future<SharedPreferences>) {
        private var inMemory: String? = null

        val distinctId: String
            @JvmName("distinctIdValue")
            get() = synchronized(this) {
                inMemory ?: (userPrefs.get().getString("events_distinct_id", null)
                    ?: UUID.randomUUID().toString().also { userPrefs.get().edit().putString("events_distinct_id", it).apply() })
                    .also { inMemory = it }
            }

        fun getDistinctId(): String = distinctId

        fun identify(id: String) = synchronized(this) {
            inMemory = id
            persistInmemEntry()
        }

        fun persistInmemEntry() {
            inMemory?.let { userPrefs.get().edit().putString("events_distinct_id", it).apply() }
        }

        fun clearLocalInmemEntry() {
            inMemory = null
        }
    }

    /** People: the user's profile properties. */
    inner class People {
        internal val properties = LinkedHashMap<String, Any?>()

        fun setProperties(props: Map<*, *>) {
            props.forEach { (k, v) -> properties[k.toString()] = v }
            Log.d(TAG, "people set $props")
        }

        fun setProperties(props: JSONObject) {
            props.keys().forEach { properties[it] = props.opt(it) }
            Log.d(TAG, "people set $props")
        }

        /** set(JSONObject) under its made-up name. */
        fun D(props: JSONObject) = setProperties(props)

        /** The opt-out state the profile checks before it sets anything (f() = opted out). */
        val y: ml.p_2 get() = ml.p_2 { optedOut }
    }

    val identity = Identity(prefsLoader.loadPreferences(context, "com.mixpanel.android.mpmetrics.MixpanelAPI_$token", null))
    val tracker: Identity get() = identity
    @JvmField
    val profile = People()
    val f: People get() = profile

    /** The events that would be sent, oldest first. */
    private val events = ArrayList<JSONObject>()

    private var optedOut = false
    private var loggedOut = false

    fun isTrackingDisabled(): Boolean = optedOut

    fun isLoggedOut(): Boolean = loggedOut

    fun track(properties: JSONObject?, eventName: String) {
        if (optedOut) return
        val event = JSONObject().put("event", eventName).put("distinct_id", identity.distinctId)
            .put("properties", properties ?: JSONObject())
        synchronized(events) { events.add(event) }
        Log.d(TAG, "track $event")
    }

    fun onLogEvent(properties: JSONObject?, eventName: String) = track(properties, eventName)

    fun identify(distinctId: String, usePeople: Boolean) {
        identity.identify(distinctId)
        loggedOut = false
    }

    /** reset(): the next user starts with a new anonymous id and no profile. */
    fun onShutDown() {
        identity.clearLocalInmemEntry()
        identity.userPrefs.get().edit().remove("events_distinct_id").apply()
        profile.properties.clear()
        loggedOut = true
    }

    /** The application context the instance was made with. */
    val context: Context = context

    /** The SDK's message worker: a LogoutHandler message (what 7) drops the events not yet sent. */
    inner class MessageWorker {
        fun runMessage(message: android.os.Message) {
            if (message.what == 7 && message.obj is LogoutHandler) synchronized(events) { events.clear() }
        }
    }

    inner class MessageHandler {
        val messageWorker = MessageWorker()
    }

    private val handler = MessageHandler()

    fun getHandler(): MessageHandler = handler

    fun onBeginSessionIfNeeded(distinctId: String, force: Boolean) {
        Log.d(TAG, "session for $distinctId")
    }

    /** Loads a preferences file off the caller's thread in the real SDK; here at once. */
    class PrefsLoader {
        fun loadPreferences(context: Context, name: String, listener: Any?): Future<SharedPreferences> =
            CompletableFuture.completedFuture(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    companion object {
        private const val TAG = "Mixpanel"

        /** Instances by token, then by application context. */
        @JvmField
        val instances: MutableMap<String, MutableMap<Context, AppUser>> = HashMap()

        @JvmField
        var referralInfo: Future<SharedPreferences>? = null

        @JvmField
        val prefsLoader = PrefsLoader()

        /** App-link listeners of the real SDK: there are none to register here. */
        @JvmStatic
        fun register(context: Context, user: AppUser) {}

        /** The real SDK tracks app-link opens from the launching intent: nothing to track here. */
        @JvmStatic
        fun checkIntent(context: Context) {}
    }
}

/** The SDK's "clear the queued data" message body (sent on logout). */
class LogoutHandler(val context: Context)
