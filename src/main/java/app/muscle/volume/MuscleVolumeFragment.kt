/*
 * Shows one muscle in a dialog-styled screen: a bar chart of actual sets per finished training day
 * and per week, plus two cards with the highest weekly and single-training totals. updateCharts
 * and bindProgressCards rebuild both from the user's training plan and read the shared
 * includeSupportingMuscles flag, which SupportingMusclesCheckListener changes before calling both
 * again. The muscle and the starting flag come from the arguments in onCreate. onDestroyView hands
 * the final flag back to the parent fragment manager as a fragment result.
 */
package app.muscle.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppTaskHandler
import app.calmevia.ProgressCardAdapter
import app.calmevia.ProgressCardItem
import app.onboarding4.EdgeToEdgeUtils
import app.util.AppUtils
import chartdata.VolumeBarEntry
import chartspinners.ChartSettingsOld
import com.google.android.material.switchmaterial.SwitchMaterial
import elvoro.BaseFragment
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcBarChart
import delegates.BooleanDelegate
import labels.toDisplayString
import listhelpers.singletonList2
import textformat.formatDecimal
import kotlin.math.max

class MuscleVolumeFragment : BaseFragment(R.layout.fragment_mdvolume_muscle) {

    lateinit var muscle: Muscle
    lateinit var chart: MfcBarChart
    lateinit var chartSpinners: ChartSettingsOld<VolumeChartType, TimeRange>

    /**
     * Read by both chart and cards, and it also picks the number format: one decimal when true,
     * whole numbers when false.
     */
    var includeSupportingMuscles: Boolean by BooleanDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place before any dialog for this
        // fragment is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme)
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set; OverviewMuscleClickListener supplies
        // both keys.
        muscle = requireArguments().getSerializable(MUSCLE) as Muscle
        includeSupportingMuscles = requireArguments().getBoolean(SUPPORTING_MUSCLES)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        setupToolbar()
        setToolbarTitle(getString(R.string.training_sets))

        ExerciseImages.loadMuscleImage(muscle, rootView!!.findViewById<ImageView>(R.id.muscleImage))
        rootView.findViewById<TextView>(R.id.texCardTitle).text = muscle.toDisplayString(null)

        chart = rootView.findViewById(R.id.chart)


        chartSpinners = ChartSettingsOld(rootView, chart, VolumeChartType::class.java, TimeRange::class.java)

        updateCharts()

        rootView.findViewById<View>(R.id.switchSupportingMuscles).apply {
            findViewById<TextView>(R.id.cardSwitchText).text = getString(R.string.volume_auxiliary_sets)
            findViewById<SwitchMaterial>(R.id.cardSwitch).apply {
                // isChecked is set before the listener is attached, so this starting value does
                // not trigger a second rebuild of chart and cards.
                isChecked = includeSupportingMuscles
                setOnCheckedChangeListener(SupportingMusclesCheckListener(this@MuscleVolumeFragment, rootView))
            }
        }

        bindProgressCards(rootView)

        EdgeToEdgeUtils.applyInsetsListener(
            rootView, singletonList2(rootView.findViewById<View>(R.id.volumeMuscleContent)),
            singletonList2(rootView.findViewById<View>(R.id.volumeMuscleScroll))
        )

        return rootView
    }

    fun addSummaryCard(cards: ArrayList<ProgressCardItem>, value: Double, description: Int) {
        cards.add(
            ProgressCardItem(
                getString(R.string.training_volume_records_sets_title),
                if (includeSupportingMuscles) value.formatDecimal() else value.toInt().toString(),
                getString(description),
                true,
                null,
            )
        )
    }

    fun bindProgressCards(rootView: View) {
        val cards = ArrayList<ProgressCardItem>()

        // Local copy, so the delegate is read once instead of once per training day.
        val includeSupportingMuscles = this.includeSupportingMuscles
        val user = AppTaskHandler.getInstance().second as User
        val trainingPlan = user.trainData.trainingPlan

        // highest set count within one week and within one training
        var maxTraining = 0.0
        var maxDay = 0.0
        for (week in trainingPlan) {
            var currentTraining = 0.0
            for (day in week.trainingDayList) {
                val muscleLoad = AppUtils.getMuscleLoad(day, includeSupportingMuscles)
                val volume = muscleLoad.muscleLoads[muscle]
                val currentDay = volume?.actual?.toDouble()?.also { currentTraining += it } ?: 0.0
                maxDay = max(maxDay, currentDay)
            }
            maxTraining = max(maxTraining, currentTraining)
        }

        // The weekly maximum gets the per-week label and the single-day maximum the per-training
        // label.
        addSummaryCard(cards, maxTraining, R.string.perTrainingWeek)
        addSummaryCard(cards, maxDay, R.string.perTraining)

        rootView.findViewById<RecyclerView>(R.id.progressCardsRecyclerView).apply {
            adapter = ProgressCardAdapter(cards)
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    fun updateCharts() {
        val user = AppTaskHandler.getInstance().second as User
        val trainingPlan = user.trainData.trainingPlan
        val accountData = user.accountdata

        val dataDays = ArrayList<VolumeBarEntry>()
        val dataWeeks = ArrayList<VolumeBarEntry>()
        for (week in trainingPlan) {
            for (day in week.trainingDayList) {
                val muscleLoad = AppUtils.getMuscleLoad(day, includeSupportingMuscles)
                val muscleSets = muscleLoad.muscleLoads[muscle]
                // Only finished days with at least one actual set for this muscle become bars;
                // unfinished days and days with zero actual sets are skipped.
                if (muscleSets != null && day.finishDate != null && muscleSets.actual > 0) {
                    // Entries merge only with the last bar, so grouping relies on days arriving in
                    // date order. Two days finished on the same day with 3 and 2 sets give one bar
                    // of 5, but a same-day entry that follows a different day starts a new bar.
                    // Weeks merge the same way.
                    val dayIdx1Base = accountData.getDayIDFromDate(day.finishDate!!)
                    val weekIdx1Base = DateHelper.weeksSinceFirstLogin(day.finishDate!!)
                    // aggregate by day
                    if (dataDays.isNotEmpty() && dataDays.last().x == dayIdx1Base.toFloat()) {
                        dataDays.last().y = dataDays.last().y + muscleSets.actual
                    } else {
                        dataDays += VolumeBarEntry(dayIdx1Base.toFloat(), muscleSets.actual.toFloat())
                    }
                    // aggregate by week
                    if (dataWeeks.isNotEmpty() && dataWeeks.last().x == weekIdx1Base.toFloat()) {
                        dataWeeks.last().y = dataWeeks.last().y + muscleSets.actual
                    } else {
                        dataWeeks += VolumeBarEntry(weekIdx1Base.toFloat(), muscleSets.actual.toFloat())
                    }
                }
            }
        }

        // The per-day set is added first and the per-week set second, both in the accent colour.
        chart.addBarSet(
            chart.resources.getColor(R.color.colorAccent, null),
            getString(R.string.training_sets_perDay),
            dataDays,
        )

        chart.addBarSet(
            chart.resources.getColor(R.color.colorAccent, null),
            getString(R.string.training_sets_perWeek),
            dataWeeks,
        )

        chart.legend.isEnabled = false

        // Reapplies the currently selected x range so the rebuilt data is shown within it.
        chartSpinners.tryToSetChart(chartSpinners.selectedXRange)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val includeSupportingMuscles = this.includeSupportingMuscles
        // The parent fragment manager can deliver this to a listener registered for
        // RESULT_SUPPORTING_MUSCLES, such as WeekSelectionListener, so the overview adopts the
        // last switch state.
        parentFragmentManager.setFragmentResult(
            RESULT_SUPPORTING_MUSCLES,
            Bundle().apply { putBoolean(BUNDLE_SUPPORTING_MUSCLES, includeSupportingMuscles) }
        )
    }

    companion object {
        /**
         * Argument keys read in onCreate: the Serializable muscle and the starting
         * supporting-muscles flag.
         */
        const val MUSCLE = "muscle"
        const val SUPPORTING_MUSCLES = "supportingMuscles"

        /**
         * The request key of the result sent from onDestroyView, and the key of the flag inside
         * its bundle.
         */
        const val RESULT_SUPPORTING_MUSCLES = "result_supporting_muscles"
        const val BUNDLE_SUPPORTING_MUSCLES = "result_supporting_muscles"
    }
}
