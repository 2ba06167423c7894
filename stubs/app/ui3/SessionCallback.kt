// Stand-in for a library-internal state class under the made-up name the decompiled Java node
// app.ui3.ScrollLayoutNode reads (its size in dp, and the state it publishes its measured width to).
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SessionCallback(private val sizeDp: Float) {
    @JvmField val widthState: MutableState<Any?> = mutableStateOf(null)

    fun getSize(): Float = sizeDp
}
