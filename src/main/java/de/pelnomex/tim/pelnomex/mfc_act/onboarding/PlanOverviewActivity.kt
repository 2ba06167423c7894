package de.pelnomex.tim.pelnomex.mfc_act.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import app.AppUtils
import app.callbacks2.PlanOverviewContent
import app.core.AppTaskHandler
import de.talmeria.common.data.User

/**
 * The plan overview after the questionnaire (the paywall opens it by name; its content is
 * app.callbacks2.PlanOverviewContent): startOnboarding() goes back into the questionnaire
 * (FunctionDispatcher id 26), id 27 goes on to the paywall.
 */
class PlanOverviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user's answers; the chart shows a gain when the goal weight is at least the
        // current one (the content compares its first value with its second).
        val user = AppTaskHandler.getInstance().second as User
        val goal = user.currentGoalDetail
        val current = goal.currentWeight ?: user.calculatedData.currentWeight
        val content = PlanOverviewContent(goal.goalWeight ?: current, current, user, this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    fun startOnboarding() {
        AppUtils.startOnboarding(this)
    }

    companion object {
        /** The content's default-value marker (PlanOverviewContent reads it). */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
