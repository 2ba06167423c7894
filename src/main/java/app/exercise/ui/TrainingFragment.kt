/*
 * Shows one training day as Compose content and handles that screen's callbacks. onCreate copies
 * the user's gender, the ierEnabledOb setting, the week, the plan, the day's status and the day
 * index into the view model, then starts its observation. onPause unregisters the view model from
 * the repository's day, state and timer listeners, and onResume observes again. Pause and discard
 * both act on the day at TrainingRepository.currentDayIndex(): they stop the shared timer and
 * countdown, clear the day's dates, save it, drop the active-training observer and stop
 * TrainingService when its static flag is set.
 */
package app.exercise.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.analytics.TrainingSource
import analytics.json.PrefKey as FeatureTag
import analytics.json.FeatureTag as MixpanelHelpers
import app.onboarding3.Navigator
import app.paywall.PaywallOptions
import preferences.NotificationSettings
import app.settings.AdvancedTrainingSettingsDialog
import app.training.ActiveTrainingObserver
import app.training.BaseTrainingDayFragment
import app.training.DayStateResolver
import app.training.TrainingNavigation
import app.training2.TrainingRepository
import app.trainingnav.TrainingNavigator
import analytics.onboarding.AppScreen
import app.ui.setupToolbar
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.services.TrainingService
import java.util.HashMap
import kotlin.math.roundToInt

class TrainingFragment : BaseTrainingDayFragment(), TrainingScreenListener
{
    // Scoped to this fragment through viewModels(), so the same instance survives configuration
    // changes; the Compose content reads it.
    val vm: TrainingViewModel by viewModels()

    /** Whether the shown day belongs to the current (last) week: the screen's state and set checks read it. */
    val isPro: Boolean
        get() = isLastWeek()

    val week: de.talmeria.common.data.training.TrainingWeek
        get() = trainingWeek

    /** The view model under the name the add-exercise menu reads. */
    val viewModel: TrainingViewModel
        get() = vm

    override fun onDismiss()
    {
        parentFragmentManager.popBackStack()
    }

    override fun onFinish()
    {
        val act = requireActivity()
                as CoreAct
        TrainingNavigation.finishTraining(act, position(), TrainingSource.EXVIEW, false)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val prefs = NotificationSettings(context)
        vm.genderOb.value = user.privateData.gender
        // The setting is stored as a string, and a missing key defaults to FeatureTag.TRUE's
        // label, so the flag starts true. Any stored string other than that label makes it false.
        vm.ierEnabledOb.value = prefs.preferences.getString(
            FeatureTag.KEY_IER.label,
            FeatureTag.TRUE.label
        ) == FeatureTag.TRUE.label
        // isPro calls isLastWeek() on every read, and that value feeds both isProOb and the status
        // resolution below. TrainingUpdateAction later reuses isProOb to recompute the status for
        // each new day.
        vm.isProOb.value = isPro
        vm.trainingWeekOb.value = week
        vm.runningRepetitionOb.value = position()
        vm.dayStatusOb.value = DayStateResolver.resolveState(trainingDay, isPro)
        vm.daySyncOb.intValue = dayIndex
        // The screen opens on the exercise whose card was tapped (-1: the first one).
        if (exerciseId >= 0) vm.selectedIndex.intValue = exerciseId
        vm.observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(
        context = requireContext()
    ).also { view ->
        setupToolbar(requireActivity())
        // The Compose tree gets this fragment as its TrainingScreenListener, so its menu actions
        // land in the overrides below.
        view.setContent {
            TrainingContent(
                viewModel = vm,
                listener = this
            )
        }
    }

    override fun onPause()
    {
        super.onPause()
        with(vm)
        {
            // When initialized is false, nothing is unregistered. The flag is cleared before
            // unregistering, so a repeated onPause without a new observation does nothing.
            if(!initialized)
            {
                return
            }
            initialized = false
            with(TrainingRepository.listeners)
            {
                dayListeners.unregister(vm)
                stateListeners.unregister(vm)
                timerListeners.unregister(vm)
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Re-observes each time the screen returns after onPause dropped the listeners; on first
        // display this follows the call made in onCreate.
        vm.observeData()
        // view is null until onCreateView has run. keepScreenOn is only set to true here, when
        // keepDisplayOn is on and ExerciseHelper.isNotEmptyStackPart accepts the day.
        if(view != null)
        {
            val context = requireContext()
            val prefs = NotificationSettings(context)
            if(prefs.keepDisplayOn && ExerciseHelper.isNotEmptyStackPart(trainingDay))
            {
                Log.d(
                    MixpanelHelpers.TVL.label,
                    "Set keep display on"
                )
                view?.keepScreenOn = true
            }
        }
    }

    /** Starts the shown day: its timer and the training service (the training screen's start button). */
    override fun startTraining()
    {
        TrainingNavigator.open(requireActivity() as CoreAct, getPosition(), AppScreen.EXVIEW)
    }

    override fun onAdvancedSettings()
    {
        AdvancedTrainingSettingsDialog().show(parentFragmentManager, "mdSettingsAdvancedTraining")
    }

    override fun onNext()
    {
        val act = requireActivity()
                as CoreAct
        // The options sheet's pause button sends next (WorkoutOptionsLambda, NavCallback kind 0): it pauses.
        onPauseTraining()
    }

    // Pausing keeps every tracked set and the tracked time: only finishDate and lastStartDate are
    // cleared before saving, while onDiscardTraining also zeroes the tracked data.
    override fun onPauseTraining()
    {
        val context: Context = requireActivity() as CoreAct
        val plan = position()
        // The day comes from the repository's current day index, not from this fragment's
        // dayIndex.
        val name = plan.getDay(TrainingRepository.currentDayIndex()).name
        val map = HashMap<String, Any?>()
        map["training_name"] = name
        Analytics.logEvent("pause_training", map)
        TrainingRepository.timer.stop()
        TrainingRepository.countdown.stop()
        val day = plan.getDay(TrainingRepository.currentDayIndex())!!
        day.finishDate = null
        day.lastStartDate = null
        TrainingRepository.saveDay(plan, day)
        val observer = ActiveTrainingObserver.instance
        if(observer != null)
        {
            TrainingRepository.listeners.finishListeners.unregister(observer)
        }
        if(TrainingService.isRunning)
        {
            Log.d("TrainingService", "Stopping service")
            // The static flag is cleared before stopService, so a later pause or discard skips
            // stopping the service again.
            TrainingService.isRunning = false
            context.stopService(Intent(context, TrainingService::class.java))
        }
    }

    override fun onDiscardTraining()
    {
        val act = requireActivity()
                as CoreAct
        val plan = position()
        val day = plan.getDay(TrainingRepository.currentDayIndex())
        val name = day.name
        val completedSets = ExerciseHelper.completedSets(day)
        val totalSets = ExerciseHelper.totalSets(day)
        // Share of completed sets, rounded to two decimals
        val percentage = (completedSets.toFloat() / (if(totalSets < 1) 1 else totalSets) * 100).roundToInt() / 100.0
        // trackedTrainingTime divided by 60 and rounded to a whole number; e.g. 150 gives 2.5,
        // which roundToInt makes 3.
        val duration = (day.trackedTrainingTime / 60.0f).roundToInt()
        val map = HashMap<String, Any?>()
        map["training_name"] = name
        map["sets_completed_percentage"] = percentage
        map["training_duration"] = duration
        Analytics.logEvent("discard_training", map)
        TrainingRepository.timer.stop()
        TrainingRepository.countdown.stop()
        val resetDay = plan.getDay(TrainingRepository.currentDayIndex())!!
        resetDay.trackedTrainingTime = 0
        resetDay.finishDate = null
        resetDay.lastStartDate = null
        for(exercise in resetDay.exerciseList)
        {
            exercise.clearTrackedData()
        }
        TrainingRepository.saveDay(plan, resetDay)
        val observer = ActiveTrainingObserver.instance
        if(observer != null)
        {
            TrainingRepository.listeners.finishListeners.unregister(observer)
        }
        if(TrainingService.isRunning)
        {
            Log.d("TrainingService", "Stopping service")
            TrainingService.isRunning = false
            act.stopService(Intent(act, TrainingService::class.java))
        }
        // The paywall opens with default options once the day is reset and the service is stopped.
        Navigator.showPaywall(act, PaywallOptions.defaults())
    }
}
