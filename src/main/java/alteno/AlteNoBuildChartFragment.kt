/*
 * Builds the screen that creates or edits one weekly training chart. A ChartPref is created from
 * the "chartprefid" argument: it is blank when the id is -1 or past the end of the user's list,
 * and built from the stored pref otherwise. Spinners for category, exercise or muscle, value type
 * and calculation type write into that pref through their listeners. The category listener calls
 * buildExerciseOrMuscleSpinner again whenever the category changes. The save button's listener
 * receives the pref, the id, the user's list and the user.
 */
package alteno

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import app.onboarding4.EdgeToEdgeUtils
import app.tracking.BottomNavTab
import app.util4.CommonUtils
import analytics.json.FeatureTag
import elvoro.BaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.user.ChartPref
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import java.util.Collections
import labels.ScopeFactory

/**
 * Spinner Fragment zum Zusammenklicken der Benötigen Daten für einen
 * Chart in der AlteNo Section
 */
open class AlteNoBuildChartFragment() : BaseFragment(R.layout.fragment_mdstats_train_buildchart) {
    @JvmField val tag = FeatureTag.CHART_DATA.label

	/**
	 * The header stays visible on this screen.
	 */
	override fun isHeaderHidden(): Boolean {
		return false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		Log.d(tag, "TrainingStatBuildChart: onCreateView")
		val v = inflater.inflate(R.layout.fragment_mdstats_train_buildchart, container, false)
		val user = (AppTaskHandler.getInstance().second as User)
		//Chart initialisieren und Preferences laden
		val chartPrefID = arguments!!["chartprefid"] as Int
		var title = ""
		val chartPrefList = user.miscData.chartPrefs
		val chartPref: ChartPref
		//Creating Chart
		if (chartPrefID == -1 || chartPrefID >= chartPrefList.size) {
			chartPref = ChartPref(null, null, 0, 0)
			title = getString(R.string.training_stats_chart_create)
		} else {    //editing Chart
			chartPref = ChartPref(chartPrefList[chartPrefID])
			title = getString(R.string.training_stats_chart_change)
		}

		CommonUtils.configureToolbar(
			requireActivity(),
			title,
			BottomNavTab.TRAINING,
			R.id.nav_alteno,
			0,
			false
		)


		//Spinner "Location for Calc"
		Log.d(tag, "TrainingStatBuildChart: buildTrainStatSpinner chartPref=$chartPref")
		// The order of this list fixes the category positions used below and in
		// ChartSpinnerListener: 0 training week, 1 exercise, 2 muscle.
		val arrayList = ArrayList<String>()
		arrayList.add(getString(R.string.training_week_title))
		arrayList.add(getString(R.string.exercise))
		arrayList.add(getString(R.string.muscle))
		val adapter = ArrayAdapter<String>(context, R.layout.simple_spinner_item_md_background, arrayList)
		adapter.setDropDownViewResource(R.layout.simple_spinner_item_md_primary)
		val categorySpinner = v.findViewById<Spinner>(R.id.tStatSpinnerNewCat)
		categorySpinner.setAdapter(adapter)
		// If a pref has both an exercise and a muscle, the exercise category is shown. Passing
		// false selects the item without animation.
		if (chartPref.exID != null) categorySpinner.setSelection(1, false)
		else if ((chartPref.muscle != null)) categorySpinner.setSelection(2, false)
		else categorySpinner.setSelection(0, false)
		//Listener auf Spinner für Kategorie
		categorySpinner.setOnItemSelectedListener(ChartSpinnerListener(this, chartPref, v))
		buildExerciseOrMuscleSpinner(v, chartPref)

		//Spinner "Values for Chart"
		val resources = AppController.localizedContext.getResources()
		val valueTypes = ArrayList<String>()
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_tonnage))
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_reps))
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_numSets))
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_e1rm))
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_e10rm))
		valueTypes.add(resources.getString(R.string.alteNo_valTypes_rpe))
		val valueTypeArrayAdapter = ArrayAdapter<String>(context, R.layout.simple_spinner_item_md_background, valueTypes)
		valueTypeArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item_md_primary)
		val valueSpinner = v.findViewById<Spinner>(R.id.tStatSpinnerNewValuetype)
		valueSpinner.setAdapter(valueTypeArrayAdapter)
		// The spinner is positioned by label, not by number, so valueType must be non-null and its
		// label from ItemSize must appear in valueTypes.
		valueSpinner.setSelection(valueTypes.indexOf(ItemSize.valueTypeLabel(chartPref.valueType!!)), false)
		valueSpinner.setOnItemSelectedListener(ValueTypeSelectedListener(this, chartPref, valueTypes, v))
		//Spinner "Calculate Value"
		buildCalcTypeSpinner(v, chartPref)
		//Create or Save the Chart
		v.findViewById<FloatingActionButton>(R.id.buildChartFAB)
				.setOnClickListener(ChartPrefSaveClickListener(this, chartPref, chartPrefID, chartPrefList, user))

		// No views take top insets; the content and the chart parent take bottom insets.
		EdgeToEdgeUtils.applyInsetsListener(
			v,
			emptyList(),
			listOf(
				v.findViewById<View>(R.id.alteNoNewContent),
				v.findViewById<View>(R.id.buildChartParent)
			)
		)

		return v
	}


	/**
	 * Spinner mit Items um Art der Calculation festlegen zu können
	 */
	fun buildCalcTypeSpinner(v: View, chartPref: ChartPref) {
		// The list starts as sum, average and max. Entries are removed by label, so positions
		// shift. For example, value type 2 leaves only [sum], and value type 5 leaves [average,
		// max].
		val calcTypes = ArrayList<String>()
		val resources = AppController.localizedContext.getResources()
		calcTypes.add(resources.getString(R.string.alteNo_calcType_sum))
		calcTypes.add(resources.getString(R.string.alteNo_calcType_avg))
		calcTypes.add(resources.getString(R.string.alteNo_calcType_max))

		//einzelne Calculation-Typen aktiv bzw. auf inaktiv setzen
		if (chartPref.valueType == 5) {
			calcTypes.remove(resources.getString(R.string.alteNo_calcType_sum))
		}
		if (chartPref.valueType == 2) {
			calcTypes.remove(resources.getString(R.string.alteNo_calcType_avg))
			calcTypes.remove(resources.getString(R.string.alteNo_calcType_max))
		}

		val calcTypeSpinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item_md_background, calcTypes)
		calcTypeSpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_item_md_primary)
		val calcTypeSpinner = v.findViewById<Spinner>(R.id.tStatSpinnerNewCalcType)
		calcTypeSpinner.setAdapter(calcTypeSpinnerAdapter)
		// The current calcType is selected by matching its label against what is left of the list.
		calcTypeSpinner.setSelection(calcTypes.indexOf(ItemSize.calcTypeLabel(chartPref.calcType!!)), false)
		calcTypeSpinner.setOnItemSelectedListener(SpinnerSelectionListener(chartPref, calcTypes))
	}

	/**
	 * Category changes call this again, so each call sets visibility, items, selection and
	 * listener anew.
	 */
	fun buildExerciseOrMuscleSpinner(v: View, chartPref: ChartPref) {
		val comparisonLayout = v.findViewById<LinearLayout>(R.id.ll_statExMuscle)
		val exOrMudscleTV = v.findViewById<TextView>(R.id.tv_statExMuscle)
		// Training-week charts have neither exercise nor muscle, so the row is hidden and nothing
		// else is built.
		if ((chartPref.muscle != null) || (chartPref.exID != null)) comparisonLayout.visibility = View.VISIBLE
		else {
			comparisonLayout.visibility = View.GONE
			return
		}
		val alteNoExOrMuscle = v.findViewById<Spinner>(R.id.tStatSpinnerNewExOrMuscle)
		val isMuscle = (chartPref.muscle != null)

		val listEntries = ArrayList<String>()
		val exercises = ExerciseCatalogs.currentCatalog()
		val weeks = AlteNoStartFragment.weekStats.exerciseWeeks
		if (isMuscle) {
			// Muscles are listed in enum order, labelled by ScopeFactory.muscleLabel.
			for (m in Muscle.values()) {
				listEntries.add(ScopeFactory.muscleLabel(m))
			}
		} else {
			//Es soll eine Übung betrachtet werden
			//Muskeln bzw. Übungen sammeln
			for (weekCntr in weeks.indices) {
				val week_map = weeks[weekCntr]
				val exIDs: Set<Int> = week_map!!.keys
				for (eID in exIDs) {
					val ex = exercises[eID]
					val label: String = ExerciseCatalogs.exerciseTitleDefault(ex)
					if (week_map[eID]!!.get(0).max != -1f) {
						if (!listEntries.contains(label)) {
							listEntries.add(label)
						}
					}
				}
			}
			// Exercise labels are sorted alphabetically; the muscle list keeps enum order.
			Collections.sort(listEntries)
		}
		//Adapter anlegen
		val adapteroBj = ArrayAdapter(context, R.layout.simple_spinner_item_md_background, listEntries)
		alteNoExOrMuscle.setAdapter(adapteroBj)

		//Label für Muscle oder Exercise
		if (isMuscle) {
			exOrMudscleTV.text = getString(R.string.muscle)
			alteNoExOrMuscle.setSelection(listEntries.indexOf(ScopeFactory.muscleLabel(chartPref.muscle!!)))
		} else {
			exOrMudscleTV.text = getString(R.string.exercise)
			// The stored exercise is looked up in the catalog, and its default title is used to
			// find its position in the list.
			val ex = exercises[chartPref.exID!!]
			val exLabel: String = ExerciseCatalogs.exerciseTitleDefault(ex)
			alteNoExOrMuscle.setSelection(listEntries.indexOf(exLabel), false)
		}
		adapteroBj.setDropDownViewResource(R.layout.simple_spinner_item_md_primary)
		// A new listener gets this call's list, so label lookups match what the spinner shows.
		alteNoExOrMuscle.setOnItemSelectedListener(ChartSpinnerListener(listEntries, isMuscle, chartPref))
	}

	companion object {
		/**
		 * ChartSpinnerListener counts exercise or muscle selections here and ignores the first.
		 * Being in the companion, the count is shared by every instance of this fragment.
		 */
		@JvmField
		var selectionCount: Int = 0
	}
}
