// Stand-in holder for Compose's Dp equality on the raw float (Dp.equals-impl0), as the decompiled
// border code (app.ui.dispatch.DispatchLambda kind 22) names it.
package units

object Dimensions {
    @JvmStatic
    fun same(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
