/*
 * A full-screen dialog that shows a day or week summary through Compose and may then ask the user
 * for feedback. onCreate reads type, week, day and justFinished from the fragment arguments, so
 * arguments must be set before the fragment is added; FeedbackDialogLambda then reads those
 * fields. If justFinished is set, a feedback action runs in the view's lifecycle scope. When a day
 * dialog is destroyed, triggerFeedback checks the user's recent training and may show a prompt.
 */
package app.feedback

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import elvoro.ComposeDialogFragment
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import app.core.AppTaskHandler
import app.paging.ActionReference
import app.summary.DayWeekType
import reporting.ErrorReporter
import app.ui.theme.showFeedbackPrompt
import kotlinx.coroutines.launch

class FeedbackDialogFragment : ComposeDialogFragment() {
    public lateinit var type: DayWeekType
    public var week: Int = -1
    public var day: Int = -1
    public var justFinished: Boolean = false

    override fun initComposeContent(composeView: ComposeView) {
        composeView.setContent(FeedbackDialogLambda(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "type" argument is required, and !! throws if it is missing; for week and day,
        // Bundle.getInt returns 0 when the key is absent, so the -1 defaults are replaced.
        type = DayWeekType.fromId(requireArguments().getString("type")!!)
        week = requireArguments().getInt("week")
        day = requireArguments().getInt("day")
        justFinished = requireArguments().getBoolean("justFinished")

        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.header.visibility = View.GONE

        // The launch is bound to viewLifecycleOwner, so it is cancelled if the view is destroyed
        // first.
        if (justFinished) { viewLifecycleOwner.lifecycleScope.launch { ActionReference.showFeedback (this@FeedbackDialogFragment) } }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only day summaries trigger the check; the null test keeps requireActivity from throwing
        // after the fragment has detached.
        if (type == DayWeekType.DAY && activity != null) {
            triggerFeedback (requireActivity())
        }
    }

    private fun triggerFeedback(act: FragmentActivity) {
        Log.d("FeedbackDialog", "showIfNecessary called")
        val logg = AppTaskHandler.getInstance().user

        val currentWeek = logg.trainData.trainingPlan.size
        val tW = logg.ggetLastTW()
        val tT = ExerciseHelper.getLastTrainingDay(logg.trainData)
        if (tT != null) {
            var done = 0
            // Counts the last week's days that are at least 70% completed, for example 7 of 10
            // exercises gives 0.7, which counts; an empty exerciseList gives 0/0 = NaN, which
            // never passes the test.
            for (trainingDay in tW.trainingDayList) {
                // 0.7 threshold
                val exToAnswer = trainingDay
                val numExToAnswer: Int = exToAnswer.exerciseList.size
                val bigExToAnswer: Int = ExerciseHelper.countCompletedExercises(exToAnswer)
                val percentage = bigExToAnswer.toDouble() / numExToAnswer
                if (percentage >= 0.7) {
                    done++
                }
            }
            // erste Woche, danach Woche 2, 6, 10, ...
            val show = currentWeek.toDouble() == 1.0 || (currentWeek - 2) % 4 == 0
            // The last week must have exactly one qualifying day, and the last training day must
            // also reach 70%.
            if (show && done == 1 &&
                ExerciseHelper.countCompletedExercises(tT).toDouble() / tT.exerciseList.size >= 0.7
            ) {
                // Failures are reported and not rethrown, so onDestroy does not crash.
                try {
                    showFeedbackPrompt(act)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ErrorReporter.get().report(ex)
                }
            }
        }
    }
}
