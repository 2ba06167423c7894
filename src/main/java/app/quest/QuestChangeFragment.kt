/*
 * Base screen for editing questionnaire answers and sending the edited user to the server.
 * validateAnswers runs first and either submits at once or opens a confirmation dialog whose
 * QuestChangeHandler calls back into submitQuestionChanges. Submitting is refused with a delayed
 * message while the week is being planned or a training day is current. Otherwise prepareSave
 * runs, tracked property differences land in changedFields, and a request is queued whose response
 * reaches a QuestChangeHandler that reports changedFields by changeType and calls onSaveFinished.
 */
package app.quest

import android.os.Handler
import android.util.Log
import app.callbacks2.OnboardingQuestionLogger
import app.common.MiscUtils
import app.util2.createContentTypeHeaders
import app.core.AppTaskHandler
import app.errors.RequestErrorHandler
import app.food.ResponseHandler
import app.buildCredentials
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.questionnaire.QuestAnswerType
import app.questionnaire.QuestCategory
import app.quest2.AnswerListener
import app.quest2.QuestInfo
import app.settings.ui.RequestCallback
import app.util4.ExceptionUtils as ToastHelper
import app.util2.AppStateHolder
import analytics.onboarding.OnboardingTracker
import com.google.android.gms.internal.measurement.b4_2
import elvoro.BaseFragment
import de.talmeria.common.data.User
import de.talmeria.common.data.user.MiscData
import de.talmeria.common.dto.QuestionCatalogChangeResponse
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TaskRunnable
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper as TrainingPlanInfo
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import java.util.Locale

abstract class QuestChangeFragment(layout: Int): BaseFragment(layout),
    AnswerListener {

    /**
     * Differences from the last submit, keyed by mapped property names. It stays null until
     * submitQuestionChanges reaches its save branch and is read by QuestChangeHandler after the
     * response.
     */
    var changedFields: LinkedHashMap<String, Any?>? = null
    /**
     * Selects the analytics event QuestChangeHandler sends: 0, 1 or 2; any other value sends none.
     */
    abstract val changeType: Int

    fun validateAnswers() {
        if (!requiresValidation()) {
            submitQuestionChanges()
            return
        }

        val invalidQuests = arrayListOf<QuestAnswerType>()
        OnboardingQuestionLogger.getCurrentQuestions(QuestCategory.IN_APP).forEach { onboardingQuestGroup ->
            onboardingQuestGroup.forEach { q ->
                val mUser = AppStateHolder.getInstance().orCreateUser
                // Only the training experience question is checked; an unset answer counts as 0
                // and so as missing. Every other question yields null and is never reported.
                val isFilled = when (q) {
                    QuestAnswerType.TRAINING_TRAININGEXP -> (q.getAnswer(mUser) as Int? ?: 0) > 0
                    else -> null
                }

                if (isFilled != null && !isFilled)
                    invalidQuests.add(q)
            }
        }

        if (invalidQuests.isNotEmpty()) {
            // Titles are joined with a trailing ", " that the substring below cuts off; a question
            // without QuestInfo shows a placeholder text.
            val invalidQuestsTitles = invalidQuests
                .fold("") { acc, q ->
                    val ctx = context
                    val questInfo = QuestInfo.getQuestInfoById(q)
                    acc + (if (questInfo != null) ctx!!.getString(questInfo.titleRes) else "<missing QuestInfo>") + ", "
                }
            ToastHelper.makeToast(
                requireActivity(),
                getString(
                    R.string.questGeneric_invalidAnswerX,
                    invalidQuestsTitles.substring(0, invalidQuestsTitles.length - 2)
                ),
                1
            ).show()
            return
        }

        // The dialog gets the handler as its result listener; the handler's onDone calls
        // submitQuestionChanges.
        val h = QuestChangeHandler(f = this)
        val dialog = QuestChangeConfirmDialog()
        dialog.resultListener = h
        dialog.show(parentFragmentManager, "quest_confirmation")
    }

    open fun submitQuestionChanges() {
        val oldUser = AppTaskHandler.getInstance().user as User
        when {
            // While the last training week is not available, nothing is saved; a TaskRunnable with
            // the week-planning message is posted after 200 ms instead.
            !oldUser.ggetLastTW().isAvailable -> {
                Handler().postDelayed(
                    TaskRunnable(
                        this,
                        R.string.questSaveChangesDuringWeekPlanning,
                        6
                    ),
                    200L
                )
            }
            // A non-null current day blocks saving the same way, with the training-running
            // message.
            TrainingPlanInfo.currentDay(oldUser.trainData) != null -> {
                Handler().postDelayed(
                    TaskRunnable(
                        this,
                        R.string.questSaveChangesTrainingRunning,
                        6
                    ),
                    200L
                )
            }
            else -> {
                // prepareSave runs before the properties are collected, so whatever it writes to
                // the edited user is part of the diff.
                prepareSave()
                val stateHolder = AppStateHolder.getInstance()
                val prevUser = AppTaskHandler.getInstance().user as User
                val user = stateHolder.orCreateUser
                val c = requireContext()

                // Tracked properties that differ between the stored and the edited user
                val trackingContext = requireContext()
                val oldProperties = OnboardingTracker.collectProperties(prevUser, trackingContext)
                val newProperties = OnboardingTracker.collectProperties(user, trackingContext)
                val differences = LinkedHashMap<String, Any?>()
                // Each key of either map is visited once. Example: old goal "lose" and new goal
                // "gain" store mapped old_goal = lose and mapped goal = gain; a value missing on
                // one side only adds the other side's entry.
                for (key in (oldProperties.keys.asSequence() + newProperties.keys.asSequence()).distinct()) {
                    val oldValue = oldProperties[key]
                    val newValue = newProperties[key]
                    if (oldValue != newValue) {
                        Log.d("MixpanelOnboarding", "Found difference ($key): $oldValue -> $newValue")
                        if (oldValue != null) {
                            differences[OnboardingTracker.mapKey("old_$key")] = oldValue
                        }
                        if (newValue != null) {
                            differences[OnboardingTracker.mapKey(key)] = newValue
                        }
                    }
                }
                changedFields = differences

                val h = QuestChangeHandler(this)
                val errorCallback = RequestCallback(this, context, 4)
                // The request sends the edited user's deepClone with trainingPlan nulled. The
                // success path runs through ResponseHandler into QuestChangeHandler h, and
                // failures run through RequestErrorHandler with RequestCallback.
                val userCopy = AppStateHolder.getInstance().orCreateUser.deepClone()
                userCopy.trainData.trainingPlan = null
                val responseListener = ResponseHandler(9, h, c)
                val root = Endpoints.questionCatalogChangeUrl
                UiHelper.logUserState("questionCatalogChange")
                val url = DrataVioApi.resolveUrl(root)
                val headers = MiscUtils.createContentTypeHeaders("application/vnd.example.user.v2+json;charset=UTF-8")
                headers.putAcceptLanguage(Locale.getDefault().language)
                headers.putAuthHeader(buildCredentials())
                val errorHandler = RequestErrorHandler(errorCallback, url, true)
                MultiStateHolder.addToRequestQueue(
                    UserJsonRequest(
                        1,
                        url,
                        QuestionCatalogChangeResponse::class.java,
                        userCopy,
                        responseListener,
                        errorHandler,
                        headers
                    ),
                    true
                )
            }
        }
    }

    /**
     * Subclass hook run on the save path before the tracked properties are collected.
     */
    abstract fun prepareSave()

    abstract fun requiresValidation(): Boolean
    abstract fun refreshContent()
    /**
     * Called by QuestChangeHandler after the server response and analytics, only while the
     * fragment is added.
     */
    abstract fun onSaveFinished()

    /**
     * Final with an empty body, so subclasses cannot react to this callback.
     */
    final override fun onCleared() {}

    companion object {
        @JvmStatic
        fun resetPlanChangeable() {
            AppStateHolder.getInstance().orCreateUser.also { user ->
                b4_2.k(
                    user,
                    AppTaskHandler.getInstance().user as User
                )
                user.miscData.addProps[MiscData.planCanBeChangedKey] = false
                AppStateHolder.getInstance().storeUser(user = user)
            }
        }
    }
}
