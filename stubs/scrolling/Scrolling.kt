// Stand-in for library-internal classes of Compose foundation (a scroll target and what provides
// the scroller that dispatches to it) under the made-up names the last kind of
// app.ui.dispatch.DispatchLambda names.
package scrolling

object ScrollTarget {
    @JvmField
    val instance: Any = ScrollTarget
}

fun interface Scroller {
    fun dispatch(target: Any): Any?
}

fun interface ScrollProvider {
    fun provide(): Scroller
}
