// nq: kotlinx.coroutines.flow under made-up names (h1_2.c = MutableStateFlow(value)).
package nq

/** Holder: c(value) = MutableStateFlow(value). */
object h1_2 {
    @JvmStatic
    fun c(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
