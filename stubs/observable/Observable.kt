// Stand-in: an observable value holder (Compose's MutableState through the names the kind-switch
// classes use).
package observable

import androidx.compose.runtime.mutableStateOf

open class MutableValue(initial: Any?) {
    private val state = mutableStateOf(initial)

    fun getValue(): Any? = state.value

    fun setValue(value: Any?) {
        state.value = value
    }
}

object States {
    @JvmStatic
    fun mutableOf(value: Any?): MutableValue = MutableValue(value)
}
