// Stand-in holder: the shapes the decompiled code names graphics.GraphicsShapes.*.
package graphics

object GraphicsShapes {
    val RectangleShape = androidx.compose.ui.graphics.RectangleShape
}
