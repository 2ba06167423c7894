/*
 * Runs one of many small UI, navigation and thread-check actions, picked by an integer mode fixed
 * when the instance is built, on a receiver that each branch casts to the type it expects. Modes 0
 * to 8 set visibility, confirm or cancel, pop the back stack, dismiss dialogs or open the
 * follow-along player. Mode 9 gates follow-along training by country and entitlement, and modes 10
 * to 12 test the current thread. Modes 13 and 14 finish or discard a follow-along workout with
 * tracking. Modes 15 to 24 forward to training-bar callbacks, 25 to 28 handle Health Connect
 * prompts, and any other mode runs the training bar controller's current action.
 */
package app.paging

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.analytics.AnalyticsScreen
import reporting.ErrorReporter as CrashReporter
import androidx.fragment.app.DialogFragment as ConfirmDialog
import app.purchases.Entitlement as Feature
import app.purchases.RevenueCatFacade as FeatureAccess
import app.dratavio.FinishDrataVioTask
import dratavio.ui.DrataVioFragment
import app.dratavio.model.DrataVioState
import app.ralbetix.DrataVioPreferences
import app.health.HealthSettings
import healthconnect2.HealthConnectDialog
import app.healthconnect.HealthConnectIntroFragment
import app.healthdata.HealthDataFragment
import app.home.HomeScreens
import analytics.json.FeatureTag as LogTag
import app.model.TrainingDay
import app.onboarding3.Navigator
import androidx.fragment.app.Fragment as BackStackFragment
import app.settings.AppPreferences
import app.training.TrainingBarAction
import app.training.TrainingBarListener
import app.trainingbar.FinishWeekDialog
import app.trainingbar.TrainingBarController
import app.trainingnav.TrainingNavigator
import app.trainingstate.ActiveTraining
import app.obvavex.TrainingDialogFragment as WorkoutOptionsDialog
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ScreenHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingLookup
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomEvent2 as IntercomEvent
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomHelper as IntercomTracker
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The receiver is cast only inside the chosen branch, so a receiver of the wrong type for the mode
 * fails with ClassCastException when invoke runs, not at construction.
 */
internal class ActionReference(
    private val mode: Int,
    private val receiver: Any,
) : () -> Any {

    /** The form of a method reference (arity, receiver, owner, name, signature, flags); the mode picks the body. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, mode: Int) : this(mode, receiver)

    /**
     * Returns Unit for every mode except 9 to 12, which return a Boolean through an early return,
     * so the caller must know the mode to read the result.
     */
    override operator fun invoke(): Any {
        when (mode) {
            // Modes 0 to 2 set the holder's visible state: 0 shows it, and 1 and 2 hide it.
            0 -> (receiver as VisibilityHolder).visible.update(true)
            1 -> (receiver as VisibilityHolder).visible.update(false)
            2 -> (receiver as VisibilityHolder).visible.update(false)
            3 -> (receiver as ScreenHelper).onConfirm()
            4 -> (receiver as ScreenHelper).onCancel()
            // Pops the top entry of the parent manager's back stack. popBackStack is asynchronous,
            // so the pop happens when the manager next runs its pending transactions.
            5 -> (receiver as BackStackFragment).parentFragmentManager.popBackStack()
            6 -> (receiver as ConfirmDialog).dismiss()
            7 -> (receiver as WorkoutOptionsDialog).dismiss()
            8 -> {
                // Opens the follow-along player for the dialog's workout and passes its id under
                // the "workout_id" argument key. The activity is fetched before the dialog is
                // dismissed.
                val dialog = receiver as WorkoutOptionsDialog
                val workoutId = dialog.workoutId
                val fragment = DrataVioFragment()
                val bundle = Bundle()
                bundle.putLong("workout_id", workoutId)
                fragment.arguments = bundle
                Navigator.open(dialog.requireActivity(), fragment)
                dialog.dismiss()
            }
            9 -> {
                val dialog = receiver as WorkoutOptionsDialog
                // SIM country first, then network country, then the device locale.
                val country: String = run {
                    // Any failure here is printed, and the lookup falls back to the device locale.
                    // This includes a detached dialog, where requireContext throws.
                    try {
                        val manager = dialog.requireContext().getSystemService("phone") as TelephonyManager
                        // A blank code counts as missing, so a blank SIM value moves on to the
                        // network country. A found code is uppercased with Locale.ROOT, so "de"
                        // becomes "DE".
                        val simCountryIso = manager.simCountryIso?.takeIf { !it.isBlank() }
                        if (simCountryIso != null) {
                            return@run simCountryIso.uppercase(Locale.ROOT)
                        }
                        val networkCountryIso = manager.networkCountryIso?.takeIf { !it.isBlank() }
                        if (networkCountryIso != null) {
                            return@run networkCountryIso.uppercase(Locale.ROOT)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Locale.getDefault().country
                }
                Log.d(LogTag.FOLLOW_ALONG.label, "Determined country $country")
                // Only users outside the US without the TRAINING entitlement are sent to the
                // upgrade screen and get false. For example, "DE" with the feature locked gives
                // false, while "US" gives true whatever the entitlement.
                return if (country != "US" && !FeatureAccess.isUnlocked(Feature.TRAINING)) {
                    Navigator.openUpgrade(dialog.requireActivity())
                    false
                } else {
                    true
                }
            }
            // Modes 10 to 12 only inspect the calling thread. Modes 10 and 11 match by thread-name
            // prefix, and 12 is true on any thread other than the main looper's.
            10 -> return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            11 -> return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            12 -> return !Looper.getMainLooper().isCurrentThread
            13 -> {
                val fragment = receiver as DrataVioFragment
                // The finishHandled flag makes this branch run once per fragment; any later call
                // does nothing.
                if (!fragment.finishHandled) {
                    fragment.finishHandled = true
                    // Progress above 0.4 counts as completed. A fraction of 0.5 tracks the
                    // completed event, while exactly 0.4 tracks the partial one because the
                    // comparison is strict.
                    if ((fragment.requireViewModel().playbackProgress().fraction as Number).toFloat() > 0.4f) {
                        IntercomTracker.trackEvent(IntercomEvent.VIDEO_TRAINING_COMPLETED)
                    } else {
                        IntercomTracker.trackEvent(IntercomEvent.VIDEO_TRAINING_PARTIALLY_COMPLETED)
                    }
                    val state = fragment.requireViewModel().workoutState.value as DrataVioState?
                    if (state != null) {
                        val workout = state.workout
                        if (workout != null) {
                            val totalSeconds = fragment.requireViewModel().timer.elapsedSeconds()
                            val exerciseCount = fragment.requireViewModel().exerciseCount()
                            val params = Analytics.paramsFor(workout)
                            params["total_time_seconds"] = totalSeconds
                            params["total_exercise_count"] = exerciseCount
                            Analytics.logEvent("finish_follow_along_workout", params)
                        }
                    }
                    // The finish work runs in the fragment's lifecycle scope, so it is cancelled
                    // if the fragment is destroyed before it completes.
                    fragment.lifecycleScope.launch(block = FinishDrataVioTask(fragment, null, 0))
                }
            }
            14 -> {
                val fragment = receiver as DrataVioFragment
                val context = fragment.requireContext()
                // Discarding overwrites the stored follow-along progress first. Then the discard
                // is tracked and the screen from HomeScreens.create() is opened.
                DrataVioPreferences(context).savedProgress = ""
                IntercomTracker.trackEvent(IntercomEvent.VIDEO_TRAINING_DISCARD)
                val state = fragment.requireViewModel().workoutState.value as DrataVioState?
                if (state != null) {
                    val workout = state.workout
                    if (workout != null) {
                        // The discard event records how far playback got, as a float fraction,
                        // next to the workout's parameters.
                        val progress = (fragment.requireViewModel().playbackProgress().fraction as Number).toFloat()
                        val params = Analytics.paramsFor(workout)
                        params["progress"] = progress
                        Analytics.logEvent("discard_follow_along_workout", params)
                    }
                }
                Navigator.open(fragment.requireActivity(), HomeScreens.create())
            }
            // Modes 15 to 24 only forward to the training-bar listener, and several modes map to
            // the same callback.
            15 -> (receiver as TrainingBarListener).onStartClicked()
            16 -> (receiver as TrainingBarListener).onBackClicked()
            17 -> (receiver as TrainingBarListener).onFinishClicked()
            18 -> (receiver as TrainingBarListener).onStopClicked()
            19 -> (receiver as TrainingBarListener).onContinueClicked()
            20 -> (receiver as TrainingBarListener).onNextClicked()
            21 -> (receiver as TrainingBarListener).onNextClicked()
            22 -> (receiver as TrainingBarListener).onContinueClicked()
            23 -> (receiver as TrainingBarListener).onHideClicked()
            24 -> (receiver as TrainingBarListener).onContinueClicked()
            25 -> {
                val dialog = receiver as HealthConnectDialog
                // Opens the Play Store listing for Health Connect. If this fails, for example
                // because the dialog is detached or no activity takes the intent, the exception
                // goes to the crash reporter and is printed.
                try {
                    val context = dialog.requireContext()
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setPackage("com.android.vending")
                    intent.data = Uri.parse("market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding")
                    intent.putExtra("overlay", true)
                    intent.putExtra("callerId", dialog.requireContext().packageName)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
            26 -> {
                val dialog = receiver as HealthConnectDialog
                dialog.startActivity(Intent(HealthSettings.ACTION))
            }
            27 -> {
                val fragment = receiver as HealthConnectIntroFragment
                // Replaces the main container with HealthDataFragment, shows the Health Connect
                // dialog on top under the tag "health_connect_settings", and records that the
                // prompt was shown. Mode 28 records the same flag without navigating.
                Navigator.replaceFragmentWithAnimation(
                    fragment.requireActivity().supportFragmentManager,
                    HealthDataFragment(),
                    R.id.corescreen_fragcontainer,
                    fragment.requireActivity(),
                    false,
                )
                HealthConnectDialog().show(fragment.requireActivity().supportFragmentManager, "health_connect_settings")
                val context = fragment.requireContext()
                AppPreferences(context).healthConnectPromptShown = true
            }
            28 -> {
                val fragment = receiver as HealthConnectIntroFragment
                val context = fragment.requireContext()
                AppPreferences(context).healthConnectPromptShown = true
            }
            else -> {
                // Any mode not matched above, including negative ones, runs the training bar's
                // current action for the selected day.
                val controller = receiver as TrainingBarController
                val activity = controller.activity
                val selectedDay = controller.selectedDay
                when (controller.currentAction()) {
                    TrainingBarAction.START_TRAINING,
                    TrainingBarAction.NEXT_EXERCISE,
                    TrainingBarAction.CONTINUE_TRAINING -> {
                        // The training screen for the selected week and day opens only when no
                        // training is running, meaning it was never started or already has a
                        // finish date. The controller then opens the selected day in every case.
                        if (controller.training().lastStartDate == null || controller.training().finishDate != null) {
                            val act = activity as CoreAct
                            val week = controller.week
                            val day = selectedDay.intValue
                            TrainingNavigator.open(act, TrainingDay(week, day), AnalyticsScreen.TRAININGVIEW)
                        }
                        controller.openDay(selectedDay.intValue)
                    }
                    TrainingBarAction.STOP_TRAINING,
                    TrainingBarAction.HIDDEN -> Unit
                    TrainingBarAction.BACK_TO_TRAINING -> {
                        // Jumps to the day of the active training. If no day is found for it,
                        // nothing happens.
                        val trainingDay = TrainingLookup.findDay(ActiveTraining.current())
                        if (trainingDay != null) {
                            controller.openDay(trainingDay.day)
                        }
                    }
                    // Finishing the week shows the finish-week dialog through the activity's
                    // fragment manager.
                    TrainingBarAction.FINISH_TRAINING_WEEK ->
                        FinishWeekDialog.show(activity.supportFragmentManager, activity)
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * A just-finished day's summary (FeedbackDialogFragment, justFinished): once the summary
         * has faded in, the device gives a confirming haptic tick on the dialog's view.
         */
        suspend fun showFeedback(fragment: androidx.fragment.app.Fragment) {
            // The view is read only after the delay, so if the fragment's view is gone by then,
            // the safe call skips the haptic tick.
            kotlinx.coroutines.delay(600)
            fragment.view?.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
        }
    }
}
