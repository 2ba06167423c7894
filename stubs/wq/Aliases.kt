// wq: kotlinx.serialization under made-up names (see the shared names notes).
package wq

typealias a_2<T> = kotlinx.serialization.DeserializationStrategy<T>
