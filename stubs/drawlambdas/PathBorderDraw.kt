// Stand-in for a library-internal draw lambda of Compose foundation's border modifier (draws a path
// border with a brush), under the made-up name app.ui.dispatch.DispatchLambda kind 22 names.
package drawlambdas

import drawscope.DrawArea
import graphics.GenericOutline
import graphics.GraphicsPath

/** [kind] 23: [shape] is an outline whose path is filled; 22: [shape] is the border path. */
class PathBorderDraw(@JvmField val kind: Int, @JvmField val shape: Any?, @JvmField val brush: Any?) : (DrawArea) -> Unit {
    override fun invoke(area: DrawArea) {
        val path = if (shape is GenericOutline) shape.path else shape as GraphicsPath
        DrawArea.drawPathDefault(area, path, brush, 1f, null, 0)
    }
}
