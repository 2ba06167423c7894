// Stand-in: Guava's ImmutableList under the made-up names the code uses (a fixed list, its array
// form and the shared empty list).
package collect

open class FixedList internal constructor(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>): FixedList = ArrayFixedList(ArrayList(items))

        @JvmStatic
        fun of(item: Any?): ArrayFixedList = ArrayFixedList(listOf(item))
    }
}

class ArrayFixedList internal constructor(items: List<Any?>) : FixedList(items) {
    companion object {
        @JvmField
        val EMPTY = ArrayFixedList(emptyList())
    }
}
