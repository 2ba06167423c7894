/*
 * Handles selections for two spinners of the chart builder, with the mode fixed by the constructor
 * used. Kind 0, the category spinner, keeps the fragment and root view. It clears or fills the
 * pref's exercise and muscle, then has the fragment rebuild the exercise or muscle spinner. Kind 1
 * keeps the shown labels and a muscle flag, and maps the chosen label back to a muscle or exercise
 * ID by linear search.
 */
package alteno

import android.view.View
import android.widget.AdapterView
import app.common.ExerciseCatalogs
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.user.ChartPref
import labels.ScopeFactory

class ChartSpinnerListener : AdapterView.OnItemSelectedListener {
	val kind: Int
    val target: Any
    val extra: Any?
    val chartPref: ChartPref?

	constructor(type: AlteNoBuildChartFragment, cP: ChartPref, viewgroup: View) {
		kind = 0
		target = viewgroup
		extra = type
		chartPref = cP
	}

	constructor(exList: ArrayList<String>, isMuscle: Boolean, cP: ChartPref) {
		kind = 1
		target = exList
		extra = isMuscle
		chartPref = cP
	}


    override fun onItemSelected(a: AdapterView<*>?, b: View?, post: Int, d: Long) {
        when (kind) {
            Companion.TYPE_CATEGORY_SPINNER -> {
                val cP = chartPref!!
                //Kategorie: Trainingswoche, Übung oder Muskel
                when (post) {
                    0 -> {
                        cP.exID = null
                        cP.muscle = null
                    }
                    1 -> {
                        // An exercise chosen earlier is kept. Otherwise ID 0 is set so the
                        // exercise spinner has a pref to build from.
                        if (cP.exID == null) cP.exID = 0
                        cP.muscle = null
                    }
                    2 -> {
                        cP.exID = null
                        // Muscle.Abs is the default only when no muscle was chosen before.
                        if (cP.muscle == null) cP.muscle = Muscle.Abs
                    }
                }
                (extra as AlteNoBuildChartFragment).buildExerciseOrMuscleSpinner(target as View, cP)
            }
            Companion.TYPE_CHART_EX_MUSCLE -> onChartExMuscleSelected(post)
        }
    }

	/**
	 * Neither mode changes the pref when the selection is cleared.
	 */
	override fun onNothingSelected(a: AdapterView<*>?) {
		when (kind) {
			Companion.TYPE_CATEGORY_SPINNER -> {}
			Companion.TYPE_CHART_EX_MUSCLE -> {}
		}
	}

	private fun ignoreSelection(s: AdapterView<*>) {
	}

	private fun ignoreDeselection(s: AdapterView<*>) {
	}

	private fun onChartExMuscleSelected(position: Int) {
		AlteNoBuildChartFragment.selectionCount++
		//initial gets triggered immediately on initialization -> ignore
		if (AlteNoBuildChartFragment.selectionCount <= 1) return
		val label = (target as ArrayList<String>)[position]
		val isMuscle = extra as Boolean
		//Exercise oder Muscle setzen
		if (isMuscle) {
			for (m in Muscle.values()) {
				// Muscles are matched by localized name; a label with no match throws
				// IllegalArgumentException.
				if (ScopeFactory.localizedMuscleName(m, null).equals(label)) {
					chartPref!!.muscle = m
					return
				}
			}
			throw IllegalArgumentException("Muscle with localized name " + label + "does not exist")
		} else {
			// If no catalog exercise has this default title, exID is set to -1.
			var exID = -1
			val allExercises = ExerciseCatalogs.currentCatalog().fullCatalog
			for (ex in allExercises) {
				val currentLabel: String = ExerciseCatalogs.exerciseTitleDefault(ex)
				if (label.equals(currentLabel)) {
					exID = ex.newID
					break
				}
			}
			chartPref!!.exID = exID
		}
	}

	companion object {
		private const val TYPE_CHART_EX_MUSCLE = 1
		private const val TYPE_CATEGORY_SPINNER = 0
	}
}
