/*
 * Weight summary step that refreshes the user's calculated data and then renders GoalStepLambda
 * with the start weight and the current goal weight. Going back from this step is not allowed.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class WeightSummaryFragment : QuestFragment() {

    override fun canGoBack() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The weights are read once when the view is created, so later changes show only after
            // the view is rebuilt.
            user.calculatedData.update(user)
            val startWeight = user.miscData.startWeight
            val goalWeight = user.currentGoalDetail.goalWeight.toDouble()
            setContent { GoalStepLambda(startWeight, goalWeight, this@WeightSummaryFragment) }
        }
    }
}
