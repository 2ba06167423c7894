/*
 * Binds rows for two kinds of list, chosen by mode: mode 0 shows the entries of one MfcStat as
 * date and weight rows, and mode 1 shows a mixed quest summary from a LinkedList of
 * BaseFooterItem. In mode 1, getItemViewType maps each item class to a view type from 0 to 4,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the current
 * user in AppStateHolder or the saved user in SavedUserHolder. The companion holds two TextView
 * references shared by every instance; the deload row sets them on attach and on bind and clears
 * them on detach, and updateDeloadText writes into them. getDeloadWeekIndex briefly puts the saved
 * user's training plan into the given user to compute the next deload index, then restores it.
 */
package app.profile.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import de.talmeria.common.data.User
import de.talmeria.common.data.user.MfcStat
import de.talmeria.common.data.user.MiscData
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

import ka.h1_2
import ka.i0_2

import app.quest.BaseFooterItem
import app.quest.BundleSource
import app.quest.SectionHeaderItem
import app.quest.SectionFooterItem
import app.quest.SpacerItem
import app.quest.AccountFooterItem
import app.quest.QuestItemViewHolder
import app.quest.FocusStrengthViewHolder
import app.quest.QuestSummaryViewHolder
import app.quest.PlaceholderViewHolder
import app.quest.ButtonViewHolder
import app.quest.ActionClickListener
import app.quest.DeloadToggleListener

import app.callbacks2.OnboardingQuestionLogger
import app.ui.adapter.MultiTypeAdapter as WeightFormatter
import app.quest2.QuestInfo
import app.settings.ui.CheckedChangeHandler
import app.core.AppTaskHandler as SavedUserHolder
import app.util.Util
import app.util2.AppStateHolder
import app.profile.ui.BodyStatDetailFragment as StatDetailScreen
import app.network2.ServerConfig
import app.tracking.UiHelper
import io.training.DayClickListener
import analytics.json.FeatureTag

/**
 * Modi:
 * - 0: Gewichtsverlauf eines MfcStat
 * - 1: Quest-Zusammenfassung aus einer LinkedList
 */
class QuestSummaryAdapter private constructor(
    val mode: Int,
    pContext: Context,
    val source: Any, // Modus 0: Context, Modus 1: BundleSource
    @JvmField
    val host: Any, // Modus 0: StatDetailScreen, Modus 1: Activity
    @JvmField
    val items: Serializable,
    pPos: Int
) : i0_2() {

    companion object {
        /**
         * Shows the accept and cancel buttons in the fragment tagged mdQuestChangeFragment and
         * sets planCanBeChangedKey to true in the user's addProps. The fragment and its view are
         * force-unwrapped, so the fragment must be added and its view created before this call, or
         * a NullPointerException is thrown.
         */
        @JvmStatic
        fun showQuestChangeButtons(user: User, act: CoreAct) {
            val acceptButton =
                act.supportFragmentManager.findFragmentByTag("mdQuestChangeFragment")!!.view!!.findViewById<MaterialButton>(
                    R.id.acceptQuestChangeButton
                )
            // The flag is set only when the accept button exists in that view; a missing cancel
            // button is skipped by the safe call.
            if (acceptButton != null) {
                acceptButton.visibility = View.VISIBLE
                act.supportFragmentManager.findFragmentByTag("mdQuestChangeFragment")!!.view!!.findViewById<ImageButton>(
                    R.id.cancelQuestChangeButton
                )?.visibility = View.VISIBLE
                // addProps is created on first use so that the put below has a map to write into.
                if (user.miscData.addProps == null) {
                    user.miscData.addProps = HashMap()
                }
                user.miscData.addProps[MiscData.planCanBeChangedKey] = true
            }
        }

        /**
         * Computes the next deload index against the saved user's plan while keeping the rest of
         * the given user's data: the plan reference is swapped in, Util.getIdOfNextDeload runs,
         * and the new plan is put back. The swap changes the user in place, so any other code that
         * reads this user's plan during the call sees the saved plan.
         */
        fun getDeloadWeekIndex(user: User): Int {
            val userOld = SavedUserHolder.getInstance().savedUser as User
            val oldTp = userOld.trainData.trainingPlan
            val newTp = user.trainData.trainingPlan
            user.trainData.trainingPlan = oldTp
            val nextDeloadIndex = Util.getIdOfNextDeload(user)
            // Restoring must come after the lookup; without it the user would keep the saved plan.
            user.trainData.trainingPlan = newTp
            return nextDeloadIndex
        }

        /**
         * Compares calendar days in ServerConfig.zone, so 08:00 and 22:00 on the same day there
         * match.
         */
        @JvmStatic
        fun isStatOnFirstLoginDay(i: Int, user: User): Boolean {
            val mfcStat = (user.miscData.mfcStats[i] as MfcStat).current.date
            val firstLogin = user.accountdata.firstLogin
            val tz = ServerConfig.zone
            // Both dates are cut to midnight in tz, and the result depends only on whether the two
            // millisecond values are equal.
            return Util.truncateToDay(mfcStat, tz).time == Util.truncateToDay(
                firstLogin,
                tz
            ).time
        }

        /**
         * These fields are shared across instances and read by updateDeloadText. Both are null
         * while no deload row is bound or attached.
         */
        var nextDeloadText: TextView? = null
        var currentDeloadText: TextView? = null
        /**
         * Fills the current-deload label with the week count of the saved plan, then sets the
         * next-deload label. It shows the help text when forceDeload is off, the current-week text
         * when the deload index is the last index of the saved plan, and otherwise the prefix with
         * the 1-based week. Example: with a 6-week saved plan, index 5 shows the current-week text
         * and index 2 shows week 3. currentDeloadText is force-unwrapped before nextDeloadText is
         * checked, so a deload row must be bound first.
         */
        @JvmStatic
        fun updateDeloadText(user: User, context: Context) {

            val tmpS: String = context.getString(R.string.nextDeloadText)
            currentDeloadText!!.text = context.getString(
                R.string.currentDeload,
                (SavedUserHolder.getInstance().savedUser as User).trainData.trainingPlan.size
            )
            // Used for logging only. This calls getIdOfNextDeload on the unswapped user, so the
            // value can differ from the index used below.
            Log.d(
                FeatureTag.UNKNOWN2.label,
                "updateNextDeloadTV: Util.getIdOfNextDeload(pUser)=" + Util.getIdOfNextDeload(user) + " pUser.getTrainData().getTrainingPlan().size()=" + user.trainData.trainingPlan.size
            )
            if (nextDeloadText == null) {
                return
            }
            if (!user.trainData.forceDeload) {
                nextDeloadText!!.setText(R.string.deloadHelp)
                return
            }

            val deloadWeekIndex = getDeloadWeekIndex(user)
            if (deloadWeekIndex == (SavedUserHolder.getInstance().savedUser as User).trainData.trainingPlan.size - 1) {
                nextDeloadText!!.setText(R.string.deloadCurrentWeek)
                return
            }
            // The index is 0-based, so 1 is added for display.
            nextDeloadText!!.text = context.getString(
                R.string.connector2_space,
                tmpS,
                Integer.toString(deloadWeekIndex + 1)
            )
        }
    }

    /**
     * Built once in init from the constructor context and reused for every inflate.
     */
    val mInflater: LayoutInflater
    val pos: Int

    /**
     * Mode 0: the context also serves as the source, the detail screen is the host, and the stat
     * itself is the items.
     */
    constructor(
        pContext: Context,
        pMfcStats: StatDetailScreen,
        pStatCase: MfcStat,
        pPos: Int
    ) : this(0, pContext, pContext, pMfcStats, pStatCase, pPos) {
    }

    /**
     * Mode 1: the activity is both the context and the host, which lets binding cast host to
     * Activity; the quest list is the items.
     */
    constructor(
        pFragment: FragmentActivity,
        pMods: LinkedList<BaseFooterItem>,
        pPos: Int,
        pQuestsNum: BundleSource
    ) : this(1, pFragment, pQuestsNum, pFragment, pMods, pPos) {
    }

    /**
     * In mode 1, each item class maps to a fixed type that both onCreateViewHolder and
     * onBindViewHolder depend on. A question is 0, a section header (deload row) is 1, a section
     * footer (email row) is 2, an account footer (reset row) is 3 and a spacer (focus strength
     * row) is 4. Any other item gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        when (mode) {
            0 -> {
                // Mode 0 has only one kind of row.
                return 0
            }

            else -> {
                val tmp: BaseFooterItem? =
                    (items as LinkedList<BaseFooterItem>)[position]
                if (tmp is OnboardingQuestionLogger) {
                    return 0
                } else if (tmp is SectionHeaderItem) {
                    return 1
                } else if (tmp is SectionFooterItem) {
                    return 2
                } else if (tmp is AccountFooterItem) {
                    return 3
                } else if (tmp is SpacerItem) {
                    return 4
                }
            }
        }
        return -1
    }

    /**
     * Mode 0 ignores viewType. In mode 1 the type selects the layout and the holder class, and
     * onBindViewHolder later checks that holder class to decide how to fill the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): h1_2 {
        when(mode) {
            0 -> {
                val view: View = mInflater.inflate(R.layout.mdprofilebodystatdetail_item, parent, false)
                return BodyStatDetailViewHolder(view)
            }
            else -> when (viewType) {
                0 -> {
                    val view: View = mInflater.inflate(R.layout.questsummary_item_quest, parent, false)
                    return QuestItemViewHolder(this, view) //ViewHolder groups the info for a single row of list items
                }

                1 -> {
                    val view: View = mInflater.inflate(R.layout.questsummary_item_deload, parent, false)
                    val viewHolder = PlaceholderViewHolder(view)
                    // headingText holds the whole deload container here; binding later looks up
                    // the switch, the button and both texts inside it.
                    viewHolder.headingText = view.findViewById<View>(R.id.dlholderparent)
                    // The shared deload text fields point at this row only while it is attached.
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            nextDeloadText = v.findViewById(R.id.tVnextDeload)
                            currentDeloadText = v.findViewById(R.id.tVcurrentDeload)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            // Clears the fields only if they still point at this row, so detaching
                            // an old row does not wipe a newer one that attached first.
                            if (currentDeloadText === v.findViewById<TextView>(R.id.tVcurrentDeload)) {
                                nextDeloadText = null
                                currentDeloadText = null
                            }
                        }
                    })
                    return viewHolder
                }

                2 -> {
                    val view: View =
                        mInflater.inflate(R.layout.questsummary_item_changemail, parent, false)
                    return QuestSummaryViewHolder(view)
                }

                3 -> {
                    val view: View =
                        mInflater.inflate(R.layout.questsummary_item_reset, parent, false)
                    val viewHolder = ButtonViewHolder(view)
                    // The reset and full-save buttons are stored in the generic heading and label
                    // slots; binding gives them action codes 2 and 3.
                    viewHolder.headingText =
                        view.findViewById<View>(R.id.btnAccSettingsResetFake) as MaterialButton
                    viewHolder.labelText =
                        view.findViewById<View>(R.id.btnAccSettingsFullSave) as TextView
                    return viewHolder
                }

                4 -> {
                    val view: View = mInflater.inflate(
                        R.layout.questsummary_item_focus_strength,
                        parent,
                        false
                    )
                    return FocusStrengthViewHolder(view)
                }

                else -> {
                    // An unknown type (-1) gets a question holder with no view.
                    val view: View? = null
                    return QuestItemViewHolder(this, view)
                }
            }
        }
    }

    /**
     * Mode 0 formats the entry at position as a date and a weight in the stat's unit, and attaches
     * click and long-click listeners that carry the position. Mode 1 branches on the holder class
     * that onCreateViewHolder chose for the view type.
     */
    override fun onBindViewHolder(viewHolder: h1_2, position: Int) {
        when (mode) {
            0 -> {
                val tmp: MfcStat = items as MfcStat

             // Prepare the item that is in the position that is now stored in the ViewHolder for it.
                val vH = viewHolder as BodyStatDetailViewHolder
                // Each entry in data must be a WeightDate; any other type throws
                // ClassCastException.
                val tmpStat = tmp.data[position] as WeightDate
                val date = UiHelper.formatDate(tmpStat.date)
                val weight = WeightFormatter.formatWeight(tmp.unit, tmpStat.weight, true)
                vH.nameView.text = date
                vH.valueView.text = weight
                vH.lineParent.setOnClickListener(DayClickListener(this, position, 5))
                vH.lineParent.setOnLongClickListener(
                    ItemLongClickListener(
                        this, position, 0
                    )
                )
            }
            else -> {
                // This cast is valid only in mode 1, where the constructor stores the activity as
                // host.
                val pContext: Activity = host as Activity
                if (viewHolder is QuestItemViewHolder) {
// Set the heading to the title of the quest and the text to its answer.
                    val currQuestHolderLocal = viewHolder
                    val currAnswerAL: LinkedList<BaseFooterItem> =
                        items as LinkedList<BaseFooterItem>
                    val currQuesAns = currAnswerAL[position]
                    val u = AppStateHolder.getInstance().currentUser
                    val qDB: OnboardingQuestionLogger = currQuesAns as OnboardingQuestionLogger
                    val qNumDb = qDB.a
                    val titleInfo = QuestInfo.getQuestInfoById(qNumDb)
                    // A question id without a QuestInfo shows a placeholder heading instead of
                    // failing.
                    currQuestHolderLocal.headingText.text =
                        if (titleInfo != null) pContext.getString(titleInfo.titleRes) else "<missing QuestInfo>"
                    // Stays as the placeholder when no QuestInfo exists for the id.
                    var answerText: String? = "<missing QuestInfo>"
                    // If reading or formatting the current user's answer throws, the saved user's
                    // answer is passed together with the current user to
                    // OnboardingQuestionLogger.c. That answer is then formatted instead and the
                    // exception is reported. An exception thrown inside this fallback is not
                    // caught.
                    try {
                        val answerto = qNumDb.getAnswer(u)
                        val answerContext = currQuestHolderLocal.x.context
                        val answerInfo = QuestInfo.getQuestInfoById(qNumDb)
                        if (answerInfo != null) {
                            answerText = answerInfo.getBeautifulAnswer(
                                answerContext.resources,
                                answerto,
                                u
                            )
                        }
                    } catch (err_temp: Exception) { // Fallback: Antwort des gespeicherten Users verwenden
                        val answerto2 =
                            qNumDb.getAnswer(SavedUserHolder.getInstance().savedUser as User)
                        OnboardingQuestionLogger.c(
                            qNumDb,
                            u,
                            answerto2,
                            false
                        )
                        val answerContext = currQuestHolderLocal.x.context
                        val answerInfo = QuestInfo.getQuestInfoById(qNumDb)
                        if (answerInfo != null) {
                            answerText = answerInfo.getBeautifulAnswer(
                                answerContext.resources,
                                answerto2,
                                u
                            )
                        }
                        UiHelper.reportCrash(
                            err_temp,
                            "getAnswer oder get beautanswer "
                                    + qNumDb + " ging nicht bei inapp questionaire: "
                        )
                    }
                    currQuestHolderLocal.text.text = answerText
                } else if (viewHolder is PlaceholderViewHolder) {
                    val questholder2 = viewHolder
                    val deloadView = questholder2.headingText
                    val u2 = AppStateHolder.getInstance().currentUser
                    // These are set on every bind as well as on attach, so updateDeloadText below
                    // writes into this row even before it is attached.
                    nextDeloadText = deloadView.findViewById(R.id.tVnextDeload)
                    currentDeloadText = deloadView.findViewById(R.id.tVcurrentDeload)
                    updateDeloadText(u2, pContext)
                    val deloadSwitchLocal: SwitchMaterial =
                        deloadView.findViewById(R.id.switchDeload)
                    val deloadButton: MaterialButton =
                        deloadView.findViewById(R.id.btnChangeDeloadTiming)
                    deloadButton.setOnClickListener(
                        ActionClickListener(
                            this,
                            0
                        )
                    )
                    // Both controls are made visible first because a recycled row may have its
                    // button hidden from an earlier bind; the button is hidden again when
                    // forceDeload is off.
                    deloadButton.visibility = View.VISIBLE
                    deloadSwitchLocal.visibility = View.VISIBLE
                    if (u2.trainData.forceDeload) {
                        deloadSwitchLocal.isChecked = true
                    } else {
                        deloadSwitchLocal.isChecked = false
                        deloadButton.visibility = View.GONE
                    }
                    deloadSwitchLocal.setOnCheckedChangeListener(
                        DeloadToggleListener(
                            this,
                            u2,
                            deloadButton
                        )
                    )
                    // Uses the saved user, not the current one. If that user's last training week
                    // is a deload week with at least one finished training, the whole row is
                    // dimmed, both controls are disabled, and a tap on the row runs action 1.
                    val u = (SavedUserHolder.getInstance().savedUser as User)
                    // Deload-Woche läuft bereits: Einstellungen sperren
                    if (u.ggetLastTW().isDeload
                        && ExerciseHelper.countFinishedTrainings(u.ggetLastTW()) > 0
                    ) {
                        val outValue = TypedValue()
                        // Read through TypedValue so that the resource's float value is used
                        // directly as the alpha.
                        pContext.resources.getValue(
                            R.dimen.disabledAlpha,
                            outValue,
                            true
                        )
                        deloadView.alpha = outValue.float
                        deloadView.setOnClickListener(
                            ActionClickListener(this, 1)
                        )
                        deloadSwitchLocal.isEnabled = false
                        deloadButton.isEnabled = false
                    }
                } else if (viewHolder is QuestSummaryViewHolder) {
                    val emailHolder = viewHolder
                    emailHolder.headingText.setText(R.string.accountName)
                    // Shows the saved user's email, not the current user's.
                    emailHolder.text.text = (SavedUserHolder.getInstance().savedUser as User).email
                } else if (viewHolder is ButtonViewHolder) {
                    val deleteHolder = viewHolder as ButtonViewHolder
                    deleteHolder.labelText.setOnClickListener(
                        ActionClickListener(
                            this,
                            3
                        )
                    )
                    deleteHolder.headingText.setOnClickListener(
                        ActionClickListener(
                            this,
                            2
                        )
                    )
                } else if (viewHolder is FocusStrengthViewHolder) {
                    val fsH = viewHolder
                    // The old listener is removed first, so setting the switch state from data
                    // does not trigger it.
                    fsH.strengthSwitch.setOnCheckedChangeListener(null)
                    val u: User? = AppStateHolder.getInstance().currentUser
                    // currentUser is force-unwrapped here. The switch is on only when the
                    // additional goals contain exactly this string.
                    val addGoals = u!!.currentGoalDetail.addGoals
                    fsH.bindFocusStrength(
                        addGoals != null && addGoals.contains("Stärker werden")
                    )
                    // Reattached only after the switch state has been set from data.
                    fsH.strengthSwitch.setOnCheckedChangeListener(
                        CheckedChangeHandler(
                            4,
                            viewHolder
                        )
                    )
                }
            }
        }
    }

    /** Rebinds every row (a question row's click, after its edit dialog is shown). */
    fun refresh() = notifyDataSetChanged()

    /**
     * Mode 0 counts the stat's entries and mode 1 counts the list's items; items must have the
     * type that the mode expects.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> { //TODO nicht schön. sollte anders gelsöst werden
                (items as MfcStat)
                return items.data.size
            }

            else -> {
                return (items as LinkedList<BaseFooterItem>).size
            }
        }
    }

    init { // Initialize variables
        this.pos = pPos
        // pContext is the activity in mode 1 and the given context in mode 0.
        mInflater = LayoutInflater.from(pContext)
    }
}
