/*
 * A zero-argument callable whose kind, fixed at construction, picks one of four jobs. The jobs
 * are: re-checking the user's status on a Paywall, wrapping a View's content capture session,
 * opening the support chat from a CoachFragment, or finishing a pending focus-state pass over a
 * TraversalState. Each branch casts the receiver to its own type, so the receiver must match the
 * kind or a ClassCastException follows. The focus pass walks up from the focused target, gives
 * each pending holder it reaches a state, marks the holders it does not reach inactive, and then
 * empties the pending sets.
 */
package app.subscription

import android.os.Build
import android.util.Log
import android.view.View
import analytics.onboarding.MixpanelHelpers
import app.coach.CoachFragment
import app.core.AppTaskHandler
import app.glue.LayoutTreeNode
import app.glue.NodeLookup
import app.glue.TailNode
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import capture.CaptureSessionHandle
import capturesupport.ContentCaptureHelper
import checks.StateChecks
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomHelper
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall
import focus.FocusStateHolder
import focus.MuscleFocusMode
import focus.TraversalState
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlin.jvm.internal.j_2
import treenode.BaseNode
import viewcompat.ViewApi

/**
 * Every argument except kind is forwarded to the j_2 base; kind only chooses the branch in invoke.
 */
class PaywallFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (this.receiver as Paywall).checkAndHandleUserStatus2()
                return Unit
            }
            1 -> {
                val v = this.receiver as View
                // Content capture is set up only on API 30 and above. A session is looked up on
                // API 29 and above, and below 29 the result is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi.ensureContentCapture(v)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = ContentCaptureHelper.getSession(v)
                    return if (session != null) CaptureSessionHandle(session, v) else null
                }
                return null
            }
            2 -> {
                val ctx = (this.receiver as CoachFragment).requireContext()
                // The user is registered before the messages space is shown, and both analytics
                // events are logged after it opens.
                val u = AppTaskHandler.getInstance().second as User
                IntercomHelper.registerUser(u, ctx)
                val destination = IntercomSpace.Messages
                Log.d("IntercomHelper", "Starting intercom support chat")
                Intercom.client().present(destination)
                AnalyticsLogger.logBasicEvent(AnalyticsEvent.SUPPORTCHAT_OP, null,null)
                MixpanelHelpers.trackSimpleEvent("open_coach_chat")
                return Unit
            }
            else -> {
                val st = this.receiver as TraversalState
                val targets = st.pendingTargets
                val holders = st.pendingHolders
                val coordinator = st.coordinator
                val focused = coordinator.activeTarget()
                // With no focused target, no holder can be reached, so every pending holder is
                // marked inactive.
                if (focused == null) {
                    // Walk the set's slot groups and mark every stored holder inactive
                    val elements = holders.elements
                    val metadata = holders.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusStateHolder).applyState(MuscleFocusMode.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (focused.attached) {
                    // The refresh happens only for targets queued in this pass and before
                    // currentState is read, so the state read is the refreshed one.
                    if (targets.contains(focused)) {
                        focused.refreshState()
                    }
                    val focusedState = focused.currentState()
                    if (!focused.selfNode.attached) {
                        // The report does not stop the walk.
                        StateChecks.report("visitAncestors called on an unattached node")
                    }
                    // Visit the ancestors and update the pending holders on the way up
                    var node: BaseNode? = focused.selfNode
                    // The walk goes node by node through parentNode inside each layout node. It
                    // then moves to the parent layout node and starts again from that node's tail.
                    var layoutNode: LayoutTreeNode? = NodeLookup.requireTreeNode(focused)
                    var focusDepth = 0
                    while (layoutNode != null) {
                        // Layout nodes whose head's childKinds have no bit of 0x1400 set are
                        // skipped without visiting their nodes.
                        if (((layoutNode.nodes.head as BaseNode).childKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    // Each node with bit 0x400 raises focusDepth. A holder at
                                    // depth 0 or 1 takes the focused state, and a deeper one takes
                                    // ActiveParent. For example, with two such nodes on the way
                                    // up, a holder at the first gets focusedState at depth 1 and
                                    // one at the second gets ActiveParent at depth 2.
                                    if ((kinds and 0x400) != 0) {
                                        focusDepth++
                                    }
                                    if (node is FocusStateHolder && holders.contains(node)) {
                                        if (focusDepth <= 1) {
                                            node.applyState(focusedState)
                                        } else {
                                            node.applyState(MuscleFocusMode.ActiveParent)
                                        }
                                        // Removing the updated holder keeps the sweep below from
                                        // marking it inactive.
                                        holders.remove(node)
                                    }
                                }
                                node = node.parentNode
                            }
                        }
                        layoutNode = layoutNode.parent()
                        node = layoutNode?.nodes?.tail as TailNode?
                    }
                    // Holders not reached from the focused node become inactive
                    val elements = holders.elements
                    val metadata = holders.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusStateHolder).applyState(MuscleFocusMode.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // restoreDefault runs when no target is active or the root ended up Inactive.
                if (coordinator.activeTarget() == null || coordinator.root.currentState() == MuscleFocusMode.Inactive) {
                    coordinator.restoreDefault()
                }
                // In every case of this branch, both pending sets are emptied and scheduled is
                // reset.
                targets.clear()
                holders.clear()
                st.scheduled = false
                return Unit
            }
        }
    }
}
