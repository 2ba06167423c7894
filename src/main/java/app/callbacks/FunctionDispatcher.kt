/*
 * Runs one of many parameterless UI callbacks through a single FunctionReference subclass: each
 * instance holds a bound receiver and an integer functionId, and invoke() switches on that id,
 * casts the receiver to the type that branch expects and performs the action. The actions show
 * dialogs or fragments with Bundle arguments, start or finish activities, tear down a connection,
 * or send the reentry request over the network queue. Most branches return Unit, but ids 10 and 25
 * return a computed value to the caller. Any id not listed falls into the else branch, which
 * treats the receiver as a NutritionPaywallFragment, so the receiver's runtime type must match the
 * id or the cast throws ClassCastException.
 */
package app.callbacks

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import de.talmeria.common.data.User
import de.talmeria.common.dto.MakeReentryRequest
import de.talmeria.common.dto.MakeReentryResponse
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login
import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.helpers.AppLogger
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall
import app.training3.TrainingDayFragment
import app.training3.ExerciseOptionsMenu
import app.muscle.volume.VolumeOverviewFragment
import app.feedback.FeedbackDialogFragment
import app.exercise.ui.TrainingFragment
import app.exercise.ui.TrainingScreenListener
import app.summary.PlanSelector
import app.onboarding3.ReentryDialog
import app.dialogs.InfoDialog
import app.onboarding3.Navigator
import app.nutrition.NutritionFragment
import app.subscription.NutritionPaywallFragment
import app.exercises.filter.BaseExerciseListFragment
import app.headers.ExerciseIdentifier
import app.training2.TrainingRepository
import app.core.AppTaskHandler
import app.network2.UserJsonRequest
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network3.MultiStateHolder
import app.errors.ErrorCallbackBase
import app.util2.AppStateHolder
import app.food.ResponseHandler
import app.actions.DelegatingCallback
import app.purchases.RevenueCatFacade
import app.purchases.Entitlement
import app.network3.RequestErrorHandler
import app.AppUtils as AppCoroutineScope
import app.callbacks.AppUtils as TrainingUtils
import app.summary.DayWeekType
import app.pager.PagerHost
import app.permissions.HeadersHelper
import dialogs.NonCancelableComposeDialog
import preferences.NotificationSettings
import app.coroutines2.PlanState
import paywall.PeriodType2
import java.util.Locale
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.cancel

// functionId selects which referenced function invoke() runs on the bound receiver
class FunctionDispatcher(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val functionId: Int): FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The return type is Any rather than Unit because a few branches hand back real values;
     * callers must know which id they built to interpret the result.
     */
    override fun invoke(): Any {
        when (functionId) {
            0 -> {
                with (receiver as ConnectionViewModel) {
                    // The coroutine scope is cancelled before the channel and session are closed.
                    // The session is nullable, so it is closed only when one exists.
                    coroutineScope.cancel()
                    stop()
                    connectionManager.channel.close()
                    connectionManager.session?.close()
                }
                return Unit
            }
            1 -> {
                val t = receiver as TrainingDayFragment
                with (t) {
                    with (AppTaskHandler.getInstance()) {
                        // The week comes from the user's whole training plan via getLastIndex, not
                        // from the fragment, while the day is the fragment's own. The cast of
                        // AppTaskHandler's second value to User throws if that value is anything
                        // else.
                        val week = TrainingUtils.getLastIndex((second as User).trainData.trainingPlan)
                        // This local shadows the fragment's day property with its current value
                        // before the Bundle is built.
                        val day = day
                        val summaryFragment = VolumeOverviewFragment()
                        val data = Bundle()
                        // The keys "trainingWeek" and "trainingDay" must match what
                        // VolumeOverviewFragment reads from its arguments.
                        data.putInt("trainingWeek", week)
                        data.putInt("trainingDay", day)
                        summaryFragment.arguments = data
                        summaryFragment.show(
                            requireActivity().supportFragmentManager,
                            "volumeOverview"
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val t = receiver as TrainingDayFragment
                val type = DayWeekType.DAY
                // Week and day are taken zero-based from the fragment's day identifier, so the
                // first day of the first week is sent as week 0, day 0.
                val day2 = t.toDayIdentifier()
                val week = day2.weekZeroBased
                val day = day2.dayZeroBased
                val bundle: Bundle = Bundle()
                bundle.putString("type", type.id)
                bundle.putInt("week", week)
                bundle.putInt("day", day)
                // The feedback dialog is opened here with justFinished set to false.
                bundle.putBoolean("justFinished", false)
                val summaryFragment = FeedbackDialogFragment()
                summaryFragment.arguments = bundle
                summaryFragment.show(t.requireActivity().supportFragmentManager, "daySummaryFrag")
                return Unit
            }
            3 -> {
                //overview day
                val trainingDayFragment: TrainingDayFragment = receiver as TrainingDayFragment
                val exerciseOptions =
                    ExerciseOptionsMenu(trainingDayFragment, 0)
                val fragment: BaseExerciseListFragment = BaseExerciseListFragment()
                fragment.listener = exerciseOptions
                fragment.show(
                    trainingDayFragment.requireActivity().getSupportFragmentManager(),
                    "trainingOverviewAddExercise"
                )
                return Unit
            }
            4 -> {
                // Branches 4 and 5 pass the nullable activity property rather than
                // requireActivity(), so no IllegalStateException is thrown here if the fragment is
                // detached.
                Navigator.showExplanation((receiver as TrainingDayFragment).activity, R.string.deload, R.string.deload_explanation)
                return Unit
            }
            5 -> {
                Navigator.showExplanation((receiver as TrainingDayFragment).activity, R.string.reentry, R.string.reentry_explanation)
                return Unit
            }
            6 -> {
                val r = receiver as ReentryDialog
                with (r) {
                    // The reentry dialog is dismissed before the follow-up InfoDialog is shown on
                    // the same parent fragment manager, carrying week and day under the keys
                    // "weekId" and "dayId".
                    dismiss()
                    val week = week
                    val day = day
                    val step2 = InfoDialog()
                    val data2 = Bundle()
                    data2.putInt("weekId", week)
                    data2.putInt("dayId", day)
                    step2.arguments = data2
                    step2.show(parentFragmentManager, "reentryDialog2")
                }
                return Unit
            }
            7 -> {
                (receiver as ReentryDialog).startReentry()
                return Unit
            }
            8 -> {
                with (receiver as InfoDialog) {
                    // Show the loader
                    val loader = view?.findViewById<View>(R.id.confirmationBottomSheetLoading)
                    loader?.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().alpha(1f).setDuration(500).start()
                    }
                    // Fade out the icon
                    view?.findViewById<View>(R.id.confirmationBottomSheetIcon)?.apply {
                        animate().alpha(0f).setDuration(500).start()
                    }
                    // Disable buttons and prevent cancel
                    isCancelable = false
                    // Disabling every button and making the dialog non-cancelable stops the user
                    // from starting a second request or closing the dialog while the first one is
                    // in flight.
                    for (b in buttons) {
                        b.isEnabled = false
                    }
                    // request to make reentry
                    val updater = DelegatingCallback(7, this)
                    val error = ErrorCallbackBase(this, requireContext(), 2)
                    val user = AppTaskHandler.getInstance().second as User
                    // The request carries the email, the last training week, the index of the last
                    // plan entry (size minus one, so an empty plan gives -1), the custom exercises
                    // and the future training week.
                    val request = MakeReentryRequest(
                        user.email, user.ggetLastTW(), user.trainData.getTrainingPlan().size - 1, user.trainData.customExercises,
                        user.trainData.futureTrainingWeek
                    )
                    // The success path runs ResponseHandler with the same User instance, which
                    // then reaches the dialog through the DelegatingCallback built above.
                    val response = ResponseHandler(8, user, updater)
                    AppLogger.i("makeReentry")
                    val url = DrataVioApi.resolveUrl(Endpoints.makeReentryUrl)
                    // The content type is a versioned vendor media type. Accept-Language takes
                    // only the language code of the default locale, for example "de" for a German
                    // locale, and the auth header is built from the stored credentials.
                    val headers = AppStateHolder.buildHeaders("application/vnd.pelnomex.makereentryrequest.v2+json;charset=UTF-8").also {
                        it.putAcceptLanguage(Locale.getDefault().language)
                        it.putAuthHeader(AppCoroutineScope.buildCredentials())
                    }
                    val req = UserJsonRequest(
                        1, url,
                        MakeReentryResponse::class.java, request, response, RequestErrorHandler(error, url, true),
                        headers
                    )
                    // The request is only queued here; its completion arrives later through the
                    // response or error handler, not as a return value.
                    MultiStateHolder.addToRequestQueue(req, true)
                }
                return Unit
            }
            9 -> {
                val e = receiver as InfoDialog
                e.startReentry()
                return Unit
            }
            10 -> {
                // This is one of the value-returning branches: the pager host's current page is
                // returned to the caller.
                return (receiver as PagerHost).currentPage()
            }
            11 -> {
                //overview
                val trainingFragment: TrainingFragment = receiver as TrainingFragment
                val exerciseOptions =
                    ExerciseOptionsMenu(trainingFragment, 1)
                val fragment: BaseExerciseListFragment = BaseExerciseListFragment()
                fragment.listener = exerciseOptions
                fragment.show(
                    trainingFragment.requireActivity().getSupportFragmentManager(),
                    "trainingOverviewAddExercise"
                )
                return Unit
            }
            12 -> {
                //overview workout
                val trainingFragment: TrainingFragment = receiver as TrainingFragment
                // If no current day can be extracted from the repository, nothing is shown and the
                // branch still returns Unit.
                val day = ExerciseHelper.extractDay(TrainingRepository.getInstance())
                if (day != null) {
                    // The exercise identifier resolved here supplies all three arguments for the
                    // new TrainingFragment, which replaces the current screen through Navigator.
                    val currentExercise: ExerciseIdentifier = day.resolveExercise(-1)
                    val bundle = Bundle()
                    bundle.putInt("week", currentExercise.week)
                    bundle.putInt("day", currentExercise.day)
                    bundle.putInt("exerciseId", currentExercise.exercise)
                    val fragment: TrainingFragment = TrainingFragment()
                    fragment.arguments = bundle
                    Navigator.showFragment(trainingFragment.requireActivity(), fragment)
                }
                return Unit
            }
            13 -> {
                (receiver as TrainingScreenListener).onDismiss()
                return Unit
            }
            14 -> {
                (receiver as TrainingScreenListener).onDiscard()
                return Unit
            }
            15 -> {
                (receiver as TrainingScreenListener).onMenu()
                return Unit
            }
            16 -> {
                (receiver as TrainingScreenListener).startTraining()
                return Unit
            }
            17 -> {
                val e = receiver as NonCancelableComposeDialog
                with(e) {
                    // Both the accept branch (17) and the decline branch (18) set
                    // showNotificationRequestDialog to true, so the flag is written whichever
                    // button is pressed.
                    NotificationSettings(requireContext())
                        .showNotificationRequestDialog = true
                    // Only the accept branch requests POST_NOTIFICATIONS. Request code 123 is the
                    // value a permission-result handler has to match.
                    HeadersHelper.requestPermission(
                        requireActivity(),
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        123
                    )
                    // Hide dialog
                    dismiss()
                }
                return Unit
            }
            18 -> {
                val e = receiver as NonCancelableComposeDialog
                NotificationSettings(e.requireContext())
                    .showNotificationRequestDialog = true
                e.dismiss()
                return Unit
            }
            19 -> {
                val e = receiver as Login
                e.finish()
                return Unit
            }
            20 -> {
                val e = receiver as Login
                val intent = Intent(
                    e,
                    de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity::class.java
                )
                e.startActivity(intent)
                return Unit
            }
            21 -> {
                val e = receiver as Login
                val registerIntent = Intent(
                    e,
                   Register::class.java
                )
                // The cameFromLogin extra tells Register that it was opened from Login.
                registerIntent.putExtra("cameFromLogin", true)
                e.startActivity(registerIntent)
                return Unit
            }
            22 -> {
                val e = receiver as PasswordResetActivity
                e.finish()
                return Unit
            }
            23 -> {
                val e = receiver as Register
                // Routing after a successful login is left to Register's static helper, which
                // receives the activity instance.
                Register.routeAfterLogin(e)
                return Unit
            }
            24 -> {
                val e = receiver as Register
                val intent = Intent(e, Login::class.java)
                e.startActivity(intent)
                return Unit
            }
            25 -> {
                // This is the other value-returning branch: it maps the plan state's current
                // selection to a PlanSelector.
                return PlanSelector.fromSelection((receiver as PlanState).selected)
            }
            26 -> {
                val e = receiver as PlanOverviewActivity
                e.startOnboarding()
                return Unit
            }
            27 -> {
                val e = receiver as PlanOverviewActivity
                val activity = e
                // The log records whether the training entitlement is already held at the moment
                // the paywall is opened.
                AppLogger.i("PlanOverviewActivity navigateToPaywall start trainaccess=${RevenueCatFacade.hasEntitlement(
                    Entitlement.TRAINING)}")
                val intent = Intent(activity, Paywall::class.java)
                intent.putExtra("isFromQuest", true)
                activity.startActivity(intent)
                // The slide transition must be set right after startActivity to apply. Finishing
                // afterwards removes the overview from the back stack, so Back from the paywall
                // does not return to it.
                activity.overridePendingTransition(R.anim.enter_page_from_right, R.anim.exit_page_to_left)
                activity.finish()
                return Unit
            }
            28 -> {
                // Navigate to nutrition fragment when user has nutrition entitlement
                val e = receiver as NutritionPaywallFragment
                // Without the nutrition entitlement this branch does nothing.
                if (RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)) {
                    Navigator.showFragment(e.requireActivity(), NutritionFragment())
                }
                return Unit
            }
            else -> {
            val fragment2 = receiver as NutritionPaywallFragment
            // The isAdded check matters because requireContext() and getString() below throw when
            // the fragment is detached; if it is not added, nothing is updated.
            if (fragment2.isAdded) {
                val packageType = PeriodType2.QUARTERLY
                // This picks the first quarterly subscription from the subscriptions map. A null
                // map or no quarterly entry gives null, which is stored in subscriptionInfo and
                // triggers the fallback text.
                val sub = fragment2.logic.subscriptions?.values?.firstOrNull {
                    it.periodType() == PeriodType2.QUARTERLY
                }
                fragment2.subscriptionInfo = sub
                if (sub != null) {
                    val sb = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // The builder is empty, so startTitle is 0 and the bold span covers price, "/
                    // " and interval title. The resulting text looks like "price/ interval
                    // (monthly/week)", with only the part before the parenthesis in bold.
                    val startTitle = sb.length
                    sb.append(sub.formatPrice())
                    sb.append("/ ")
                    sb.append(packageType.getIntervalTitle(fragment2.requireContext()))
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the span's end is not
                    // bolded, so the parenthetical part stays in regular weight.
                    sb.setSpan(boldSpan, startTitle, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    sb.append(" (")
                    sb.append(sub.formatMonthlyPrice())
                    sb.append("/")
                    sb.append(fragment2.getString(R.string.week))
                    sb.append(")")
                    // Wrapping the builder in a SpannedString gives the view an immutable copy
                    // that keeps the bold span.
                    fragment2.aboInfoText.text = SpannedString(sb)
                } else {
                    // When no quarterly product is found, a fixed unavailable message replaces the
                    // price text.
                    fragment2.aboInfoText.setText(R.string.paywall_product_not_available)
                }
            }
            return Unit
        }
        }
    }
}
