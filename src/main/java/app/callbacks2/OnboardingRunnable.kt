/*
 * Advances the onboarding questionnaire after a Next click, or re-enables clicks, depending on
 * `kind`. Kind 0 validates the current answer and logs and tracks it. It then moves to the next
 * question or category and saves the new position to preferences. Any other kind just turns clicks
 * back on and refreshes the Next button.
 */
package app.callbacks2

import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import app.questionnaire.QuestAnswerType
import app.ui3.QuestSequence
import app.network3.DelegatingWrapper
import analytics.onboarding.OnboardingTracker
import app.util4.ExceptionUtils
import java.io.Serializable

class OnboardingRunnable(val activity: OnboardingActivity, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val sequenceLogic: QuestSequence = activity.sequenceLogic
                // Captured before the question number is incremented, so logging and tracking
                // refer to the question just answered.
                val currentAnswerType: QuestAnswerType = sequenceLogic.currentAnswerType()
                try {
                    val sValue: String = activity.validator!!.checkValidity()
                    // An empty string from checkValidity means valid; any other text is the
                    // message shown to the user.
                    if (sValue.length == 0) {
                        val serializable: Serializable? = activity.validator!!.answer
                        val user2 = AppTaskHandler.getInstance().second as User?
                        OnboardingQuestionLogger.logQuestionAnswer(currentAnswerType, user2, serializable, true)
                        if (serializable != null) {
                            // A null answer is still logged but not sent to tracking.
                            OnboardingTracker.sendQuestAnswer(currentAnswerType, serializable, activity)
                        }
                    } else {
                        val sValue2: String? = activity.validator!!.checkValidity()
                        ExceptionUtils.makeTextToast(activity, sValue2!!, 1, null, 1).show()
                        // The question stays; clicks are enabled again so the answer can be fixed
                        // and sent.
                        activity.clicksEnabled = true
                        return
                    }
                } catch (exception: Exception) {
                    // An exception during validation or logging is only printed, and the code
                    // still advances to the next question.
                    exception.printStackTrace()
                }

                DelegatingWrapper.cachedInstance = null
                val nextQuestionClick2: OnboardingAction
                val sequenceLogic2: QuestSequence = activity.sequenceLogic
                // For example, at question 2 of category 1, this becomes question 3. If that
                // yields UNKNOWN, the position becomes question 0 of category 2 and the category
                // is advanced instead.
                sequenceLogic2.questionNumber++
                if (sequenceLogic2.currentAnswerType() == QuestAnswerType.UNKNOWN) {
                    sequenceLogic2.questionNumber = 0
                    sequenceLogic2.categoryNumber++
                    nextQuestionClick2 = OnboardingAction.UPDATE_CATEGORY
                } else {
                    nextQuestionClick2 = OnboardingAction.UPDATE_QUESTION
                }
                activity.logSequenceState("nextQuestionClick change=" + nextQuestionClick2, true)
                when (nextQuestionClick2) {
                    OnboardingAction.UPDATE_QUESTION -> activity.openQuestionFragment(true)
                    OnboardingAction.UPDATE_CATEGORY -> activity.advanceSequence()
                    else -> {}
                }
                val sequenceLogic3: QuestSequence = activity.sequenceLogic
                // Saved after navigation, so the stored numbers point at the question now on
                // screen.
                UiHelper.saveIntegerPreference("lastKatNumber", sequenceLogic3.categoryNumber)
                UiHelper.saveIntegerPreference("lastQuestNumber", sequenceLogic3.questionNumber)
            }
            else -> {
                val i = OnboardingActivity.START_INDEX
                // This branch restores click handling and recomputes the Next button state.
                activity.clicksEnabled = true
                activity.logSequenceState("enableClicks ended", false)
                activity.updateNextButtonState()
            }
        }
    }
}
