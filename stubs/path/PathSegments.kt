// Stand-in: the path segments of a vector-path library under made-up names (path.*), which
// app.headers.HeadersBuilder's path kind appends to its list (moveTo, lineTo, cubicTo ... close).
// The real classes can't be named with confidence (their arities differ from Compose's PathNode),
// so each is a plain value holding the coordinates it was given.
package path

object PathSegments {
    /** The segment that closes the current contour. */
    @JvmField
    val CLOSE: Any = Close

    private object Close {
        override fun toString() = "Close"
    }
}

data class MoveSegment(val x: Float, val y: Float)

data class RelativeMoveSegment(val dx: Float, val dy: Float)

data class LineSegment(val x: Float, val y: Float)

data class RelativeLineSegment(val dx: Float, val dy: Float)

data class HorizontalSegment(val x: Float)

data class VerticalSegment(val y: Float)

data class CubicSegment(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)

data class QuadSegment(val x: Float, val y: Float)

data class SmoothQuadSegment(val x: Float, val y: Float)

data class ArcSegment(val x1: Float, val y1: Float, val x2: Float, val y2: Float)

data class RelativeArcSegment(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)
