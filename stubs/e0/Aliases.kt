// e0: Compose foundation pager internals under made-up names.
package e0

/**
 * Stand-in for a library-internal class of the pager (made-up name): the scroll scope of
 * app.ui.SwitchLambda2 kind 21; b its pager's internals.
 */
interface i0_2 {
    val b: PagerInternals
}

/** Stand-in: the pager state's internal members kind 21 names (o page size with spacing, d.z the current page, k(page) the page in range, s_3 the target page). */
interface PagerInternals {
    fun o(): Int

    val d: PageHolder

    fun k(page: Int): Int

    val s_3: IntTarget
}

interface PageHolder {
    val z: Any?
}

fun interface IntTarget {
    fun e(value: Int)
}
