/*
 * Confirms a plan change, wording the message according to how the stored user and the edited user
 * differ. onCreate compares the user from AppStateHolder with the one from AppTaskHandler to set
 * weekChangeType, and getMessage and isYesHighlighted read that value, so both depend on onCreate
 * having run first. When nothing differs, the dialog dismisses itself straight away through
 * dismissAndNotify.
 */
package app.quest

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.core.AppTaskHandler
import app.headers.PlanUpdateType
import app.util2.AppStateHolder
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmDialogFragment

class QuestChangeConfirmDialog : ConfirmDialogFragment() {

    /**
     * This is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weekChangeType: PlanUpdateType

    override fun getMessage(): SpannedString {
        val messageText = SpannableStringBuilder()
        val changeMessage: String
        // changeMessage must be definitely assigned, so this when has to cover every
        // PlanUpdateType entry; adding an entry without a branch here stops compilation.
        when (weekChangeType) {
            PlanUpdateType.NO_CHANGE -> changeMessage =
                getString(R.string.quest_change_confirmation_no_change)
            PlanUpdateType.REPLACE_WEEK -> changeMessage =
                getString(R.string.quest_change_confirmation_replace_week)
            PlanUpdateType.MODIFY_WEEK_BUT_KEEP_FINISHED_DAYS -> changeMessage =
                getString(R.string.quest_change_confirmation_modify_week)
            PlanUpdateType.CREATE_NEXT_TRAINING_WEEK -> changeMessage =
                getString(R.string.quest_change_confirmation_create_next_week)
            PlanUpdateType.ADD_TRAINING_DAYS -> changeMessage =
                getString(R.string.quest_change_confirmation_add_training_days)
        }
        messageText.append(changeMessage)
        return SpannedString(messageText)
    }

    override fun getTitle(): String {
        return getString(R.string.questChangeConfirmationTitle)
    }

    override fun getNoButtonText(): String {
        return getString(R.string.action_cancel)
    }

    override fun getYesButtonText(): String {
        return getString(R.string.questChangeConfirmationYes)
    }

    override fun isYesHighlighted(): Boolean {
        // Only NO_CHANGE and REPLACE_WEEK get an emphasized yes button; the three other types
        // return false.
        return when (weekChangeType) {
            PlanUpdateType.NO_CHANGE -> true
            PlanUpdateType.REPLACE_WEEK -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val oldUser = AppStateHolder.getInstance().orCreateUser
        val newUser = AppTaskHandler.getInstance().user
        weekChangeType = PlanUpdateType.determineType(oldUser, newUser)

        // For NO_CHANGE the dialog closes from onCreate, so the user never has to confirm
        // anything.
        if (weekChangeType == PlanUpdateType.NO_CHANGE) {
            dismissAndNotify()
        }
    }
}
