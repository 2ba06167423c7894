/*
 * A one-argument function whose case index picks one of eight unrelated jobs, each using up to
 * three captured values cast to the types that case needs. The cases cover combining load states,
 * filtering item layouts, building a DisposeCallback, setting layer alpha, scale and pivot,
 * choosing a transition pivot, drawing an embedded view, finding a drop target during traversal,
 * and filtering focus targets. Only the argument p1 and the captured values feed each case, and no
 * state is kept between calls.
 */
package app.paging

import android.graphics.Canvas
import android.view.View
import animation.EnterSpec
import animation.ExitSpec
import animation.TransitionPhase
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.j4_2
import draganddrop.DropManager
import draganddrop.DropTargetNode
import dragevents.DropEvent
import drawing.DrawingScope
import effects.DisposeCallback
import focus.FocusSearchOwner
import focus.FocusTarget
import geometry.Bounds
import graphics.LayerScope
import graphics.Pivot
import graphics.nativeCanvas
import kotlin.jvm.internal.Ref
import layout.LayoutElement
import layout.TraversableElement
import layout.TraversalAction
import layout.requireOwner
import loadstates.LoadStateCollection
import platform.HostView
import runtime.ValueState
import app.animation.ItemLayoutState
import app.animation.TrackFlow
import viewinterop.EmbeddedViewHolder

class DispatchLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?
) : Function1<Any?, Any?> {

    /**
     * Passes index 7, which falls to the else branch, so every index above 6 acts as the focus
     * filter.
     */
    constructor(
        node: FocusTarget,
        owner: FocusSearchOwner,
        filter: (FocusTarget) -> Boolean
    ) : this(7, node, owner, filter)

    /**
     * Each branch casts p1 and the captured values to its own types, so a value of the wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val states = p1 as CombinedLoadStates
                (capturedA as LoadStateCollection).combine(
                    states,
                    capturedB as LoadStates?,
                    capturedC as LoadStates?
                )
            }
            1 -> {
                val state = p1 as ItemLayoutState
                // The size is packed as two ints in one long.
                val size = state.size
                // The high 32 bits give the first int and the masked low 32 bits the second, so
                // 0x0000006400000032 splits into 100 and 50.
                val intSize = c_2.a((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                val frameBounds = d_2.e(intSize, h5_2.C(state.offset))
                val self = capturedA as TrackFlow
                val extraFilter = capturedC as (ItemLayoutState) -> Boolean

                // Because && stops at the first false, the key lookup and extraFilter run only
                // when rectFilter accepts the frame.
                self.rectFilter(capturedB as Bounds, frameBounds) &&
                        self.keys.contains(state.layoutInfo.key) &&
                        extraFilter(state)
            }
            2 -> {
                // Ignores p1 and wraps the three captured values in a new DisposeCallback with
                // case index 2.
                DisposeCallback(2, capturedA, capturedB, capturedC)
            }
            3 -> {
                val item = p1 as LayerScope
                val alpha = capturedA as ValueState<Float>?
                val scaleValues = capturedB as ValueState<Float>?
                item.alpha = alpha?.value ?: 1.0f
                item.scaleX = scaleValues?.value ?: 1.0f
                // One scale value drives both axes.
                item.scaleY = scaleValues?.value ?: 1.0f
                val origin = capturedC as ValueState<Pivot>?
                item.pivot = origin?.value ?: Pivot.Default
                Unit
            }
            4 -> {
                val phase = p1 as TransitionPhase
                val enter = capturedB as EnterSpec
                val exit = capturedC as ExitSpec

                // Visible uses the captured pivot; before entering, the enter spec's scale pivot
                // wins, and after exiting, the exit spec's does, each falling back to the other.
                val value = when (phase) {
                    TransitionPhase.Visible -> capturedA as Pivot?
                    TransitionPhase.PreEnter -> enter.data.scale?.pivot ?: exit.data.scale?.pivot
                    TransitionPhase.PostExit -> exit.data.scale?.pivot ?: enter.data.scale?.pivot
                }

                // A null from any phase ends as Pivot.Default.
                value ?: Pivot.Default
            }
            5 -> {
                val drawScope = p1 as DrawingScope
                val holder = capturedA as EmbeddedViewHolder
                val layoutNode = capturedB as LayoutElement
                val container = capturedC as EmbeddedViewHolder
                val canvas = drawScope.drawContext.canvas

                // A GONE view is skipped entirely, and isDrawing is true only while this block
                // runs.
                if (holder.view.visibility != View.GONE) {
                    holder.isDrawing = true
                    val owner = layoutNode.owner as? HostView
                    // Without a HostView owner nothing is drawn, yet the flag is still reset
                    // below.
                    if (owner != null) {
                        val captured: Canvas = canvas.nativeCanvas
                        owner.androidViewsHandler
                        container.draw(captured)
                    }
                    holder.isDrawing = false
                }

                Unit
            }
            6 -> {
                val node = p1 as TraversableElement
                val target = node as DropTargetNode
                val manager = ((capturedB as DropTargetNode).requireOwner() as HostView)
                    .dragAndDropManager as DropManager
                // A node matches only when the drop manager lists it as interested and the j4_2.e
                // check on the event passes; the first match is stored in the ref and stops the
                // traversal.
                if (manager.interestedNodes.contains(target) &&
                    j4_2.e(target, h5_2.p(capturedC as DropEvent))
                ) {
                    (capturedA as Ref.ObjectRef<Any?>).element = node
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            else -> {
                val node = p1 as FocusTarget
                // The starting node is rejected with false, reaching the root is an error, and
                // every other node is decided by the filter.
                if (node == capturedA as FocusTarget?) {
                    false
                } else {
                    if (node == (capturedB as FocusSearchOwner).root)
                        throw IllegalStateException("Focus search landed at the root.")
                    val filter = capturedC as (FocusTarget) -> Boolean
                    filter.invoke(node)
                }
            }
        }
    }
}
