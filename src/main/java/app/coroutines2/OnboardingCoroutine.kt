/*
 * Runs one of several suspend jobs, chosen by caseId, against a single captured object that each
 * case casts to the type it needs. Cases 1 and 2 run a supplied block, case 2 on the main
 * dispatcher. Case 0 loops, collecting a wrapped flow whenever a quest is present and waiting on a
 * channel between passes. The remaining cases finish onboarding after a pause, run an action or a
 * health sync, bump a counter after a delay, or collect a mapped flow into a collector.
 */
package app.coroutines2

import app.animation.compose.SwitchSupplier
import app.auth.StateHolderViewModel
import app.collectors.StateCollector
import app.core.AppTaskHandler
import app.healthconnect.HealthConnectSync
import app.onboarding3.Navigator
import app.sessions.QuestResult
import app.state.ChannelHolder
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import state.ComposeIntLimit
import app.ui3.ComposerKt
import app.ui3.FrameCallbackAdapter
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * Shared coroutine body; [caseId] selects which block runs on [captured].
 */
class OnboardingCoroutine(
    private val captured: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Case 1 is the one that runs a plain suspend block, so this constructor needs only the block.
     */
    constructor(block: suspend () -> Any?) : this(block, 1)

    /** The compiled suspend-lambda form (captured, completion, case): the completion is not kept. */
    constructor(captured: Any?, completion: Any?, caseId: Int) : this(captured, caseId)

    /**
     * The opt-in is needed for the mapLatest call in the else branch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any caseId outside 0 to 7, negative values included, takes the else branch.
        when (caseId) {
            0 -> {
                val state = captured as QuestionField
                // If a channel is set, the first pass waits for one value before it starts.
                state.flow?.receive()

                // The loop has no break, so it ends only through cancellation or an exception.
                while (true) {
                    if (state.quest != null) {
                        val counter = QuestResult(28)
                        // collect suspends until the wrapped flow completes, and only then is the
                        // quest disposed.
                        ComposerKt.wrap(coroutineContext).collect(FrameCallbackAdapter(counter, 0))
                        state.quest?.dispose()
                    }

                    // state.flow is read again on each pass, so a channel assigned later is picked
                    // up.
                    val flow = state.flow
                    if (flow != null) {
                        flow.receive()
                    } else if (state.quest == null) {
                        // With no channel and no quest, nothing can signal another pass.
                        awaitCancellation()
                    }
                }
            }
            1 -> {
                val block = captured as suspend () -> Any?
                block()
                // The block's own result is dropped, and Unit is returned.
                return Unit
            }
            2 -> {
                val block = captured as () -> Unit
                // withContext suspends until the block has finished on the main dispatcher.
                withContext(Dispatchers.Main) { block() }
                return Unit
            }
            3 -> {
                UiHelper.logUserState("endOnbAnimation")
                // If the coroutine is cancelled during this 2000 ms pause, navigation and the user
                // update never happen.
                delay(2000L)

                val activity = captured as FirstCheckinActivity
                Navigator.startActivityWithFlags(true, activity, CoreAct::class.java, activity)
                val unused = Register.INITIAL_STATE
                // The cast throws if the current user is missing or is not a User.
                val user = AppTaskHandler.getInstance().currentUser as User
                user.miscData.onboardingQuests = null
                // onboardingQuests is set to null first, so update sees the cleared value.
                user.calculatedData.update(user)
                val potential = user.calculatedData.ggetReachedPotential()
                AnalyticsLogger.logBasicEvent(AnalyticsEvent.COREAAPP_FIRSTOP, "potential", potential)
                UiHelper.logUserState("endOnbAnimation run finished")
                return Unit
            }
            4 -> {
                // Both casts must succeed: the holder's target has to be a Channel.
                val action = (captured as ChannelHolder).target as Channel<*>
                // coroutineScope returns only after every child started by RunActionJob has
                // finished.
                return coroutineScope(RunActionJob(action, null, 4))
            }
            5 -> {
                try {
                    val sync = captured as HealthConnectSync
                    // Exceptions from the sync are printed and not rethrown, so this case always
                    // returns Unit.
                    sync.foregroundSync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            6 -> {
                val adapter = captured as ReferenceAdapter
                adapter.createFunction(0)
                return Unit
            }
            7 -> {
                val counter = captured as ComposeIntLimit
                // After 1700 ms the value goes up by one, for example from 3 to 4.
                delay(1700L)
                counter.intValue = counter.intValue + 1
                return Unit
            }
            else -> {
                val owner = captured as StateHolderViewModel
                val supplier = ComposerKt.remember(SwitchSupplier(6, owner))
                val flowBlock = RunActionJob(owner, null, 21)
                // Only the latest emission is processed; a new value cancels the running block.
                val flow = supplier.mapLatest(flowBlock)
                val collector = StateCollector(2, owner)
                // collect suspends until the mapped flow completes.
                flow.collect(collector)
                return Unit
            }
        }
    }
}
