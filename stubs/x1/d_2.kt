// Stand-in for Compose UI's draw cache scope (made-up name; its cache parameters are internal there):
// only what app.ui.SwitchLambda2 kind 15 names: b() the density, x the cache parameters (c() the
// packed size, the layout direction), a(block) the draw-behind result of block.
package x1

import androidx.compose.ui.unit.LayoutDirection

interface d_2 {
    fun b(): Float

    val x: CacheParams

    fun a(block: (Any?) -> Unit): Any?
}

interface CacheParams {
    fun c(): Long

    fun getLayoutDirection(): LayoutDirection
}
