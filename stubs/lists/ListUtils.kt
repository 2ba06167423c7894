// lists.ListUtils: Kotlin's listOf(element) (a one-element list) under a made-up holder name.
package lists

object ListUtils {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
}
