// Stand-in for a library-internal class of Compose foundation (ScrollState: its scroll offset and
// maximum as float states) under the made-up name app.ui.dispatch.DispatchLambda kind 1 names.
package app.ui.dispatch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class QuestResult {
    @JvmField val offsetState: MutableFloatState = mutableFloatStateOf(0f)
    @JvmField val maximumState: MutableFloatState = mutableFloatStateOf(Float.MAX_VALUE)
}
