// nq: kotlinx.coroutines.flow under made-up names (j_2 = FlowCollector).
package nq

typealias j_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>

typealias s1_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

/** Holder: c(value) = MutableStateFlow(value). */
object h1_2 {
    @JvmStatic
    fun c(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
