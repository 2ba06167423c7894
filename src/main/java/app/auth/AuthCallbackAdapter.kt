/*
 * Forwards a three-argument callback to one of two calls on its receiver. With kind 0 it passes
 * the three arguments to registerUser on a Register receiver and returns Unit. Any other kind
 * treats the receiver as a ComposeView, builds a drag shadow from the view's density and font
 * scale plus a packed size and a draw callback, and starts a drag on that view.
 */
package app.auth

import android.view.View
import callbacks.Callback1
import callbacks.Callback3
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import draganddrop.DragShadowBuilder
import geometry.Size
import kotlin.jvm.internal.j_2
import platform.ComposeView
import platform.DragAndDropStarter
import unit.Density

// Bound function reference; kind selects which call is forwarded to the receiver.
class AuthCallbackAdapter : j_2, Callback3 {
    @JvmField
    val kind: Int

    /**
     * Passes the reference metadata, including the target that later serves as this.receiver, to
     * the superclass, and always sets kind to 0.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, target: Any?, name: String, signature: String) :
        super(arity, flags, owner, target, name, signature) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                (this.receiver as Register).registerUser(p1 as String, p2 as String, p3 as String?)
                Unit
            }
            else -> {
                // This branch accepts only a null first argument, and anything else throws
                // ClassCastException.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val packedSize = (p2 as Size).packedValue
                val onDraw = p3 as Callback1
                val view: View = this.receiver as ComposeView
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // The density and font scale are read from the view's resources at call time, so
                // the shadow follows the device configuration current when the drag begins.
                val screenDensity = Density(density, fontScale)
                val shadowBuilder = DragShadowBuilder(screenDensity, packedSize, onDraw)
                DragAndDropStarter.INSTANCE.startDrag(view, null, shadowBuilder)
            }
        }
    }
}
