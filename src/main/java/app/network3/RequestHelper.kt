/*
 * Collects request helpers around RequestConfig. buildUrl appends encoded query parameters.
 * requestWithConfig and requestWithAltConfig hand a RequestTransform to execute, which runs it on
 * the IO dispatcher and wraps its value or exception in a Result. sendJsonAsync instead launches a
 * SuspendTask on DataDefaults.scope and returns at once, with no result. The other helpers open a
 * ConnectionSession from RequestArgs, write a body measurement to two separately held User
 * objects, turn strings and files into okio Paths through SnapshotBuilder, and create a SHA-512
 * digest.
 */
package app.network3

import android.content.Context
import com.google.android.gms.internal.play_billing.d4_2
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RequestArgs
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import org.json.JSONObject
import app.coroutines2.SuspendTask
import app.core.AppTaskHandler
import app.util2.AppStateHolder
import app.data.DataDefaults
import app.request.RequestConfig
import okio.Path
import app.path.SnapshotBuilder
import app.pathutil.ResultUtils
import training6.TrainingMainFragment as ConfigState
import app.transform.RequestTransform
import app.steps.RequestStep
import app.engine.ConnectionHandler
import app.util2.PoolResetter
import app.session.ResponseMapper
import app.session.ClosableSession
import app.sessionimpl.ConnectionSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestHelper : RequestStep, ConnectionHandler, PoolResetter, ResponseMapper {

    /**
     * Each RequestArgs field is cast to the type ConnectionSession takes; a field of another type
     * throws ClassCastException.
     */
    override fun createHandler(args: RequestArgs): ClosableSession = ConnectionSession(
            args.context as Context,
            args.name as String,
            args.callback as MultiStateHolder,
            args.noBackupDirectory,
            args.allowDataLoss)

    /**
     * Anything other than a d4_2, null included, makes the cast throw.
     */
    override fun apply(o: Any?): Any? = (o as d4_2).a()

    /**
     * Ignores the value it is given.
     */
    override fun onSuccess(o: Any?) {}

    companion object {
        fun buildUrl(helper: RequestHelper, config: RequestConfig): URL {
            val builder = StringBuilder(config.url)

            val params = config.queryParams
            if (params.isNotEmpty()) {
                builder.append("?")

                for ((index, queryParam) in params.withIndex()) {
                    val key = queryParam.first as String
                    val value = queryParam.second as String

                    // Encode the key and value to handle special characters
                    val encodedKey = URLEncoder.encode(key, "UTF-8")
                    val encodedValue = URLEncoder.encode(value, "UTF-8")

                    // Append the encoded key-value pair to the URL
                    builder.append(encodedKey).append("=").append(encodedValue)

                    // Append "&" if there are more parameters
                    if (index < params.size - 1) {
                        builder.append("&")
                    }
                }
            }

            // Throws MalformedURLException if the result is not a valid URL, for example one with
            // no protocol.
            return URL(builder.toString())
        }

        fun updateBodyMeasurement(i: Int, value: Float?) {
            val f: Float = value!!
            // The cast throws if the task handler's user is not a User, null included.
            val user = AppTaskHandler.getInstance().user as User
            val user1 = AppStateHolder.getInstance().getOrCreateUser()
            // i picks the field: -2 is start weight, 0 is body fat self estimation, 5 is neck and
            // 10 is abs. Any other value changes nothing, but both users are still saved. The
            // setters take a plain float, so a null value throws.
            when (i) {
                -2 -> {
                    user.miscData.setStartWeight(f)
                    user1.miscData.setStartWeight(f)
                }
                0 -> {
                    user.miscData.setBodyFatSelfEstimation(f)
                    user1.miscData.setBodyFatSelfEstimation(f)
                }
                5 -> {
                    user.measurements.setNeck(f)
                    user1.measurements.setNeck(f)
                }
                10 -> {
                    user.measurements.setAbs(f)
                    user1.measurements.setAbs(f)
                }
            }
            // Each copy is saved through the holder it came from, the task handler's copy first.
            AppTaskHandler.getInstance().updateUser(user)
            AppStateHolder.getInstance().storeUser(user1)
        }

        fun stringToPath(str: String): Path {
            val sb = SnapshotBuilder()
            sb.writeString(str)
            return ResultUtils.toSnapshot(sb, false)
        }

        fun fileToPath(f: File): Path {
            // File.toString gives the path as the File was built, so a relative file gives a
            // relative Path.
            val str = f.toString()
            return stringToPath(str)
        }

        @JvmStatic
        fun newDefaultState(): ConfigState {
            // Each call returns a new state with preselectedDayIndex set to -1.
            val state = ConfigState()
            state.preselectedDayIndex = -1
            return state
        }

        suspend fun requestWithConfig(helper: RequestHelper, config: RequestConfig): Result<Any?> {
            // Differs from requestWithAltConfig only in the code passed to RequestTransform, 25
            // here and 24 there.
            val func = RequestTransform(25)
            val result = helper.execute(config, func)
            return result
        }

        suspend fun requestWithAltConfig(helper: RequestHelper, config: RequestConfig): Result<Any?> {
            val func = RequestTransform(24)
            return helper.execute(config, func)
        }

        fun sendJsonAsync(helper: RequestHelper, name: String, obj: JSONObject) {
            // The call returns once the coroutine is launched, so the caller sees neither the
            // outcome nor any error.
            val sts = SuspendTask(name, obj, null, 17)
            DataDefaults.scope.launch(block = sts)
        }
    }

    /**
     * Returns 1.0 whatever f is.
     */
    fun getDefaultScale(f: Float): Float = 1.0F

    suspend fun execute(config: RequestConfig, transform: (RequestConfig) -> Any?): Result<Any?> {
        // The transform runs on Dispatchers.IO and the caller resumes on its own context;
        // runCatching turns any exception, CancellationException included, into Result.failure.
        return withContext(Dispatchers.IO) {
            runCatching { transform(config) }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createEngine(provider: Provider?): Any {
        // Always a SHA-512 MessageDigest, unlike MonthsHelper, whose kind can select a Mac; a null
        // provider uses the default provider lookup.
        return when (provider) {
            null -> MessageDigest.getInstance("SHA-512")
            else -> MessageDigest.getInstance("SHA-512", provider)
        }
    }
}
