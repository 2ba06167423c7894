// Stand-ins (made-up names): kotlinx's MutableStateFlow as Room's invalidation counters use it.
package flows

object DataFlows {
    @JvmStatic
    fun <T> createFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
