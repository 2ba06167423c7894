// Stand-ins (made-up names) for the Firebase measurement service's upload internals that
// MultiTypeHolder kinds 15-18 report to (analytics uploads, none of which run here).
package measurement

import servicetasks.ServiceTask

/** A log level of the service's logger. */
class LogLevel(private val tag: String) {
    fun record(value: Any?, message: String) = android.util.Log.v(tag, "$message $value")
    fun recordPair(first: Any?, message: String, second: Any?) = android.util.Log.v(tag, "$message $first $second")
    fun recordTriple(message: String, first: Any?, second: Any?, third: Any?) = android.util.Log.v(tag, "$message $first $second $third")
}

class MeasurementLogger {
    @JvmField val verbose = LogLevel("Measurement")
    @JvmField val warning = LogLevel("Measurement")
    @JvmField val error = LogLevel("Measurement")
}

/** A remote-config flag; get(null) gives its default value. */
class MeasurementFlag(private val defaultValue: Any?) {
    fun get(context: Any?): Any? = defaultValue
}

object MeasurementFlags {
    @JvmField
    val retryableStatusCodes = MeasurementFlag("429")
}

/** The service client on the worker thread. */
class ServiceClient {
    fun checkOnWorkerThread() {}
    fun checkInitialized() {}
    fun getAppMetadata(withAdId: Boolean): Any? = null
    fun runOnService(task: ServiceTask) = task.run()
}

class MeasurementService {
    @JvmField val logger = MeasurementLogger()
    private val client = ServiceClient()

    fun serviceClient(): ServiceClient = client

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}

class QueuedUploads {
    private val queued = HashMap<Long, String?>()
    private val retries = HashMap<Long, Int>()

    fun deleteQueuedUpload(id: Long) {
        queued.remove(id)
    }

    fun hasQueuedUploads(appId: String?): Boolean = queued.containsValue(appId)

    fun incrementRetryCount(id: Long) {
        retries[id] = (retries[id] ?: 0) + 1
    }
}

class NetworkMonitor {
    /**
     * Always false in this stub, whatever the device's connection, unlike a real connectivity
     * check.
     */
    fun isNetworkConnected(): Boolean = false
}

class MeasurementManager {
    @JvmField val database = QueuedUploads()
    @JvmField val networkMonitor = NetworkMonitor()
    @JvmField var uploadInProgress = false
    private val log = MeasurementLogger()
    private val workerClient = ServiceClient()

    fun worker(): ServiceClient = workerClient
    fun logger(): MeasurementLogger = log
    /**
     * ensureInitialized and the four upload methods below it have empty bodies in this stub, so no
     * upload is made, scheduled or answered.
     */
    fun ensureInitialized() {}
    fun uploadQueued(appId: String?) {}
    fun scheduleNextUpload() {}
    fun finishUpload() {}
    fun handleBatchUploadResponse(fromQueue: Boolean, status: Int, error: Throwable?, body: ByteArray?, appId: String?, rows: ArrayList<*>?) {}

    companion object {
        @JvmStatic
        fun requireInitialized(component: Any?) {
            checkNotNull(component) { "Upload Component not created" }
        }
    }
}

/** An HTTP response of the upload queue. */
interface NetworkCallback {
    fun onResponse(str: String?, i: Int, error: Throwable?, bArr: ByteArray?, map: Map<*, *>?)
}

interface UploadCallback {
    fun onUploadComplete(responseCode: Int, error: Throwable?, body: ByteArray?)
}

class QueuedUpload(@JvmField val id: Long)

class UploadController(@JvmField val service: Any?) {
    fun checkOnWorkerThread() {}
}

class UploadRow(@JvmField val rowId: Long, @JvmField val metadata: Any?)

enum class UploadStatus(private val code: Int) {
    SUCCESS(1), BACKOFF(2), FAILURE(3);

    fun getCode(): Int = code
}

class UploadStatusUpdate(@JvmField val status: Int, @JvmField val rowId: Long, @JvmField val metadata: Any?)

/** One log sink of the analytics logger (message first only in logThree). */
class LogSink(private val tag: String) {
    fun log(message: String) = android.util.Log.v(tag, message)
    fun logOne(arg: Any?, message: String) = android.util.Log.v(tag, "$message $arg")
    fun logTwo(arg: Any?, message: String, arg2: Any?) = android.util.Log.v(tag, "$message $arg $arg2")
    fun logThree(message: String, a: Any?, b: Any?, c: Any?) = android.util.Log.v(tag, "$message $a $b $c")
}

class AnalyticsLogger {
    @JvmField val sinkOne = LogSink("FA")
    @JvmField val sinkThree = LogSink("FA")
    @JvmField val sinkPrimary = LogSink("FA")
    @JvmField val adSinkTagged = LogSink("FA")
    @JvmField val adSinkPlain = LogSink("FA")
    @JvmField val adSinkDefault = LogSink("FA")
    @JvmField val eventSinkTagged = LogSink("FA")
    @JvmField val eventSinkPlain = LogSink("FA")
    @JvmField val eventSinkDefault = LogSink("FA")
}

class AnalyticsManager {
    @JvmField val logger = AnalyticsLogger()

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}

class AnalyticsService(@JvmField val manager: AnalyticsManager?) {
    private val worker = java.util.concurrent.Executors.newSingleThreadExecutor()
    fun executor(): java.util.concurrent.Executor = worker
}

enum class ConsentStatus(private val code: Char) {
    UNSET('-'), TCF('0'), API('1'), MANIFEST('2'), INITIALIZATION('3');

    fun code(): Char = code
}

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

interface EventLogger {
    fun logEvent(params: android.os.Bundle, origin: String?, name: String?)
}

/** Logs one event on the analytics worker (nothing is sent here). */
class LogEventTask(private val owner: Any?, private val origin: String?, private val name: String?, private val params: android.os.Bundle) : Runnable {
    override fun run() {
        android.util.Log.v("FA", "Logging event $name from $origin")
    }
}

/** Settings of versions other than 3: the defaults. */
class LegacySettingsTransform(private val kind: Int) : settings.SettingsTransform {
    override fun transform(context: settingsdata.SettingsContext, json: org.json.JSONObject): settings.SettingsModel =
        settings.SettingsModel(json.optInt("settings_version", 0), json.optLong("cache_duration", 3600L))
}

class MeasurementLogRouter(manager: Any?) : routing.LogRouter(manager)
