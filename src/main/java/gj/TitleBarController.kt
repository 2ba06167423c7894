package gj

import app.belvora.TrainingDaySummary
import de.talmeria.common.data.User

/**
 * The month calendar's "trainings of the day" section: its fragment and activity, the user and plan
 * it reads, the list's title view, adapter and items (TrainingDaySummary and SessionItem rows), and
 * the provider that builds the rows (MixedHandler kind 13).
 */
class TitleBarController {
    var fragment: Any? = null
    var activity: Any? = null
    var user: Any? = null
    var trainData: Any? = null
    var provider: Any? = null
    var titleView: Any? = null
    var adapter: Any? = null
    var items: Any? = null

    private fun weekOf(position: Int): de.talmeria.common.data.training.TrainingWeek? {
        val summary = (items as? List<*>)?.getOrNull(position) as? TrainingDaySummary ?: return null
        val plan = (user as? User)?.trainData?.trainingPlan ?: return null
        return plan.getOrNull(summary.identifier.week)
    }

    /** Whether the training day at [position] lies in a deload week. */
    fun isDeload(position: Int): Boolean = weekOf(position)?.isDeload == true

    /** Whether the training day at [position] lies in a reentry week. */
    fun isReentry(position: Int): Boolean = weekOf(position)?.isReentry == true

    /** A training day row's start button: opens that day's training (the logging screen) in the main screen. */
    fun onBelvoRaSelected(position: Int) {
        val summary = (items as? List<*>)?.getOrNull(position) as? TrainingDaySummary ?: return
        val activity = activity as? androidx.fragment.app.FragmentActivity ?: return
        val training = app.exercise.ui.TrainingFragment()
        training.arguments = android.os.Bundle().apply {
            putInt("week", summary.identifier.week)
            putInt("day", summary.identifier.day)
            putInt("exerciseId", -1)
        }
        app.onboarding3.Navigator.replaceFragmentWithAnimation(
            activity.supportFragmentManager, training, de.pelnomex.tim.mfc.R.id.corescreen_fragcontainer, activity, false
        )
    }
}
