package app.tasks

import de.pelnomex.tim.pelnomex.mfc_act.onboarding.FakeLoadingScreen

/** A screen action picked by kind: 24 opens the paywall when the onboarding loading carousel ends. */
class TaskRunner(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> (target as FakeLoadingScreen).openPaywall()
        }
    }

    /** Runs the action (app.effects.ActionCoroutine kind 19 runs it in a coroutine). */
    fun run() = invoke()
}
