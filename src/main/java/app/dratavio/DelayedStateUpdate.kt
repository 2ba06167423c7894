/*
 * Runs one timed change on a shared state, chosen by kind: 0 sets it true after 500 ms, 1 clears a
 * true value after 5000 ms, and any other kind turns WAITING into IMAGES after 3000 ms.
 */
package app.dratavio

import androidx.compose.runtime.MutableState
import app.exercise.ContentType
import kotlinx.coroutines.delay

    class DelayedStateUpdate(
        private val kind: Int,
        private val state: MutableState<Any?>,
    ) {
        suspend fun run() {
            when (kind) {
            0 -> {
                delay(500)
                state.value = true
            }
            1 -> {
                // hide again after a while, but only if currently shown
                if (state.value as Boolean) {
                    delay(5000)
                    state.value = false
                }
            }
            else -> {
                delay(3000)
                // Read again after the wait, so a value that changed meanwhile is left as it is.
                if (state.value as ContentType == ContentType.WAITING) {
                    state.value = ContentType.IMAGES
                }
            }
        }
        }
    }
