/*
 * Routes the menu actions for the one exercise at index to dialogs, sheets, the paywall or the
 * view model. The exercise, its identifier and its UI state are looked up once, when the handler
 * is built. Each action first returns quietly if a value it needs is null. activate and
 * swapExercise follow the same order: entitlement check, then the workout state check, then either
 * the action or ShowValidationMessage. showIncrement checks only the entitlement. Each dialog gets
 * its ids through a Bundle, and the dialog actions log an analytics event after showing.
 */
package app.exercise.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.common.ExerciseCatalogs
import exerciseinfo.ExerciseInfoDialog
import app.calmevia.ExerciseStatsFragment
import io.training.AvailableWeightsDialog
import app.onboarding3.Navigator
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade as EntitlementChecker
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import app.training.ChangeNotesSheet
import app.training.ExerciseSwapFragment
import app.training.ui.ExerciseActionListener
import app.training.ui.ShowValidationMessage
import app.training2.CheckResult
import app.training2.ConditionFailedException
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.catalogEntry
import kotlinx.coroutines.launch
import java.util.Locale

internal class ExerciseActionHandler(
    private val activity: AppCompatActivity,
    private val viewModel: TrainingViewModel,
    private val index: Int,
) : ExerciseActionListener {
    /**
     * Read once at construction and null when no run is active, in which case activate does
     * nothing. Later changes to the run are not seen by this handler.
     */
    val identifier = viewModel.currentRun?.toExerciseIdentifier(index)
    private val exercise = viewModel.getExercise(index)
    private val exerciseLock = viewModel.getExerciseUiState(index)

    override fun showEgvExplanation() {
        Navigator.showExplanation(activity, R.string.egv_explanation_title, R.string.egv_explanation_long2)
    }

    override fun changeNotes() {
        val exercise = exercise ?: return
        val changeNotesBottomSheet = ChangeNotesSheet()
        val bundle = Bundle()
        // Only the catalog id goes to the sheet, so it sees the catalog exercise, not this
        // position in the run.
        bundle.putInt("exerciseCatalogId", exercise.exerciseCatalogID)
        changeNotesBottomSheet.arguments = bundle

        changeNotesBottomSheet.show(activity.supportFragmentManager, "ChangeNotesBottomSheet")
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_NOTES_OP, null, null)
    }

    override fun activate() {
        identifier ?: return
        if (!EntitlementChecker.hasEntitlement(Entitlement.TRAINING)) {
            Navigator.openPaywall(activity)
            return
        }

        val exerciseLock = exerciseLock ?: return
        // A failed check carries the reason in the exception
        val checkResult: CheckResult? = try {
            exerciseLock.checkWorkoutState(true)
            CheckResult.OKAY
        } catch (cf: ConditionFailedException) {
            cf.result
        }
        // A null result from the exception ends the call with no message and no action. OKAY
        // activates the exercise, and any other result is shown to the user with this handler
        // passed along as the listener.
        if (checkResult != null) {
            if (checkResult == CheckResult.OKAY) {
                // Activation runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before it finishes.
                activity.lifecycleScope.launch {
                    viewModel.activateExercise(index)
                }
                return
            }
            ShowValidationMessage(activity, viewModel, index, checkResult, this)
        }
    }

    override fun showStats() {
        val exercise = exercise ?: return
        val exerciseCatalogID = exercise.exerciseCatalogID
        val mdStatsFragment = ExerciseStatsFragment()
        val mdBundle = Bundle()
        mdBundle.putInt("exerciseId", exerciseCatalogID)
        mdStatsFragment.arguments = mdBundle
        mdStatsFragment.show(activity.supportFragmentManager, "md_progress_dialog")
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_STATS_OP, "exName", exercise.catalogEntry?.name)
    }

    override fun showIncrement() {
        val exercise = exercise ?: return
        if (!EntitlementChecker.hasEntitlement(Entitlement.TRAINING)) {
            Navigator.openPaywall(activity)
            return
        }

        val mdBundle = Bundle()
        mdBundle.putSerializable("exerciseIdentifier", identifier)
        val mdIncrementFragment = AvailableWeightsDialog()
        mdIncrementFragment.arguments = mdBundle
        // The dialog reports the chosen weights back through this callback, which hands them to
        // the view model together with this handler's index.
        mdIncrementFragment.onIncrementDataSet = { weights ->
            viewModel.selectCorrectWeight(weights, index)
        }

        mdIncrementFragment.show(activity.supportFragmentManager, "md_exercise_increment")
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_INCREMENT_OP, "exName", exercise.catalogEntry?.name)
    }

    override fun showInfo() {
        val exercise = exercise ?: return
        val exerciseCatalogID = exercise.exerciseCatalogID
        val exerciseInfoDialog = ExerciseInfoDialog()
        val eidBundle = Bundle()
        eidBundle.putInt("exerciseId", exerciseCatalogID)
        exerciseInfoDialog.arguments = eidBundle
        exerciseInfoDialog.show(activity.supportFragmentManager, "exercise_info_dialog")
        // The logged title is always built with the German locale, so it does not follow the UI
        // language. When the catalog entry is missing, null is logged as the name.
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_INFO_NAME_OP, "exName", exercise.catalogEntry?.let { ExerciseCatalogs.exerciseTitle(it, Locale.GERMAN) })
    }

    override fun swapExercise() {
        val exercise = exercise ?: return
        if (!EntitlementChecker.hasEntitlement(Entitlement.TRAINING)) {
            Navigator.openPaywall(activity)
            return
        }

        val exerciseLock = exerciseLock ?: return
        // Same check as in activate: OKAY opens the swap screen, a failed check with a result
        // shows the validation message, and a null result does nothing.
        val checkResult: CheckResult? = try {
            exerciseLock.checkWorkoutState(true)
            CheckResult.OKAY
        } catch (cf: ConditionFailedException) {
            cf.result
        }
        if (checkResult != null) {
            if (checkResult == CheckResult.OKAY) {
                // Replaces whatever the core screen container holds with an animated swap screen
                // for this exercise's identifier.
                Navigator.replaceFragmentWithAnimation(activity.supportFragmentManager, ExerciseSwapFragment.newInstance(2, identifier, null), R.id.corescreen_fragcontainer, activity, true)
                val exerciseName = exercise.catalogEntry?.name

                AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_SWAP_OP, "exName", exerciseName)
                return
            }
            ShowValidationMessage(activity, viewModel, index, checkResult, this)
        }
    }
}
