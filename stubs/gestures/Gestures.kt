// Stand-in for library-internal classes of Compose foundation's gestures (a scrollable container
// node, an offset animation) under the made-up names app.ui.dispatch.DispatchLambda kinds 23 and 28
// name; only the members the hub names.
package gestures

interface ScrollContainerNode : app.glue.SemanticsHolder {
    val isScrollable: Boolean
}

abstract class OffsetAnimator(@JvmField val item: Any?, @JvmField val aux: Any?) {
    /** The packed offset the animation gives for [value]. */
    abstract fun animate(item: Any?, value: Long, aux: Any?): Long
}
