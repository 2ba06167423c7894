package app.listeners

import app.errors.RequestErrorCallback
import app.exercise.VideoUrlException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * The failure of ExerciseVideoRepository's URL request, handed to its suspended caller: no URL
 * for the exercise means the video is not available ([VideoUrlException], which PlaybackLoader
 * remembers). Resumes once; the server's error status (onFailure, after onError) adds nothing.
 */
class ErrorListener(private val cont: CancellableContinuation<Any?>) : RequestErrorCallback {
    override fun onError(message: String) {
        if (cont.isActive) {
            cont.resumeWithException(VideoUrlException("The video is not available. Source: server ($message)"))
        }
    }
}
