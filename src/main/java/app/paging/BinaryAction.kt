/*
 * Implements a two-argument function whose behaviour is picked by kind, with state and extra as
 * captured inputs that each branch casts to the type it needs. Branch 0 stores a load-states hint
 * into the prepend or append MutableHint and publishes it there. The other branches pass their
 * arguments on to composer, layout-node or list objects carried in state and extra. Every branch
 * returns Unit, so callers use it only for its effects. A kind that does not match the runtime
 * types of state, extra or the arguments fails with a ClassCastException.
 */
package app.paging

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose behaviour is selected by [kind].
 */
class BinaryAction(
    @JvmField
    val kind: Int,
    @JvmField
    val state: Any?,
    @JvmField
    val extra: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 4, so invoke passes owner and content to AndroidCompositionLocals_androidKt.a;
     * unusedFlag is ignored.
     */
    constructor(owner: u2.u_2, content: Function2<*, *, *>, unusedFlag: Int) : this(4, owner, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val prependHint = p1 as MutableHint
                val appendHint = p2 as MutableHint
                // A null hint is still stored, which clears the chosen holder, but nothing is
                // published for it.
                val hint = extra as LoadStatesHint?
                if (state == LoadType.PREPEND) {
                    prependHint.hint = hint
                    hint?.let { prependHint.updates.publish(it) }
                } else {
                    // Any state other than LoadType.PREPEND, including null, writes to the append
                    // holder.
                    appendHint.hint = hint
                    hint?.let { appendHint.updates.publish(it) }
                }
            }

            1 -> {
                val event = p1 as n2.u_2
                val offset = (p2 as z1.b_2).a
                zf.a_2.h(state as o2.e_2, event, 0L)
                // extra gives both a container (job.a) and an index (job.b); the element
                // job.a.i[job.b] receives z1.b_2.e(offset) when job.a.b is Vertical and
                // z1.b_2.d(offset) when it is Horizontal.
                val job = extra as js.l0_2
                (job.a.i[job.b] as u.r0_2).a(
                    when (job.a.b) {
                        androidx.compose.foundation.gestures.Orientation.Vertical -> z1.b_2.e(offset)
                        androidx.compose.foundation.gestures.Orientation.Horizontal -> z1.b_2.d(offset)
                    }
                )
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // R gets bit 0 of changed and whether the low two bits differ from 2; for example,
                // changed = 2 passes 0 and false. When R returns false, only U() runs.
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    val value = (state as r2.e0_2).g.value as Boolean
                    val content = extra as Function2<Any?, Any?, Any?>
                    composerImpl.d0(value)
                    val valueChanged = composerImpl.h(value)
                    // When value is true, content composes with changed flags 0. When it is false,
                    // a non-zero l reports the deactivateToEndGroup message first.
                    if (value) {
                        content.invoke(composerImpl, 0)
                    } else {
                        if (composerImpl.l != 0) {
                            f1.v_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composerImpl.S) {
                            // Applies only when S is false: an unchanged value calls T(), while a
                            // changed one records the reader's g..h range through M and s before
                            // G.t().
                            if (!valueChanged) {
                                composerImpl.T()
                            } else {
                                val reader = composerImpl.G
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeList = composerImpl.M
                                changeList.d(false)
                                changeList.b.k.S(g1.i_2.c)
                                f1.u_2.k(groupStart, groupEnd, composerImpl.s)
                                composerImpl.G.t()
                            }
                        }
                    }
                    // Once G.i reaches z while y is set, y is cleared and z is reset to -1, before
                    // q(false) closes the group.
                    if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                        composerImpl.z = -1
                        composerImpl.y = false
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.U()
                }
            }

            3 -> {
                val canvas = p1 as a2.w_2
                val layer = p2 as d2.b_2
                val coordinator = state as t2.j1_2
                val layoutNode = coordinator.L
                // canvas and layer are stored on the coordinator before the snapshot observer
                // call. h0 ends false on this path and true when layoutNode.I() is false, where
                // nothing else runs.
                if (layoutNode.I()) {
                    coordinator.e0 = canvas
                    coordinator.d0 = layer
                    val snapshotObserver = (t2.k0_2.a(layoutNode) as u2.u_2).snapshotObserver
                    t2.j1_2.k0
                    snapshotObserver.a.d(coordinator, t2.d_2.A, extra as t2.g1_2)
                    coordinator.h0 = false
                } else {
                    coordinator.h0 = true
                }
            }

            4 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming changed value is ignored; f1.u_2.I(1) is passed in its place.
                AndroidCompositionLocals_androidKt.a(
                    state as u2.u_2,
                    extra as Function2<Any?, Any?, Any?>,
                    composer,
                    f1.u_2.I(1)
                )
            }

            else -> {
                // Any kind other than 0 to 4 lands here. node goes to tree.l at index, and tree.E
                // receives Unit, only when state's b.b check on node.g returns false.
                val index = p1 as Int
                val node = p2 as b3.r_2
                val tree = extra as v1.e_2
                if (!(state as u2.g2_2).b.b(node.g)) {
                    tree.l(index, node)
                    tree.E.s(Unit)
                }
            }
        }
        return Unit
    }
}
