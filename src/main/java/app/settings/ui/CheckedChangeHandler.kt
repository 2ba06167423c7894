/*
 * Reacts to a compound button's checked change with one of five actions picked by kind. Each
 * action casts target to the type it needs, so a kind given the wrong target throws
 * ClassCastException. Kinds 4 and above all take the last branch.
 */
package app.settings.ui

import android.widget.CompoundButton
import app.questionnaire.QuestAnswerType
import analytics.json.PrefKey
import app.exercise.view.CustomExerciseFragment
import app.training.ui.ExpandSettingsStore
import app.quest.FocusStrengthViewHolder
import app.quest.QuestWithAnswers
import app.muscle.volume.VolumeOverviewFragment
import com.google.android.material.chip.Chip
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection

    // kind selects which view this listener belongs to
    class CheckedChangeHandler(
        val kind: Int,
        val target: Any,
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            when (kind) {
            0 -> {
                val editor = (target as ExpandSettingsStore).preferences.edit()
                // clear() drops every stored entry in these preferences, so after apply only the
                // expanded flag remains.
                editor.clear()
                editor.putBoolean(PrefKey.KEY_EXERCISE_UI_EXPANDED.label, isChecked)
                editor.apply()
                val counter = ExpandSettingsStore.factory
                // Raised by one on each toggle, so 4 becomes 5.
                counter.intValue = counter.intValue + 1
            }
            1 -> {
                var chip = target as Chip
                val chipGroup = chip.C
                if (chipGroup != null) {
                    val chipSelection = (chipGroup as hh.f_2).y as ChipSelection
                    // Checking calls check, and unchecking calls uncheck with selectionRequired;
                    // notifyChanged runs only when that call returns true.
                    if (if (isChecked) chipSelection.check(chip) else chipSelection.uncheck(chip, chipSelection.selectionRequired)) {
                        chipSelection.notifyChanged()
                    }
                }
                // The chip's own listener B is passed the event even when the chip has no group.
                val listener = chip.B
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked)
                }
            }
            2 -> {
                val fragment = target as VolumeOverviewFragment
                fragment.updateMuscleView()
            }
            3 -> {
                val fragment = target as CustomExerciseFragment
                fragment.refreshViews()
                fragment.setupButtons()
            }
            else -> {
                val holder = target as FocusStrengthViewHolder
                holder.bindFocusStrength(isChecked)
                val bus = zr.d_2.b()
                val answerType = QuestAnswerType.FOCUS_STRENGTH
                // The list holds one label only while strengthButton is checked and is empty
                // otherwise; it is posted to the bus before answerListener is told.
                val arrayList = ArrayList<String>()
                if (holder.strengthButton.isChecked) {
                    arrayList.add("Stärker werden")
                }
                bus.e(QuestWithAnswers(answerType, arrayList))
                val listener = holder.answerListener
                if (listener != null) {
                    listener.onAnswersChanged(holder.currentAnswers())
                }
            }
        }
        }
    }
