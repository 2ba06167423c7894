// nq: kotlinx.coroutines.flow under made-up names (j_2 = FlowCollector).
package nq

typealias j_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
