// Stand-in for library-internal classes of Compose foundation (a lazy list's state and its scroll
// position, made-up names); only the members ChangeTrackingCollector (kind 0) names.
package a0

interface l0_2 {
    /** The scroll position. */
    val e: ScrollPosition
}

interface ScrollPosition {
    /** The first visible item's index. */
    val b: IndexValue
}

fun interface IndexValue {
    fun d(): Int
}
