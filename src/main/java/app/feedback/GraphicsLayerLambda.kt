/*
 * Returns a lambda that, for kind 0, sets scaleX and scaleY on a GraphicsLayerScope; other kinds
 * pass the scales and the cast argument to BotAndHumansFacePileKt.
 */
package app.feedback

import androidx.compose.ui.graphics.GraphicsLayerScope
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt

fun GraphicsLayerLambda(scaleX: Float, scaleY: Float, kind: Int): (Any?) -> Any? = { arg ->
    when (kind) {
        // The argument must match the kind's expected type, or the cast throws.
        0 -> with(arg as GraphicsLayerScope) {
            this.scaleX = scaleX
            this.scaleY = scaleY
        }
        1 -> BotAndHumansFacePileKt.c(scaleX, scaleY, arg as c2.c_2)
        else -> BotAndHumansFacePileKt.a(scaleX, scaleY, arg as c2.c_2)
    }
}
