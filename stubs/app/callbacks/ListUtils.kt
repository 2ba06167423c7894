// Kotlin's MutableList.sortWith under the holder name the body-stat save (ActionClickListener kind 28) uses.
package app.callbacks

object ListUtils {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        list.sortWith(comparator)
    }
}
