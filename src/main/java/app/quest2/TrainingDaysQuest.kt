/*
 * Lets the user set how many days they can train and whether those days are flexible or fixed
 * weekdays. onCreate loads the previous TrainingDaysSelection into flexible, availableDays and
 * selectedDays. The pager shows a flexible page (0) or a fixed-days page (1) and is switched by
 * OptionsChangeListener, which then calls saveSelection to write these fields back as the answer.
 * getValidationError checks availableDays against getDayRange.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import de.talmeria.common.data.TrainingDaysSelection
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButton
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SplitType
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import training6.TrainingDaysPagerAdapter
import java.time.DayOfWeek

/**
 * Quest for the number of training days and, if not flexible, the fixed training days of the week.
 */
class TrainingDaysQuest : QuestFragment(), TrainingDaysHost {

    /**
     * Public so that OptionsChangeListener can switch pages; assigned in onCreateView.
     */
    lateinit var contentPager: ViewPager2
    var flexible: Boolean = false

    var availableDays = 0
    var selectedDays = listOf<ValueSet>()


    companion object {

        // days: Mon,Tue,Wed,Thu,Fri,Sat,Sun
        // value: day index, name resource id
        val DAY_OPTIONS = arrayOf(
            DayOfWeek.MONDAY to ValueSet(0, R.string.monday, 0),
            DayOfWeek.TUESDAY to ValueSet(1, R.string.tuesday, 0),
            DayOfWeek.WEDNESDAY to ValueSet(2, R.string.wednesday, 0),
            DayOfWeek.THURSDAY to ValueSet(3, R.string.thursday, 0),
            DayOfWeek.FRIDAY to ValueSet(4, R.string.friday, 0),
            DayOfWeek.SATURDAY to ValueSet(5, R.string.saturday, 0),
            DayOfWeek.SUNDAY to ValueSet(6, R.string.sunday, 0)
        ).toMap()

    }


    override fun getValidationError(): String? {
        return when {
            // For example, during onboarding 1 day yields the minimum message and 7 days the
            // maximum message; the empty string means valid.
            availableDays < getDayRange().first -> getString(R.string.questTrainingDays_invalidAnswer_min)
            availableDays > getDayRange().last -> getString(R.string.questTrainingDays_invalidAnswer_max)
            else -> ""
        }
    }

    override fun isNextEnabled() = false

    override fun canGoBack(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (answer as TrainingDaysSelection).run {
            flexible = isFlexible
            availableDays = availableTrainingDays
            // A stored day list of any length other than 7 is ignored and leaves no days selected.
            val selected = position?.takeIf { it.size == 7 }
            selectedDays = if (selected != null) {
                // Keeps each weekday whose start index is marked 1 in the stored list.
                OnboardingQuestScreens.sortedWeekdays().filter {
                    selected[it.start] == 1
                }
            } else {
                emptyList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_quest_training_days, container, false)
        contentPager = view.findViewById(R.id.questTrainingDaysViewPager)
        contentPager.adapter = TrainingDaysPagerAdapter(this, 2)
        // Swiping is disabled so that the page always matches the flexible flag.
        contentPager.isUserInputEnabled = false // only programmatically set item
        val optionsButton = view.findViewById<OptionsButton>(R.id.questTrainingDaysFlexibleSelection)
        optionsButton.optionsChangedListener = OptionsChangeListener(this@TrainingDaysQuest)
        // right side is default if not flexible
        contentPager.setCurrentItem(if(flexible) 0 else 1, false)
        // Syncs the toggle with the restored state: selected means fixed days.
        optionsButton.setOptionsSelection(!flexible)
        return view
    }

    fun getDayRange(): IntRange {
        // onboarding requires at least two training days, otherwise one suffices
        return if (onboarding) IntRange(2, 6) else IntRange(1, 6)
    }


    /**
     * Stores the current selection as answer and resets a split preference that doesn't fit the number of days.
     */
    internal fun saveSelection() {
        // not flexible: array of 7 bits for the checked days
        val position = if(flexible) {
            null
        } else {
            IntArray(7).also { arr ->
                selectedDays.forEach { d ->
                    arr[d.start] = 1
                }
            }.toList()
        }

        setAnswer(TrainingDaysSelection(
            availableDays,
            position
        ))
        // A splitPreference of -1 is neither checked nor changed.
        if(user.trainData.splitPreference != -1) {
            // check if split is possible:
            val availableSplits = SplitType.SPLITS_PER_TRAINING_DAYS.getOrNull(availableDays)
            val previousSplitPreference = SplitType.findById(user.trainData.splitPreference)
            if(availableSplits != null && !availableSplits.contains(previousSplitPreference)) {
                user.trainData.splitPreference = SplitType.COACH.id
            }
        }
    }


}
