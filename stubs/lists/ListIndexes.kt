// Stand-in (made-up name): Kotlin's lastIndex for Java-shaped callers.
package lists

object ListIndexes {
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
