package app.clicks

import android.view.View
import android.widget.Toast
import app.callbacks2.OnboardingQuestionLogger
import app.callbacks2.QuestDialogFragment
import app.quest2.BaseQuestFragment
import app.core.AppTaskHandler
import app.util2.AppStateHolder
import de.talmeria.common.data.User
import de.talmeria.common.data.user.MiscData

/**
 * Click handler of dialog buttons; kind picks the button:
 * 1 is the next button of the weekly regeneration questions (FatigueQuestsFragment, extra: the
 * user): the answers, already written into the last training week, are saved, the next week is
 * requested with them (the week-end screens that came between, WeekEndFragment and its
 * NextButtonListener, are not in the tree) and the page closes.
 * 9 is the confirm button of a question editor (QuestDialogFragment, extra: the question step).
 * An answer the step finds invalid is refused with its message; a valid one is stored on the user
 * being edited, the plan is marked changeable, the summary page is told and the editor closes.
 */
class ButtonClickListener(val kind: Int, val target: Any, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val page = target as FatigueQuestsFragment
                AppTaskHandler.getInstance().saveUserLocalSync(extra as User, true)
                (page.requireActivity() as de.pelnomex.tim.pelnomex.mfc_act.CoreAct).requestNextTrainingWeek()
                page.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            9 -> {
                val dialog = target as QuestDialogFragment
                val step = extra as BaseQuestFragment
                val error = step.checkValidity()
                if (!error.isNullOrEmpty()) {
                    Toast.makeText(v.context, error, Toast.LENGTH_LONG).show()
                    return
                }
                val answer = step.answer
                val user = AppStateHolder.getInstance().getOrCreateUser()
                user.miscData.addProps[MiscData.planCanBeChangedKey] = true
                OnboardingQuestionLogger.logQuestionAnswer(dialog.quest, user, answer, false)
                dialog.questCallback?.onAnswerChanged(answer)
                dialog.dismiss()
            }
        }
    }
}
