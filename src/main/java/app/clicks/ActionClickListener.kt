/*
 * Routes clicks from many unrelated screens through one listener. The actionId given at
 * construction picks a branch of the when in onClick, and target is cast to the type that branch
 * expects, so whoever creates the listener must pair an id with a matching object or the cast
 * throws ClassCastException. Most branches make one call on the target, such as dismiss, open or
 * toggle. The larger branches run the full logout and local wipe, the server-side account reset,
 * the unit-change save, and the validation and saving of body weight and measurement entries.
 * Branches share no state except app-wide singletons such as AppTaskHandler's in-memory user,
 * TrainingRepository and AppController.userHandler.
 */
package app.clicks

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import analytics.onboarding.AppScreen
import analytics.onboarding.MixpanelReplayHelper
import app.background.OperationLauncher
import app.callbacks.ListUtils
import androidx.fragment.app.DialogFragment as ChangePlanDialog
import app.chips.ChipAnimator
import app.chips.ClearableEditor
import app.chips.PasswordToggle
import app.common.MiscUtils
import app.util2.createContentTypeHeaders
import elvoro.BaseFragment
import elvoro.ComposeDialogFragment as ComposeDialog
import app.core.AppTaskHandler
import app.data.misc.MixedTaskHolder
import app.data.misc.onStartAddEx
import app.dispatch.TaggedDispatcher
import app.dispatch3.TaskDispatcher
import app.util4.ExceptionUtils
import app.execution.ExecutionOptions
import app.exercise.view.CustomExerciseFragment
import app.ralbetix.DrataVioRepository2
import app.food.FoodCallback
import app.food.ResponseHandler
import analytics.json.FeatureTag
import kotlin.Unit
import app.network.RequestErrorHandler
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network2.UserJsonRequest
import app.network3.DelegatingWrapper
import app.network3.MultiStateHolder
import app.network3.RequestHelper
import app.nutrition.NutSummaryFragment
import app.nutrition.NutritionPageFragment
import app.onboarding3.Navigator
import app.playback.PlayerBase
import app.playback.PlayerHolder
import app.playback.TrackParams
import app.playback.engine.PlaybackEngine
import app.player.OverflowMenu
import app.player.PlayerDialog
import app.player.TabPageAdapter
import app.player.WorkoutEditor
import app.profile.ui.BodyStat
import app.profile.ui.BodyStatDetailFragment
import app.profile.ui.BodyStatEditDialog
import app.purchases.RevenueCatFacade
import app.range.WeightRange
import app.range.max
import app.range.min
import app.util.ResultUtils
import app.selection.SelectorParams
import app.selection.SelectorParamsBuilder
import app.semantics.ChipSelection
import norlavo.NorlaVo
import app.settings.ui.AdvancedTrainingFragment
import app.settings.ui.RequestCallback
import app.settings.ui.ResetHelperAction
import app.settings.ui.UnitsSettingsFragment
import state.AppState
import app.belvora.MonthCalendarFragment
import app.training.ChangeNotesSheet
import app.training.ExerciseSwapFragment
import app.training.ui.ExerciseLambdaDispatch
import app.training2.TrainingRepository
import alteno.AlteNoBuildChartFragment
import alteno.AlteNoStartFragment
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import units.UnitSelection as UnitPair
import tracking.AppUser
import tracking.LogoutHandler
import app.AppUtils
import app.util2.AppStateHolder
import app.work.CancelWorkAction
import app.work.WorkManagerHolder
import com.google.android.material.datepicker.n_2
import com.revenuecat.purchases.Purchases
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.MfcStat
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.talmeria.common.dto.ChangeWeightUnitRequest
import de.talmeria.common.dto.ChangeWeightUnitResponse
import de.talmeria.common.dto.UserIdentificationDto
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper as TrainingDayHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup
import de.pelnomex.tim.pelnomex.services.AlarmReceiverForDailyCheckin
import de.pelnomex.tim.pelnomex.services.AlarmReceiverForFetching
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import java.time.Instant
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException

/**
 * The branch selector and the object it acts on are both fixed at construction, so one instance
 * always performs the same action on the same target. Any actionId above 28 falls to the else
 * branch, which expects a MonthCalendarFragment.
 */
class ActionClickListener(val actionId: Int, val target: Any?) :
    View.OnClickListener {
    /**
     * The clicked view v matters only where a branch reads its id (the picker cards in 0 and the
     * overflow buttons in 26) or passes it on (14). Every other branch ignores it.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Radio-style selection across five cards: all five are cleared first, then only
                // the card whose id matches the clicked view is set. At most one card stays
                // selected, and a click from a view with none of these ids leaves all five
                // cleared.
                val ctrl: RegenerationQuestController = target as RegenerationQuestController
                ctrl.setPickerSelected(ctrl.pickerOne as CardView, false)
                ctrl.setPickerSelected(ctrl.pickerTwo as CardView, false)
                ctrl.setPickerSelected(ctrl.pickerThree as CardView, false)
                ctrl.setPickerSelected(ctrl.pickerFour as CardView, false)
                ctrl.setPickerSelected(ctrl.pickerFive as CardView, false)
                when (v.getId()) {
                    R.id.cvregPicker1 -> ctrl.setPickerSelected(ctrl.pickerOne as CardView, true)
                    R.id.cvregPicker2 -> ctrl.setPickerSelected(ctrl.pickerTwo as CardView, true)
                    R.id.cvregPicker3 -> ctrl.setPickerSelected(ctrl.pickerThree as CardView, true)
                    R.id.cvregPicker4 -> ctrl.setPickerSelected(ctrl.pickerFour as CardView, true)
                    R.id.cvregPicker5 -> ctrl.setPickerSelected(ctrl.pickerFive as CardView, true)
                }
            }

            1 -> {
                // Empties the editor's text and then notifies the editor. If input is null,
                // nothing happens, not even the notification.
                val editor: ClearableEditor = target as ClearableEditor
                val field: EditText? = editor.input
                if (field != null) {
                    val text: Editable? = field.getText()
                    // clear() empties the existing Editable in place rather than setting a new
                    // string, so the same buffer and any watchers attached to it are kept.
                    text?.clear()
                    editor.notifyCleared()
                }
            }

            2 -> (target as ChipAnimator).resetAnimation()
            3 -> {
                // Switches between masked and plain text by swapping the transformation method. An
                // active PasswordTransformationMethod is removed (null shows plain text), and any
                // other state, including none, gets masking.
                val toggle: PasswordToggle = target as PasswordToggle
                val field: EditText? = toggle.passwordField
                if (field != null) {
                    // The cursor end is read before the swap because changing the transformation
                    // method can reset the selection, and restoring it afterwards keeps the cursor
                    // where the user left it. getSelectionEnd returns -1 when there is no
                    // selection, which is why the restore is guarded.
                    val end: Int = field.getSelectionEnd()
                    val method: TransformationMethod? = field.getTransformationMethod()
                    if (method is PasswordTransformationMethod) {
                        field.setTransformationMethod(null)
                    } else {
                        field.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (end >= 0) {
                        field.setSelection(end)
                    }
                    // The toggle is notified only after the new masking and the restored cursor
                    // are both in place.
                    toggle.notifyToggled()
                }
            }

            // Full logout and local wipe, in this order: finish any open training day, clear
            // pending state, disable both alarm receivers, log out of Intercom, cancel background
            // work, clear the local database, shut down the user handler and wipe its stored
            // identity, reset the in-memory and persisted user to a default, clear default
            // preferences, log out of purchases, and finally open the welcome screen.
            4 -> {
                val host: Activity = target as Activity
                val TAG: String = FeatureTag.DALARMS.label
                val dataStore: TaskDispatcher = TrainingRepository.dataStore
                val pendingstate =
                    TrainingDayHelper.getCurrentTrainingDay(TrainingRepository.getTrainData())
                // An unfinished training day is finished while the current user's training data is
                // still in place. Later steps replace that user with a default one.
                if (pendingstate != null) dataStore.finishTrainingDay(pendingstate)
                MixedTaskHolder(host, 22).onStartAddEx(true)
                AppState.pendingState = null
                try {
                    // If host is not a CoreAct, this cast throws inside the try, so the exception
                    // is only logged and the receiver's enabled state is left as it was.
                    val context: Context = host as CoreAct
                    val component: ComponentName =
                        ComponentName(context, AlarmReceiverForDailyCheckin::class.java)
                    // Disabling the receiver component through the package manager stops the
                    // system from delivering broadcasts to it after logout. DONT_KILL_APP keeps
                    // the running process alive while the setting changes.
                    context.packageManager.setComponentEnabledSetting(
                        component,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    Log.d(TAG, " AlarmReceiverForDailyCheckin unregisterReceiver ")
                } catch (e: Exception) {
                    Log.d(TAG, " AlarmReceiverForDailyCheckin unregisterReceiver fail")
                    e.printStackTrace()
                }

                try {
                    val context: Context = host as CoreAct
                    // Polling is stopped with the app's localized context, not host, before the
                    // fetching receiver itself is disabled.
                    AlarmReceiverForFetching.stopPolling(AppController.localizedContext)
                    val component: ComponentName =
                        ComponentName(context, AlarmReceiverForFetching::class.java)
                    context.packageManager.setComponentEnabledSetting(
                        component,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    Log.d(TAG, " AlarmReceiverForFetching unregisterReceiver")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(TAG, " AlarmReceiverForFetching unregisterReceiver fail")
                }

                // Ends the support chat session so the next user of the device does not inherit
                // it.
                Intercom.client().logout()

                // Cancel all scheduled background work.
                val workManager: WorkManagerHolder = WorkManagerHolder.getInstance(host)
                // The cancel runs on the work manager's serial task executor and is traced under
                // the name CancelAllWork. It is queued there instead of running on the click's
                // thread.
                val tracer = workManager.configuration.tracer
                val serialTaskExecutor = workManager.taskExecutor.serialTaskExecutor
                OperationLauncher.launch(
                    tracer,
                    "CancelAllWork",
                    serialTaskExecutor,
                    CancelWorkAction(workManager, 2)
                )

                // The repository singleton is created on demand so that clearAll can run even if
                // nothing has opened the database yet in this process.
                if (DrataVioRepository2.instance == null) {
                    DrataVioRepository2.instance = DrataVioRepository2(host)
                }
                val repository: DrataVioRepository2 = DrataVioRepository2.instance!!
                repository.database.clearAll()

                val userHandler: AppUser = AppController.userHandler
                // The log_out event is recorded only while the handler does not already report
                // being logged out. shutdown runs either way.
                if (!userHandler.isLoggedOut()) {
                    userHandler.onLogEvent(null, "log_out")
                }
                AppController.userHandler.onShutDown()

                val worker: AppUser = AppController.userHandler
                val userHandlerIds = worker.identity
                // The identity object is locked while its preferences are cleared and its
                // in-memory entry is persisted and then cleared, so other code synchronizing on it
                // never sees a half-reset identity. userPrefs is a future, and its
                // ExecutionException or InterruptedException is rethrown unchecked, which aborts
                // every remaining logout step.
                synchronized(userHandlerIds) {
                    try {
                        val editor = (userHandlerIds.userPrefs.get() as SharedPreferences).edit()
                        editor.clear()
                        editor.apply()
                        userHandlerIds.persistInmemEntry()
                        userHandlerIds.clearLocalInmemEntry()
                    } catch (e: ExecutionException) {
                        throw RuntimeException(e.cause)
                    } catch (e2: InterruptedException) {
                        throw RuntimeException(e2.cause)
                    }
                }

                val handler = worker.getHandler()
                // A LogoutHandler built from the handler's context is carried as message.obj and
                // run directly through the handler's message worker.
                val useCase = LogoutHandler(worker.context)
                val message: Message = Message.obtain()
                message.what = 7
                message.obj = useCase
                handler.messageWorker.runMessage(message)

                // Runs after the identity wipe above, so getDistinctId is read from the reset
                // identity rather than from the logged-in user's.
                worker.onBeginSessionIfNeeded(userHandlerIds.getDistinctId(), false)
                worker.onShutDown()

                // Replay recording is stopped. When a replay instance exists, its distinct id is
                // set to the handler's current, post-reset id. Any failure is only printed, so
                // logout continues.
                try {
                    val inner: String = FeatureTag.MIXPANEL_REPLAY_HELPER.label
                    Log.d(inner, "MPNorlaVo reset")
                    MixpanelReplayHelper.stopRecording()
                    val replay = NorlaVo.norlaVo
                    if (replay != null) {
                        val distinctId: String =
                            AppController.userHandler.identity.getDistinctId()
                        replay.settings.identity.distinctId = distinctId
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Logged after the identity reset, so this event is attributed to the fresh
                // identity rather than to the user who logged out.
                AnalyticsLogger.logBasicEvent(AnalyticsEvent.LOGOUT_EXEC, null, null)

                val hostx: AppTaskHandler = AppTaskHandler.getInstance()
                UiHelper.logUserState("UserDataService resetAll was called.")
                // The in-memory user and its persisted copy are both replaced by a default user,
                // so screens that read AppTaskHandler after logout get a fresh user instead of
                // stale data.
                val defaultUser: User = AppUtils.createDefaultUser()
                hostx.setUserInMemory(defaultUser)
                hostx.persistUser(defaultUser)

                // Failures while clearing the cached state holder are printed and ignored so the
                // remaining steps still run.
                try {
                    AppStateHolder.getInstance().data = null
                    AppStateHolder.storeUser(null)
                } catch (e6: Exception) {
                    e6.printStackTrace()
                }

                // Clears every key in the default shared preferences file. This is separate from
                // the identity preferences cleared inside the synchronized block.
                PreferenceManager.getDefaultSharedPreferences(host).edit().clear().apply()

                val startDate: Instant? = RevenueCatFacade.cutoffDate
                UiHelper.logUserState("AppJourney Verlauf logout RC start")

                // The purchases logout reports its result through a TaskDispatcher created for
                // host. Navigation below starts at once without waiting for that result.
                val responseHandler: TaskDispatcher = TaskDispatcher(11, host)
                Purchases.sharedInstance.logOut(responseHandler)

                // Last step: the welcome screen opens only after all local state above has been
                // cleared.
                Navigator.startActivityWithFlags(
                    true,
                    host,
                    OnBoardingWelcomeScreen::class.java,
                    host
                )
            }

            // Server-side account reset. Any open training day is finished and pending state
            // cleared locally, then the in-memory user's email is posted to the reset endpoint. A
            // successful response reaches ResetHelperAction through a ResponseHandler wrapping a
            // FoodCallback, and failures go to RequestErrorHandler with ExecutionOptions for this
            // activity.
            5 -> {
                val activity: Activity = target as Activity
                val helper: ResetHelperAction = ResetHelperAction(activity)
                val dataStore: TaskDispatcher = TrainingRepository.dataStore
                val pendingstate =
                    TrainingDayHelper.getCurrentTrainingDay(TrainingRepository.getTrainData())
                if (pendingstate != null) dataStore.finishTrainingDay(pendingstate)
                AppState.pendingState = null

                val customCallback: FoodCallback = FoodCallback(7, helper)

                val opts: ExecutionOptions = ExecutionOptions(activity, 4, false)
                // The email is the only user field sent in the request body.
                val user: User = AppTaskHandler.getInstance().userInMemory as User
                val request: UserIdentificationDto = UserIdentificationDto(user.getEmail())

                val callback: ResponseHandler = ResponseHandler(10, customCallback, user)

                val url: String = Endpoints.resetUserUrl
                UiHelper.logUserState("resetUser")
                val resetUserUrl: String? = DrataVioApi.resolveUrl(url)
                // The versioned media type in Content-Type identifies the email payload.
                // Accept-Language carries the device language and the auth header carries the
                // built credentials.
                val headers: AppStateHolder =
                    MiscUtils.createContentTypeHeaders("application/vnd.acmeapp.email.v2+json;charset=UTF-8")
                headers.putAcceptLanguage(Locale.getDefault().getLanguage())
                headers.putAuthHeader(AppUtils.buildCredentials())

                // Unit is passed as the response type, so the request is built with no typed
                // result object to fill.
                val serverSyncEnc: Class<Unit> = Unit::class.java
                val errorHandler: RequestErrorHandler = RequestErrorHandler(opts, resetUserUrl, true)
                val mRequest = UserJsonRequest(
                    1,
                    resetUserUrl,
                    serverSyncEnc,
                    request,
                    callback,
                    errorHandler,
                    headers
                )

                // The request is queued rather than sent inline, so onClick returns immediately
                // and the outcome arrives later through callback or errorHandler.
                MultiStateHolder.addToRequestQueue(mRequest, true)
            }

            6 -> (target as AdvancedTrainingFragment).dismiss()
            7 -> {
                // Saves unit changes through exclusive paths checked in order. While the last
                // training week is unavailable, nothing is saved and a toast explains why. A
                // weight-unit change goes to the server, and because it is checked first, it wins
                // when both units changed. A length-only change is saved locally. With no change,
                // the dialog just closes.
                val fragment: UnitsSettingsFragment = target as UnitsSettingsFragment
                val changelengthunit: Boolean =
                    fragment.lengthUnit != fragment.savedLengthUnit
                val changeweightunit: Boolean =
                    fragment.weightUnit != fragment.savedWeightUnit
                val user: User = AppTaskHandler.getInstance().userInMemory as User
                val isWeekAvailable: Boolean = user.ggetLastTW().isAvailable
                if (!isWeekAvailable) {
                    ExceptionUtils.makeToast(
                        fragment.requireContext(),
                        R.string.questSaveChangesDuringWeekPlanning,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (changeweightunit) {
                    // The save button is hidden and the loading state shown while the request is
                    // pending.
                    fragment.progress.setLoading(true)
                    (fragment.progress.button as Button).visibility = View.GONE
                    val user2: User = AppTaskHandler.getInstance().userInMemory as User
                    // saveUnits runs on the in-memory user before any request field is read from
                    // it, so those fields reflect whatever saveUnits wrote.
                    fragment.saveUnits(user2)
                    // The request pairs the goal weight unit with the user's last training week,
                    // custom exercises and email. The response is parsed as
                    // ChangeWeightUnitResponse and handled by a FoodCallback for this fragment,
                    // while errors are routed through RequestCallback.
                    val request: ChangeWeightUnitRequest = ChangeWeightUnitRequest()
                    request.goalWeightUnit = user2.getMiscData().getWeightUnit()
                    request.trainingWeek = user2.ggetLastTW()
                    request.customExercises = user2.getTrainData().getCustomExercises()
                    request.email = user2.getEmail()
                    val customCallback: FoodCallback = FoodCallback(8, fragment)
                    val mCallback: RequestCallback =
                        RequestCallback(fragment, fragment.requireContext(), 0)

                    val url: String = Endpoints.changeWeightUnitUrl
                    UiHelper.logUserState("changeWeightUnit")
                    val changeWeightUnitUrl: String = DrataVioApi.resolveUrl(url)
                    val headers: AppStateHolder =
                        MiscUtils.createContentTypeHeaders("application/vnd.acmeapp.changeweightunitrequest.v2+json;charset=UTF-8")
                    headers.putAcceptLanguage(Locale.getDefault().getLanguage())
                    headers.putAuthHeader(AppUtils.buildCredentials())
                    MultiStateHolder.addToRequestQueue(
                        UserJsonRequest(
                            1,
                            changeWeightUnitUrl,
                            ChangeWeightUnitResponse::class.java,
                            request,
                            customCallback,
                            RequestErrorHandler(mCallback, changeWeightUnitUrl, true),
                            headers
                        ),
                        true
                    )
                } else if (changelengthunit) {
                    var user3: User = AppTaskHandler.getInstance().userInMemory as User
                    fragment.saveUnits(user3)
                    // The in-memory user is read again after saveUnits, so the persisted copy is
                    // whatever AppTaskHandler holds after the save, even if saveUnits replaced the
                    // object.
                    user3 = AppTaskHandler.getInstance().userInMemory as User
                    AppTaskHandler.getInstance().persistUser(user3)
                    // Drops the cached DelegatingWrapper after a unit change. Elsewhere in this
                    // listener, such a wrapper's delegate holds the weight and length unit pair.
                    DelegatingWrapper.cachedInstance = null
                    fragment.dismiss()
                } else {
                    fragment.dismiss()
                }
            }

            8 -> ((target as MixedTaskHolder).payload as ComposeDialog).onActionClick()
            9 -> {
                (target as n_2).R()
                throw NullPointerException()
            }

            10 -> {
                // Detaches the wrapper FrameLayout from whatever ViewGroup holds it, then clears
                // the dispatcher's reference in every case. A second click finds null and does
                // nothing.
                val dispatcher: TaggedDispatcher = target as TaggedDispatcher
                val wrapper: FrameLayout? = dispatcher.target as FrameLayout?
                if (wrapper != null) {
                    val parent: ViewGroup? = wrapper.getParent() as? ViewGroup
                    parent?.removeView(wrapper)
                }
                dispatcher.target = null
            }

            11 -> {
                // Saves a body weight entry after validation. Invalid input sets an error on the
                // field's layout and leaves the popup open. Valid input saves the weight, closes
                // the popup, notifies the listener and logs the value.
                val popup: WeightDatePopup = target as WeightDatePopup
                val pair: DelegatingWrapper = popup.settings
                when (popup.validateInput()) {
                    WeightDatePopup.ValidationResult.VALID -> {
                        val i: EditText = popup.etChangeWeight
                        // The weight stays -1 when the field is empty, and non-empty text that
                        // parseWeight returns null for becomes 0. Parsed values are converted from
                        // the user's selected weight unit with toSIUnit before saving.
                        var localObject: Float = -1f
                        if (i.getText().toString().length > 0) {
                            var currentWeight: Double? = null
                            val d: Number? = popup.parseWeight()
                            if (d != null) currentWeight =
                                ((pair.delegate as UnitPair).first as WeightUnit).toSIUnit(d.toDouble())
                            localObject = if (currentWeight != null) currentWeight.toFloat() else 0f
                        }
                        val u: User = popup.user
                        // isFirstEntry is decided by equals against the first item of weightDates
                        // before the weight is changed. Only that entry also sends the value to
                        // updateBodyMeasurement with id -2.
                        val isFirstEntry: Boolean = popup.weightDate == popup.weightDates[0]
                        popup.weightDate?.setWeight(localObject)
                        popup.dismiss()
                        popup.changeListener?.onAction()
                        AnalyticsLogger.logBasicEvent(
                            AnalyticsEvent.LOG_BODYWEIGHT,
                            "bodyWeight",
                            localObject
                        )
                        if (isFirstEntry) {
                            RequestHelper.updateBodyMeasurement(-2, localObject)
                        }
                        // Only for users with a first-login value: derived data is recalculated,
                        // and progress counts when the current weight equals the goal weight, or
                        // lies above it with a positive ggetLastGWG, or below it with a negative
                        // one. Example: current 80, goal 75 and ggetLastGWG 0.5 give 80 > 75 and
                        // 0.5 > 0, so true. The same weights with -0.5 give false.
                        val shouldProgress: Boolean = if (u.getAccountdata().getFirstLogin() != null) {
                            u.getCalculatedData().update(u)
                            val localFloat1: Float = u.getCalculatedData().getCurrentWeight()
                            val localFloat2: Float? = u.getCurrentGoalDetail().getGoalWeight()
                            val localFloat3: Float? = u.ggetLastGWG()
                            localFloat1 == localFloat2 ||
                                (localFloat1 > localFloat2!! && localFloat3!! > 0f) ||
                                (localFloat1 < localFloat2!! && localFloat3!! < 0f)
                        } else {
                            false
                        }
                        if (shouldProgress) {
                            // The logout branch uses the same holder and id with true instead of
                            // false.
                            MixedTaskHolder(popup.getContext(), 22).onStartAddEx(false)
                        }
                        // The user is persisted last, after setWeight and the recalculation, so
                        // the stored copy includes both.
                        AppTaskHandler.getInstance().persistUser(u)
                    }
                    WeightDatePopup.ValidationResult.INVALID_RANGE -> {
                        // The allowed range follows the selected weight unit: KILO uses KILO_RANGE
                        // and any other unit uses POUND_RANGE. Its bounds are formatted into the
                        // error text together with the unit's notation.
                        val range: WeightRange =
                            if (((pair.delegate as UnitPair).first as WeightUnit) == WeightUnit.KILO) {
                                WeightDatePopup.KILO_RANGE
                            } else {
                                WeightDatePopup.POUND_RANGE
                            }
                        val s1 = ResultUtils.formatNumber(range.min)
                        val s2 = ResultUtils.formatNumber(range.max)
                        popup.etChangeWeightLayout.error = popup.getString(
                            R.string.bodyWeight_updateDate_weightInvalid,
                            s1, s2, ((pair.delegate as UnitPair).first as WeightUnit).getNotation()
                        )
                    }
                    WeightDatePopup.ValidationResult.INVALID_START -> {
                        // An empty start weight gets its own message instead of the range error.
                        popup.etChangeWeightLayout.error = popup
                            .getString(R.string.error_no_empty_startWeight)
                    }
                }
            }

            12 -> (target as ChangeNotesSheet).requireDialog().dismiss()
            13 -> {
                // Opens the custom-exercise editor only while the fragment is attached, because
                // getActivity returns null otherwise and the !! below would throw. requireNonNull
                // stops here if the exercise list is null, before it is wrapped in the callback.
                val fragment: ExerciseSwapFragment = target as ExerciseSwapFragment
                if (fragment.isAdded()) {
                    val listener = fragment.exerciseList
                    Objects.requireNonNull(listener)
                    CustomExerciseFragment.newInstance(
                        -1,
                        FoodCallback(28, listener),
                        AppScreen.SWAP_EXERCISES
                    )
                        .show(
                            fragment.getActivity()!!.getSupportFragmentManager(),
                            "edit_custom_exercise"
                        )
                }
            }

            // Passes both the activity and the clicked view to the activity's static handler.
            14 -> IntercomCarouselActivity.h(target as IntercomCarouselActivity, v)
            15 -> Navigator.showQuestChange(target as CoreAct)
            16 -> (target as ComposeDialog).onActionClick()
            17 -> (target as BaseFragment).dismiss()
            18 -> {
                // Replaces the current screen with a fresh chart builder whose arguments hold
                // chartprefid -1 as a serialized Int.
                val fragment: Fragment = target as AlteNoStartFragment
                val fm: FragmentManager? = fragment.getFragmentManager()
                val newFragment: Fragment = AlteNoBuildChartFragment()
                val b: Bundle = Bundle()
                b.putSerializable("chartprefid", -1)
                newFragment.setArguments(b)
                Navigator.replaceFragmentWithAnimation(
                    fm,
                    newFragment,
                    R.id.corescreen_fragcontainer,
                    fragment.getActivity(),
                    false
                )
            }

            19 -> (target as ChangePlanDialog).dismiss()
            20 -> {
                val page: NutritionPageFragment = target as NutritionPageFragment
                // Opens the week summary for the page's own index, so each page shows its own
                // week.
                page.showWeekSummary(page.pageIndex)
            }

            21 -> (target as NutSummaryFragment).dismiss()
            22 -> {
                val playerView: PlayerDialog = target as PlayerDialog
                // Flips the player's option flag by passing its negation to toggleOption.
                playerView.toggleOption(!playerView.optionFlag)
            }

            23 -> {
                // Runs only when the player holder exists and hasCommand(29) is true. The current
                // track parameters are rebuilt with type 1's overrides cleared and that type
                // re-enabled. The settings row's sub text at index 1 then shows the auto label,
                // and the popup closes. With no holder or no command, the click does nothing and
                // the popup stays open.
                val player: PlayerDialog = (target as WorkoutEditor).owner
                val trackItem: PlayerHolder? = player.playerHolder
                if (trackItem != null && (trackItem as PlayerBase).hasCommand(29)) {
                    val current: TrackParams = (player.playerHolder as PlaybackEngine).getTrackParams()
                    val engine: PlayerHolder? = player.playerHolder
                    val builder: SelectorParamsBuilder = SelectorParamsBuilder(current as SelectorParams)
                    builder.clearTrackType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val params: TrackParams = builder.build()
                    (engine as PlaybackEngine).setTrackParams(params)
                    val captions = player.settingsAdapter
                    val autoLabel: String =
                        player.getResources().getString(R.string.exo_track_selection_auto)
                    (captions.subTexts as Array<String>)[1] = autoLabel
                    player.popup.dismiss()
                }
            }

            24 -> {
                // Index 0 and 1 open the first and second panel anchored to anchorView, which must
                // be non-null for those two. Any other index just closes the popup.
                val adapter: TabPageAdapter = target as TabPageAdapter
                val player: PlayerDialog = adapter.owner
                val panel: Int = adapter.getSelectedIndex()
                val menu: View? = player.anchorView
                if (panel == 0) {
                    player.showPanel(player.primaryPanel, menu!!)
                } else if (panel == 1) {
                    player.showPanel(player.secondaryPanel, menu!!)
                } else {
                    player.popup.dismiss()
                }
            }

            25 -> {
                // Same guard as branch 23, but for track type 3. Its overrides are cleared and the
                // text languages, roles and flags are reset. The popup closes without updating any
                // sub text.
                val player: PlayerDialog = (target as WorkoutEditor).owner
                val trackItem: PlayerHolder? = player.playerHolder
                if (trackItem != null && (trackItem as PlayerBase).hasCommand(29)) {
                    val current: TrackParams = (player.playerHolder as PlaybackEngine).getTrackParams()
                    val engine: PlayerHolder? = player.playerHolder
                    val builder: SelectorParamsBuilder = SelectorParamsBuilder(current as SelectorParams)
                    builder.clearTrackType(3)
                    builder.resetTextLanguages()
                    builder.resetTextRoles()
                    builder.resetTextFlags()
                    val params: TrackParams = builder.build()
                    (engine as PlaybackEngine).setTrackParams(params)
                    player.popup.dismiss()
                }
            }

            26 -> {
                val menu: OverflowMenu = target as OverflowMenu
                // Pending hide callbacks are removed first so a scheduled auto-hide cannot run
                // while the animation chosen by the clicked button's id plays. Other ids start no
                // animation.
                menu.removeHideCallbacks()
                if (v.getId() == R.id.exo_overflow_show) {
                    menu.showAnimator.start()
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    menu.hideAnimator.start()
                }
            }

            // -1 is the same value the edit dialog's dataIndex is tested against in branch 28.
            27 -> (target as BodyStatDetailFragment).openEditDialog(-1)
            28 -> {
                // Validates and saves a body measurement entry. Future dates are rejected first.
                // Then the text must pass isValidWeight. Non-empty text adds or replaces the entry
                // for the picked date, and empty text on an existing entry removes it. Analytics
                // is logged and the dialog closed on every valid-input path, including when a
                // protected entry is refused or empty text has no entry to remove.
                val dialog: BodyStatEditDialog = target as BodyStatEditDialog
                val context: Context = dialog.requireContext()

                // Date in the future is not allowed.
                if (BodyStatEditDialog.parseDate(dialog.datePicker).getTime() > dialog.today.getTime()) {
                    ExceptionUtils.makeErrorToast(
                        context,
                        context.getString(R.string.quest_submitError_dateInFuture),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val measurementIDByDate: Int = MfcStat.getMeasurmentIDByDate(
                        BodyStatEditDialog.parseDate(dialog.datePicker),
                        dialog.stat
                    )
                    // Replacing commas lets users on comma-decimal locales type values such as
                    // 12,5, which become 12.5 before validation and toFloat.
                    val weightStrg: String =
                        dialog.weightInput.text.toString().replace(",", ".")
                    val validInput: Boolean = BodyStatEditDialog.isValidWeight(weightStrg)

                    if (validInput) {
                        val len: Int = weightStrg.length

                        if (len > 0) {
                            // Editing at index 0 of a protected stat is refused with a toast. The
                            // index comes from getMeasurmentIDByDate for the picked date.
                            if (dialog.protectedFlag && measurementIDByDate == 0) {
                                ExceptionUtils.makeErrorToast(
                                    context,
                                    context.getString(R.string.error_only_editable_acount_details),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                var weightFloat: Float = weightStrg.toFloat()

                                // Only stats whose unit string equals cm are converted, using the
                                // length unit from the dialog's unit pair. Other stats are stored
                                // as typed.
                                if (dialog.stat.unit.equals("cm")) {
                                    weightFloat =
                                        ((dialog.unitHolder.delegate as UnitPair).second as LengthUnit)
                                            .toSIUnit(weightFloat.toDouble()).toFloat()
                                }

                                dialog.entry.setWeight(weightFloat)
                                dialog.entry.setDate(BodyStatEditDialog.parseDate(dialog.datePicker))
                                val stat_parent: BodyStatDetailFragment = dialog.parent
                                val weight_date: WeightDate = dialog.entry

                                // A lookup result of -1 appends the entry. Any other result is
                                // used as the index of the entry to overwrite.
                                if (measurementIDByDate == -1) {
                                    stat_parent.stat!!.data.add(weight_date)
                                } else {
                                    stat_parent.stat!!.data.set(measurementIDByDate, weight_date)
                                }

                                // Only protected positions also send the new value to
                                // updateBodyMeasurement, keyed by the parent's bodyStatId.
                                if (stat_parent.isProtected(measurementIDByDate)) {
                                    RequestHelper.updateBodyMeasurement(
                                        stat_parent.bodyStatId,
                                        weight_date.weight
                                    )
                                }
                                val stat: MfcStat = stat_parent.stat!!
                                val localList: ArrayList<WeightDate> = stat.data
                                val action = ExerciseLambdaDispatch(28)
                                // The list is re-sorted with the ChipSelection comparator after
                                // the add or replace, before the user is saved and the list
                                // redrawn, so the adapter shows the sorted order.
                                ListUtils.sortWith(localList, ChipSelection(3, action))

                                // The whole in-memory user is persisted, not the stat on its own.
                                AppTaskHandler.getInstance()
                                    .persistUser(AppTaskHandler.getInstance().userInMemory as User)
                                val adapter: RecyclerView.Adapter<*> = stat_parent.adapter!!
                                // Every row is redrawn because the sort may have moved any item.
                                adapter.notifyDataSetChanged()
                                stat_parent.updateCharts()
                            }
                        } else if (dialog.dataIndex != -1) {
                            if (dialog.protectedFlag) {
                                ExceptionUtils.makeErrorToast(
                                    context,
                                    context.getString(R.string.quest_submitError_notRemovable),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Removal of the stored index is handed to the parent fragment.
                                // Protected entries never reach this call.
                                dialog.parent.removeEntry(dialog.dataIndex)
                            }
                        }

                        AnalyticsLogger.logBasicEvent(
                            AnalyticsEvent.LOG_MEASUREMENT, "measurementName",
                            dialog.getString(BodyStat.findTitleResById(dialog.bodyStatId))
                        )
                        dialog.dismiss()
                    } else {
                        // Invalid text only sets the error on the input layout. The dialog stays
                        // open and nothing is logged.
                        dialog.inputLayout.error = dialog.getString(R.string.invalid)
                    }
                }
            }

            else -> (target as MonthCalendarFragment)
                .getParentFragmentManager().popBackStack()
        }
    }
}
