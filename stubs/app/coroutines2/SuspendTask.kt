// Stand-in: the coroutine body RequestHelper.sendJsonAsync launches (made-up name): it hands the
// named JSON event to the log, the one sink this build has for it.
package app.coroutines2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

@Suppress("FunctionName")
fun SuspendTask(name: String, payload: JSONObject, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    Log.i("SuspendTask", "$name: $payload")
}
