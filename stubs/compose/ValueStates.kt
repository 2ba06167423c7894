// Compose's mutable state under a made-up name: StateFactory.create.
package compose

object StateFactory {
    @JvmStatic
    fun <T> create(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
