/*
 * Runs a full-screen dialog for editing one questionnaire answer, chosen by the "questId" argument
 * and shown by a QuestFragment in a child fragment. Answer changes arriving at least 500 ms after
 * construction replace the toolbar's navigation icon with save and discard buttons, mark the
 * user's plan as changeable, and log the answer. prepareSave shows the toolbar progress.
 * onSaveFinished hides it, hands the task handler's user to the presenter's fragment for a
 * refresh, and dismisses the dialog. questPage is reported to the base class as the change type.
 */
package app.quest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.callbacks.AppUtils
import app.callbacks2.OnboardingQuestionLogger
import app.core.AppTaskHandler
import app.onboarding4.EdgeToEdgeUtils
import app.quest2.QuestFragment
import app.questionnaire.QuestAnswerType
import app.util2.AppStateHolder
import de.talmeria.common.data.User
import de.talmeria.common.data.user.MiscData
import de.pelnomex.tim.mfc.R
import java.io.Serializable
import profile2.ReloadCallback

class QuestSingleDialog : QuestChangeFragment(R.layout.fragment_quest_single_quest) {

    var questPresenter: ReloadCallback? = null
    var questPage = -1
    var questId: QuestAnswerType = QuestAnswerType.UNKNOWN
    /**
     * The user is read once when the object is constructed, and answer changes write their flag
     * into this same instance.
     */
    val user: User = AppStateHolder.getInstance().getOrCreateUser()
    /**
     * Construction time is the reference point for the 500 ms guard in onAnswerChanged.
     */
    val createdAtMillis: Long = System.currentTimeMillis()

    override val changeType: Int get() {
        return questPage
    }

    override fun onSaveFinished() {
        toolbarViews?.setProgressVisible(false)
        questPresenter?.fragment?.let {
            it.user = AppTaskHandler.getInstance().user
            it.updateContent()
        }
        dismiss()
    }

    override fun prepareSave() {
        toolbarViews.setProgressVisible(true)
    }

    override fun requiresValidation(): Boolean {
        return false
    }

    override fun refreshContent() {
        toolbarViews?.setProgressVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG)
        // Bundle.getInt returns 0 for a missing key, so -1 remains only when there are no
        // arguments at all.
        questPage = arguments?.getInt("questPage") ?: -1

        val questIdSerializable = arguments?.getSerializable("questId")
        // A missing value, or a value of any other type, falls back to UNKNOWN.
        questId = if (questIdSerializable is QuestAnswerType) questIdSerializable else QuestAnswerType.UNKNOWN
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        EdgeToEdgeUtils.applyEdgeToEdge(null, window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! requires the base class to inflate the layout passed to its constructor; a null
        // view throws here.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        val containerGroup = view.findViewById<View>(R.id.singleQuestContent) as ViewGroup
        // Navigation uses handler code 2; onAnswerChanged later adds code 0 for save and code 1
        // for discard.
        toolbarViews.setNavigationListener(QuestClickHandler(this, 2))
        setTitle("")
        val questFragment = QuestFragment.create(
            questId.getAnswer(user),
            this,
            questId,
            true,
            false,
            false
        )

        val supportFragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace with the tag "questContent" keeps a single quest fragment in the container, even
        // if this runs again.
        fragmentTransaction.replace(R.id.singleQuestContent, questFragment, "questContent")
        fragmentTransaction.commit()

        // Insets are applied to the overlay app bar and to the scroll view, each passed as a
        // one-element list.
        EdgeToEdgeUtils.applyInsetsListener(
            view,
            AppUtils.singletonList2(view.findViewById(R.id.overlayAppBar)),
            AppUtils.singletonList2(view.findViewById(R.id.singleQuestScroll))
        )

        return view
    }

    override fun onAnswerChanged(answer: Serializable?) {
        // Changes reported within 500 ms of construction are ignored; for example, a change at 300
        // ms returns here and leaves the toolbar and the user unchanged.
        if (System.currentTimeMillis() - createdAtMillis < 500) {
            return
        }

        (toolbarViews.toolbar as Toolbar).navigationIcon = null
        val saveText = getString(R.string.save)
        toolbarViews.setRightButton(saveText, QuestClickHandler(this, 0))

        val discardText = getString(R.string.discard)
        val discardListener = QuestClickHandler(this, 1)
        val leftButton = toolbarViews.leftButton as Button
        leftButton.visibility = View.VISIBLE
        leftButton.text = discardText
        leftButton.setOnClickListener(discardListener)

        // addProps is created on first use so that the put below never runs on null.
        if (user.miscData.addProps == null) {
            user.miscData.addProps = HashMap()
        }
        user.miscData.addProps.put(MiscData.planCanBeChangedKey, true)
        OnboardingQuestionLogger.logQuestionAnswer(questId, user, answer, false)
    }
}
