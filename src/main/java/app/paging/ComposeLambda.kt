/*
 * Implements a two-argument function whose behaviour is selected by kind, with one captured
 * payload that each branch casts as needed. Branch 0 publishes a load-states hint to whichever of
 * the prepend and append holders PageEvents.shouldReplace accepts. Branch 1 handles one drag step:
 * it accumulates the offset, starts or stops scrolling near the viewport edges, and may launch a
 * job with the dragged and target items. The remaining branches compose content, fold modifiers or
 * insert nodes. Branch 2 returns a Boolean, branch 4 the combined Modifier, and every other branch
 * Unit.
 */
package app.paging

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.h5_2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose behaviour is selected by [kind].
 */
class ComposeLambda(
    @JvmField
    val kind: Int,
    @JvmField
    val payload: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores view as the payload and ignores unusedFlag; the caller supplies kind, and kind 5
     * calls Content on a u2.a_2.
     */
    constructor(view: u2.a_2, unusedFlag: Int, kind: Int) : this(kind, view)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val prependHint = p1 as MutableHint
                val appendHint = p2 as MutableHint
                val hint = payload as LoadStatesHint
                // Each load type is checked on its own, so one hint can be stored in and published
                // to both holders, one of them, or neither.
                if (PageEvents.shouldReplace(
                        hint,
                        prependHint.hint,
                        LoadType.PREPEND,
                    )
                ) {
                    prependHint.hint = hint
                    prependHint.updates.publish(hint)
                }
                if (PageEvents.shouldReplace(
                        hint,
                        appendHint.hint,
                        LoadType.APPEND,
                    )
                ) {
                    appendHint.hint = hint
                    appendHint.updates.publish(hint)
                }
                Unit
            }

            1 -> {
                val event = p1 as n2.u_2
                val offset = (p2 as z1.b_2).a
                event.a()
                val dragState = (payload as js.n_2).a
                val lock = dragState.j
                val scroller = dragState.f
                val listState = dragState.a
                val dragDelta = dragState.m

                // The new drag offset is combined with the stored value through z1.b_2.g and
                // written back, so dragDelta accumulates across calls.
                dragDelta.value = z1.b_2(z1.b_2.g((dragDelta.value as z1.b_2).a, offset))

                val draggingItem = dragState.d()
                // Without a dragged item, only the offset accumulation above happens.
                if (draggingItem != null) {
                    val itemShift = dragState.h(dragState.e())
                    dragState.i(itemShift)

                    val itemPosition = draggingItem.b()
                    // itemPosition packs two 32-bit ints, the high half first. For example,
                    // 0x0000000A00000014 unpacks to 10f and 20f, and itemShift is then applied
                    // through z1.b_2.g.
                    val itemStart = z1.b_2.g(
                        com.bumptech.glide.c_2.a(
                            (itemPosition shr 32).toInt().toFloat(),
                            (itemPosition and 0xffffffffL).toInt().toFloat()
                        ),
                        itemShift
                    )
                    val itemSize = h5_2.C(draggingItem.c())
                    val itemEnd = com.bumptech.glide.c_2.a(
                        z1.e_2.e(itemSize) + z1.b_2.d(itemStart),
                        z1.e_2.c(itemSize) + z1.b_2.e(itemStart)
                    )

                    val layoutInfo = listState.a()
                    val contentPadding = dragState.e
                    val orientation = layoutInfo.t()
                    val viewport = layoutInfo.u(com.bumptech.glide.c_2.n(orientation, contentPadding, false))
                    val viewportStart = viewport.a
                    val viewportEnd = viewport.b

                    // In a right-to-left horizontal layout the leading edge is the item's end.
                    val rtlHorizontal =
                        dragState.h == androidx.compose.ui.unit.LayoutDirection.Rtl && dragState.f() == androidx.compose.foundation.gestures.Orientation.Horizontal
                    // In right-to-left horizontal layouts the anchor is derived from itemEnd
                    // through z1.b_2.f; otherwise it is derived from itemStart through z1.b_2.g,
                    // both with q_3.
                    val edgeAnchor = if (rtlHorizontal) {
                        z1.b_2.f(itemEnd, dragState.q_3)
                    } else {
                        z1.b_2.g(itemStart, dragState.q_3)
                    }

                    // The negated scroll value l is packed by b4_2.m and then unpacked the same
                    // way as itemPosition before being added to the anchor.
                    val scrollShift = b4_2.m(dragState.f(), -(listState.a().y as a0.x_2).l)
                    val edge = z1.b_2.g(
                        edgeAnchor,
                        com.bumptech.glide.c_2.a(
                            (scrollShift shr 32).toInt().toFloat(),
                            (scrollShift and 0xffffffffL).toInt().toFloat()
                        )
                    )

                    // Both distances are clamped to zero when the edge lies outside the viewport,
                    // so a value below the threshold means the edge is at or past that side.
                    val leadingDragEdge = b4_2.o(edge, dragState.f()) - viewportStart
                    val overscrollLeadingDistance =
                        if (leadingDragEdge < 0f) 0f else leadingDragEdge

                    val trailingDragEdge = viewportEnd - b4_2.o(edge, dragState.f())
                    val overscrollTrailingDistance =
                        if (trailingDragEdge < 0f) 0f else trailingDragEdge

                    val overscrollThreshold = dragState.d

                    val started: Boolean
                    // The leading side is tested first, so backward wins when both distances are
                    // under the threshold. The second argument is (1 - clamp((d + t) / 2t)) * 10;
                    // with t = 100, d = 0 gives 5, d = 50 gives 2.5, and d near 100 approaches 0.
                    if (overscrollLeadingDistance < overscrollThreshold) {
                        started = scroller.c(
                            js.c1_2.BACKWARD,
                            (1 - nr.d_2.j(
                                (overscrollLeadingDistance + overscrollThreshold) / (overscrollThreshold * 2),
                                0.0f,
                                1.0f
                            )) * 10,
                            js.t_2(dragState, 2),
                            js.y_2(dragState, null, 0)
                        )
                    } else if (overscrollTrailingDistance < overscrollThreshold) {
                        started = scroller.c(
                            js.c1_2.FORWARD,
                            (1 - nr.d_2.j(
                                (overscrollTrailingDistance + overscrollThreshold) / (overscrollThreshold * 2),
                                0.0f,
                                1.0f
                            )) * 10,
                            js.t_2(dragState, 3),
                            js.y_2(dragState, null, 1)
                        )
                    } else {
                        // When neither edge is within the threshold, a js.h1_2 job is launched on
                        // scroller.b and started stays false.
                        kq.z_2.y(scroller.b, null, null, js.h1_2(scroller, null, 1), 3)
                        started = false
                    }

                    // The block runs only when lock.g() returns true, and lock.a(null) is always
                    // reached inside it.
                    if (lock.g()) {
                        val scrollJob = scroller.d
                        // A target is looked up only when no scroll job is running (null or a()
                        // false) and no edge scroll was just started.
                        if ((scrollJob == null || !scrollJob.a()) && !started) {
                            val targetItem = js.h0_2.c(
                                dragState,
                                com.bumptech.glide.d_2.d(itemStart, itemEnd),
                                listState.a().x(),
                                null,
                                a2.a1_2(16, draggingItem),
                                4
                            )
                            // A null target launches nothing; otherwise a js.v_2 job receives the
                            // dragged and target items on dragState.b.
                            if (targetItem != null) {
                                kq.z_2.y(
                                    dragState.b,
                                    null,
                                    null,
                                    js.v_2(dragState, draggingItem, targetItem, null, 1),
                                    3
                                )
                            }
                        }
                        lock.a(null)
                    }
                }
                Unit
            }

            2 -> {
                val first = p1 as p.m0_2
                val second = p2 as p.m0_2
                (if (first === p.m0_2.PostExit) {
                    if (second === p.m0_2.PostExit) {
                        !(payload as p.f1_2).c.e
                    } else {
                        false
                    }
                } else {
                    false
                })
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // Uses the same R guard on changed as branch 5 and branch 8.
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    val contents = payload as List<*>
                    // Each list entry gets its own group: e0() opens it, S chooses l(nodeFactory)
                    // or o0(), x applies hash, the content composes, and q(true) closes it.
                    for (i in contents.indices) {
                        val content = contents[i] as Function2<Any?, Any?, Any?>
                        val hash = composerImpl.T.hashCode()
                        val nodeFactory = t2.g_2.c
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        f1.u_2.x(composerImpl, hash, t2.g_2.g)
                        content.invoke(composerImpl, 0)
                        composerImpl.q(true)
                    }
                } else {
                    composerImpl.U()
                }
                Unit
            }

            4 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                var element: androidx.compose.ui.Modifier = p2 as t1.p_2
                val composer = payload as Composer
                // An element of type t1.m_2 is first replaced by its factory's result, built
                // against t1.o_2.x and the payload composer, before modifier.g appends it.
                if (element is t1.m_2) {
                    val factory = element.x as Function3<Any?, Any?, Any?, Any?>
                    element = t1.a_2.b(composer, factory.invoke(t1.o_2.x, composer, 0) as androidx.compose.ui.Modifier)
                }
                modifier.g(element)
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    (payload as u2.a_2).Content(composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                p2 as Int
                (payload as ComposeView).Content(composer, f1.u_2.I(1))
                Unit
            }

            7 -> {
                val index = p1 as Int
                // Unlike the default branch of BinaryAction, this branch always calls l with no
                // check.
                val node = p2 as b3.r_2
                (payload as v1.e_2).l(index, node)
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    var semantics = composerImpl.O()
                    // The first composition stores v3.b_2.y through l0, because O() returns
                    // f1.n_2.a there; later passes read the stored value back.
                    if (semantics === f1.n_2.a) {
                        semantics = v3.b_2.y
                        composerImpl.l0(semantics)
                    }
                    nr.d_2.g(
                        b3.p_2.b(
                            t1.o_2.x,
                            false,
                            semantics as Function1<Any?, Any?>
                        ),
                        (payload as MutableState).value as Function2<Any?, Any?, Any?>,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.U()
                }
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                p2 as Int
                (payload as v3.q_2).Content(composer, f1.u_2.I(1))
                Unit
            }

            else -> {
                // Kinds 10 and above land here; like kinds 6 and 9, it ignores the incoming
                // changed value and passes f1.u_2.I(1).
                val composer = p1 as Composer
                p2 as Int
                (payload as v3.x_2).Content(composer, f1.u_2.I(1))
                Unit
            }
        }
    }
}
