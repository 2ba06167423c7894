// Stand-in holder under a made-up name: baseSize, the base size (dp) app.ui3.ScrollLayoutNode scales
// by (a library constant the tree does not hold: 1 dp). Others add the members they call.
package app.ui3

object ColorDefaults {
    @JvmField
    val baseSize: Float = 1f
}
