// Compose's mutable state under made-up names: ValueState (a boolean state), StateFactory.create.
package compose

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>

object StateFactory {
    @JvmStatic
    fun <T> create(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
