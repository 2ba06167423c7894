/*
 * Implements one FlowCollector whose four untyped slots are cast differently in each mode, so each
 * instance must be built with objects that match the casts in its branch or emit throws
 * ClassCastException. Mode 0 turns a count into a year and month and passes the converted start to
 * a callback. Mode 1 reacts to focus changes, and mode 2 reports which named fields changed
 * between successive IntArrays. Mode 3 replaces a job for each value, and any other mode counts
 * press, hover and focus interactions and pushes the flags onto a node.
 */
package app.ui3

import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared flow collector for several call sites; [mode] picks which one runs.
 */
class ChangeTrackingCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Compares the new array with the one held in the first slot's Ref, checking field i at index
     * indices[i]. Example: fields [a, b], indices [0, 2], previous [1, 5, 7], changed [1, 6, 8]:
     * index 0 matches and index 2 differs, so {b} is emitted.
     */
    suspend fun collectChanges(changed: IntArray) {
        val fields = third as Array<String>
        val downstream = second as FlowCollector<Any?>
        val source = first as Ref.ObjectRef<IntArray?>
        val previous = source.element
        if (previous == null) {
            // First emission — report all fields as changed
            downstream.emit(fields.toSet())
        } else {
            val indices = fourth as IntArray
            val changedFields = fields.indices.filter {
                previous[indices[it]] != changed[indices[it]]
            }.map {
                fields[it]
            }.toSet()
            // After the first emission, nothing is sent when no tracked position differs.
            if (changedFields.isNotEmpty()) {
                downstream.emit(changedFields)
            }
        }
        // Runs on every call, including the first, so the next comparison uses this array; the
        // reference is kept as passed.
        source.element = changed
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Int
                val position = (first as a0.l0_2).e
                // Integer division and remainder split one count into years and a 1-based month:
                // 14 gives yearOffset 1 and month 3.
                val yearOffset = position.b.d() / 12
                val month = position.b.d() % 12 + 1
                val onDisplayedMonthChange = second as (Any?) -> Any?
                val calendarModel = third as d1.d0_2
                val year = (fourth as eq.g_2).x + yearOffset
                val model = calendarModel as d1.f0_2
                val startMillis = model.e(LocalDate.of(year, month, 1)).e
                onDisplayedMonthChange(startMillis)
            }
            1 -> {
                val focused = value as Boolean
                val selectionState = third as t0.r0_2
                val textState = first as i0.x0
                // The first branch runs only when focus is gained and textState.b() is true;
                // losing focus, or gaining it while textState.b() is false, takes the else branch.
                if (focused && textState.b()) {
                    i0.u_2.x(second as androidx.compose.ui.text.input.TextInputService, textState, selectionState.n(), fourth as androidx.compose.ui.text.input.ImeOptions, selectionState.b)
                } else {
                    i0.u_2.p(textState)
                }
            }
            2 -> collectChanges(value as IntArray)
            3 -> {
                // Cancel and wait for the previous block before starting one for the new value.
                val jobRef = first as Ref.ObjectRef<Any?>
                val previousJob = jobRef.element as kq.b1_2?
                if (previousJob != null) {
                    previousJob.b(oq.l_2())
                    previousJob.C()
                }
                // Storing the new job in the same Ref lets the next emission find it; on the first
                // value the Ref is null and nothing is cancelled.
                jobRef.element = kq.z_2.y(
                    second as CoroutineScope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    oq.i_2(third as oq.k, fourth as FlowCollector<Any?>, value, null),
                    1
                )
            }
            else -> {
                val interaction = value as androidx.compose.foundation.interaction.Interaction
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                // The counters hold depth, so overlapping presses stay pressed until each is
                // matched by a Release or Cancel: Press, Press, Release leaves pressCount at 1.
                // Other interaction types leave every count unchanged.
                when (interaction) {
                    is androidx.compose.foundation.interaction.PressInteraction.Press -> pressCount.element++
                    is androidx.compose.foundation.interaction.PressInteraction.Release -> pressCount.element--
                    is androidx.compose.foundation.interaction.PressInteraction.Cancel -> pressCount.element--
                    is androidx.compose.foundation.interaction.HoverInteraction.Enter -> hoverCount.element++
                    is androidx.compose.foundation.interaction.HoverInteraction.Exit -> hoverCount.element--
                    is androidx.compose.foundation.interaction.FocusInteraction.Focus -> focusCount.element++
                    is androidx.compose.foundation.interaction.FocusInteraction.Unfocus -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as s.g0_2
                var changed = false
                if (node.M != pressed) {
                    node.M = pressed
                    changed = true
                }
                if (node.N != hovered) {
                    node.N = hovered
                    changed = true
                }
                if (node.O != focused) {
                    node.O = focused
                    changed = true
                }
                // t2.l_2.k is called only when at least one flag changed, so interactions that
                // leave the same outcome trigger nothing.
                if (changed) {
                    t2.l_2.k(node)
                }
            }
        }
    }
}
