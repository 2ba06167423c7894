// Stand-in (made-up name): Kotlin's Iterable.minus(element) for Java-shaped callers.
package collections

object ListUtils {
    @JvmStatic
    fun <T> minus(list: Iterable<T>, element: Any?): List<T> = list.filter { it != element }
}
