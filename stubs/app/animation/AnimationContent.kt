// Stand-in (made-up name): an animated content that draws itself (LambdaDispatcher2 kind 19).
package app.animation

import androidx.compose.runtime.Composer

interface AnimationContent {
    fun render(composer: Composer, changed: Int)
}
