// Stand-in for the two-float animation vector (Compose's AnimationVector2D) that WorkSpecQueries'
// offset converters (kinds 2 and 3) build and read as x and y.
package animation

class Offset(@JvmField val x: Float, @JvmField val y: Float)
