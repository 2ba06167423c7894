// Stand-in for a library-internal callback of Compose foundation's drag detection (told each drag
// change and its delta), under the made-up name app.ui.dispatch.DispatchLambda kind 27 names.
package drag

fun interface DragHandler {
    fun invoke(change: pointer.PointerChange, delta: Float)
}
