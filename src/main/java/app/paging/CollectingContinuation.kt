/*
 * Adapts a suspending block into one of three steps chosen by mode. Mode 0 runs a
 * channel-collecting block for a flow collector inside its own coroutine scope. Mode 1 freezes the
 * preferences the block returns, and mode 2 lets the block edit a copy of the given preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.flow.ChannelCollectBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectingContinuation(
    private val block: suspend (Any?) -> Any?,
    private val mode: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            // coroutineScope returns only after every child launched inside it has finished; only
            // then does this mode yield Unit.
            coroutineScope(ChannelCollectBlock(value as FlowCollector<*>, block, null))
            Unit
        }
        1 -> {
            // The transformed preferences are frozen before they are handed back.
            val result = block(value as Preferences)
            (result as MutablePreferences).freeze()
            result
        }
        else -> {
            // The block edits a fresh, unfrozen copy of the current preferences.
            val current = value as Preferences
            val editable = MutablePreferences(current.asMap().toMutableMap(), false)
            block(editable)
            editable
        }
    }
}
