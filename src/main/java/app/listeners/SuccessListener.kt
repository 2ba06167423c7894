package app.listeners

import android.net.Uri
import app.requests.ResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A REST answer handed to a suspended request (ExerciseVideoRepository's compiled suspend
 * function): [kind] says what the answer is. Kind 4: the exercise video's URL (a JSON string),
 * resumed as a Uri. No other kind is named in the tree.
 */
class SuccessListener(private val cont: CancellableContinuation<Any?>, private val kind: Int) : ResponseListener {
    override fun onResponse(response: Any?) {
        if (!cont.isActive) return
        when (kind) {
            4 -> cont.resume(Uri.parse(response as String))
            else -> throw IllegalStateException("no answer of kind $kind")
        }
    }
}
