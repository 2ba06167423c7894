// Stand-ins (made-up names): media3's load event data (DelegatingCallback kind 23).
package loading

class LoadData(@JvmField val type: Int)

class LoadInfo(@JvmField val bytesLoaded: Long)

/** Sets a state once the watched config is fetched. */
class FlowCallback(@JvmField val state: androidx.compose.runtime.MutableState<Boolean>, @JvmField val owner: Any?)

/** A settled boolean state. */
fun ImmediateIntState(value: Boolean): androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(value)
