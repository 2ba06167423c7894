// Stand-in for a library-internal draw lambda of Compose foundation (draws nothing of its own), under
// the made-up name app.ui.dispatch.DispatchLambda kind 22 names.
package lambdas

class EmptyDraw(@JvmField val kind: Int) : (drawscope.DrawArea) -> Unit {
    override fun invoke(area: drawscope.DrawArea) {}
}
