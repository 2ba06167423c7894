// Stand-in: an immutable int list (Guava's ImmutableIntArray) under a made-up name: the browser
// brand versions MultiStateHolder kind 2 prints.
package brands

class IntArrayHolder(@JvmField val values: IntArray) {
    val size: Int get() = values.size

    companion object {
        @JvmField
        val EMPTY = IntArrayHolder(IntArray(0))
    }
}
