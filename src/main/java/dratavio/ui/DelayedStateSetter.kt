/*
 * Writes enabled into the state, pausing 200 ms first only when it is true.
 */
package dratavio.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedStateSetter(
    enabled: Boolean,
    valueState: MutableState<Boolean>
) {
    if (enabled) {
        delay(200)
    }
    valueState.value = enabled
}
