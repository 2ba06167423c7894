// Stand-in: the analytics client's people API (Mixpanel's people updates) under the names of
// AppStateHolder's analytics kinds: identity, message queue, token, opt-out.
package analytics

import android.os.Message
import org.json.JSONObject

open class AnalyticsApi(@JvmField val token: String) {
    /** The stored identity: distinct id, loaded lazily. */
    class Identity {
        @JvmField var loaded = false
        @JvmField var distinctId: String? = null
        @JvmField var hadPersistedDistinctId = false
        private var stored: String? = null

        fun load() {
            distinctId = stored
            hadPersistedDistinctId = stored != null
            loaded = true
        }

        fun save() {
            stored = distinctId
        }
    }

    /** Handles queued messages. */
    class Worker {
        @JvmField val handled = ArrayList<Message>()

        fun runMessage(message: Message) {
            handled.add(Message.obtain(message))
        }
    }

    class Messages {
        @JvmField val worker = Worker()
    }

    class Metadata {
        private var count = 0

        fun build(automatic: Boolean): JSONObject = JSONObject().put("\$mp_event_id", ++count).put("\$mp_automatic", automatic)
    }

    @JvmField val identity = Identity()
    @JvmField val messages = Messages()
    @JvmField val metadata = Metadata()
    @JvmField var cachedProperties: String = "{}"
    @JvmField var optedOut = false
    @JvmField val sent = ArrayList<JSONObject>()

    fun hasOptedOut(): Boolean = optedOut

    fun deviceId(): String? = null

    companion object {
        @JvmStatic
        fun sendPeopleMessage(api: AnalyticsApi, message: JSONObject) {
            api.sent.add(message)
        }
    }
}

/** An identity change: the new distinct id and the token. */
data class IdentityMessage(val distinctId: String, val token: String)
