// Kotlin's sequence functions under made-up names (merged facades): o_2(block) the sequence that a
// sequence-builder block yields (kotlin.sequences.sequence); n_2.M map, n_2.Q toList.
package gq

@Suppress("FunctionName")
fun o_2(block: suspend SequenceScope<Any?>.() -> Unit): Sequence<Any?> = sequence(block)

object n_2 {
    @JvmStatic
    fun M(sequence: Sequence<*>, transform: (Any?) -> Any?): Sequence<Any?> = sequence.map(transform)

    @JvmStatic
    fun Q(sequence: Sequence<*>): List<Any?> = sequence.toList()
}
