// Stand-in (made-up name): an observable int of a lazy layout's scroll position (Compose's
// MutableIntState), read with get() and written with set().
package app.state

import androidx.compose.runtime.mutableIntStateOf

class ObservableInt(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun get(): Int = state.intValue

    fun set(value: Int) {
        state.intValue = value
    }
}
