// wq: kotlinx.serialization under made-up names (see the shared names notes).
package wq

typealias a_2<T> = kotlinx.serialization.DeserializationStrategy<T>
typealias d_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
