/*
 * Each row shows a line chart of weekly training stats for one ChartPref in the list.
 * onBindViewHolder sets the title from the pref's exercise or muscle. It then reads the matching
 * stats from AlteNoStartFragment.weekStats for each week of the user's training plan and plots the
 * chosen sum, average or max. Weight values are converted into the user's unit, and the left axis
 * step is chosen to fit the series. One unit formatter is shared through
 * DelegatingWrapper.localInstance, and removeChart drops a row and saves the user.
 */
package alteno

import adapters.AdapterBase
import adapters.RecyclerViewHolder
import analytics.json.FeatureTag
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import format.ExerciseTitleFormatter as UiHelper
import chartdata.ChartEntry
import chartsettings.ChartValueFormatter
import de.talmeria.common.data.User
import de.talmeria.common.data.user.ChartPref
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.StatCalculations
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import io.intercom.android.sdk.blocks.ActionClickListener as b_2
import labels.ScopeFactory
import units.UnitSelection as ListSaver

class AlteNoAdapter(context: Context, chartPrefs: ArrayList<ChartPref>) : AdapterBase() {
    val tag = FeatureTag.CHART_DATA.label
    val unitFormatter: DelegatingWrapper
    val inflater: LayoutInflater
    val chartPrefs: ArrayList<ChartPref>
    val context: Context

    init {
        // shared instance, created once from the user's weight and length units
        var formatter = DelegatingWrapper.localInstance
        // Only the first adapter builds the formatter. Later adapters reuse the stored instance
        // and do not read the user's units again. Unset units fall back to kilograms and
        // centimetres.
        if (formatter == null) {
            val user = (AppTaskHandler.getInstance().second as User)
            val weightUnit = user.miscData.weightUnit ?: WeightUnit.KILO
            val lengthUnit = user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
            formatter = DelegatingWrapper(4, ListSaver(weightUnit, lengthUnit))
            DelegatingWrapper.localInstance = formatter
        }
        unitFormatter = formatter
        inflater = LayoutInflater.from(context)
        this.chartPrefs = chartPrefs
        this.context = context
    }

    override fun getItemCount(): Int {
        return chartPrefs.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == chartPrefs.size) 0 else 1
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = inflater.inflate(R.layout.mdtrainstat_item, parent, false)
        return TrainStatViewHolder(view, this)
    }

    public override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        var title: String?
        val tsHolder: TrainStatViewHolder = holder as TrainStatViewHolder
        val chartPref = chartPrefs[position]

        val cntx = context
        // The week title is the default. It stays when both or neither of muscle and exercise are
        // set.
        title = cntx.getString(R.string.training_week_title)
        val titleView = tsHolder.titleView
        titleView.setText(title)
        val exID = chartPref.exID
        //se si tratta di un muscolo
        if (chartPref.muscle != null && exID == null) {
            title = ScopeFactory.muscleLabel(chartPref.muscle!!)
            titleView.setText(title)
        }
        //se si tratta di un esercizio
        if (exID != null && chartPref.muscle == null) {
            val exSpan: CharSequence? = UiHelper.exerciseTitleSpan(exID, cntx)
            titleView.setText(exSpan)
        }
        // A line-spacing multiplier of 1.2 with no extra space applies to whichever title was set.
        titleView.setLineSpacing(0.0f, 1.2f)

        // calcType must be non-null here, or the !! throws.
        val calcType = ItemSize.calcTypeLabel(chartPref.calcType!!)
        tsHolder.typeView.setText(calcType)
        tsHolder.contextButton
            .setOnClickListener(b_2(2, this, tsHolder, chartPref))

        val chart = tsHolder.chart
        val trainEntries = ArrayList<ChartEntry>()

        val user = (AppTaskHandler.getInstance().second as User)
        val muscle = chartPref.muscle
        val chartExID = chartPref.exID
        val chartCalcType = chartPref.calcType
        val chartValType = chartPref.valueType

        val msg = "AlteNoAdapter: plotTrainChart chartPref=" + chartPref
        Log.d(tag, msg)
        var value: Float //in entsprecheder Weeks-Liste mit Stat-Objekten auf Muskel- oder Ex-Ebene holen
        var isDeload: Boolean
        val lastIndex = user.trainData.trainingPlan.size
        // Week i is plotted at x = i + 1, so a three-week plan gives x positions 1, 2 and 3.
        // weekStats must hold an entry for every plan week, and for this pref's exercise or
        // muscle, or a !! throws.
        for (i in 0..<lastIndex) {
            var stats: StatCalculations? = null
            // The three branches cover exercise-only, muscle-only and overall charts. If both
            // exercise and muscle are set, no branch runs, stats stays null and the !! below
            // throws.
            if (chartExID != null && muscle == null) {
                stats = AlteNoStartFragment.weekStats.exerciseWeeks[i]!![chartExID]!!
                    .get(chartValType)
            }
            if (muscle != null && chartExID == null) {
                stats = AlteNoStartFragment.weekStats.muscleWeeks[i]!![muscle]!!
                    .get(chartValType)
            }
            if (muscle == null && chartExID == null) {
                stats = AlteNoStartFragment.weekStats.overallWeeks[i]!!
                    .get(chartValType)
            }
            // calcType 0 plots the sum, 1 the max and 2 the average. Any other value plots -10.
            if (chartCalcType == 0) {
                value = stats!!.sum
            } else if (chartCalcType == 2) {
                value = stats!!.avg
            } else if (chartCalcType == 1) {
                value = stats!!.max
            } else {
                value = -10f
            }
            //only draw value for combination of valueType and calcType if that stat exists for the respective week
            if (stats!!.max != -1f) {
                val trainEntry = ChartEntry(i + 1, value)
                // A week that the plan marks as deload labels its point with the deload string.
                isDeload = user.trainData.trainingPlan[i].isDeload
                if (isDeload) {
                    trainEntry.label = context.getString(R.string.deload)
                }
                trainEntries.add(trainEntry)
            }
        }

        //Legende erzeugen
        val chartVals = ItemSize.valueTypeLabel(chartPref.valueType!!)

        Log.d(tag, "AlteNoAdapter: plotTrainChart werte=" + trainEntries)
        Log.d(tag, "AlteNoAdapter: plotTrainChart emptyEntries=")

        // weight based values are converted into the user's weight unit
        if (chartPref.valueType == 0 || chartPref.valueType == 3 || chartPref.valueType == 4) {
            for (i in 0..<trainEntries.size) {
                val dataPoint = trainEntries[i]
                val f: Float =
                    ((unitFormatter.units as ListSaver).first as WeightUnit).fromSIUnit(dataPoint.value().toDouble()).toFloat()
                trainEntries[i] = ChartEntry(dataPoint.position(), f)
                trainEntries[i].label = dataPoint.label
            }
        }

        // These flags choose the axis below. isSetCount is true only for muscle charts with value
        // type 2, so the same value type on an exercise or overall chart gets the fixed step of 1.
        val is1RM =
            chartValType == 3 || chartValType == 4
        val isAverage = chartCalcType == 2
        val isSetCount = (muscle != null && chartValType == 2)
        chart.setDescription(cntx.getString(R.string.week))
        chart.zoomableX = true
        // Entries arrive in x order because the loop walks the weeks in order. Weeks without data
        // leave their x position out.
        chart.addLineSet(chartVals, trainEntries, false)

        // Estimated-max, average and muscle set-count series get the chart's default axis back (a
        // recycled row may still hold a fixed step). All other series use a fixed step of 1.
        if (!(is1RM || isAverage || isSetCount)) {
            val axis = chart.getAxisLeft()
            axis.granularity = 1.0f
            axis.isGranularityEnabled = true
            axis.valueFormatter = ChartValueFormatter(true, 0)
        } else {
            val axis = chart.getAxisLeft()
            axis.granularity = 0.1f
            axis.valueFormatter = ChartValueFormatter(false, 0)
        }
    }

    /** Removes the chart at [position] (swiped away) from the user's charts and saves the user. */
    fun removeChart(position: Int) {
        // An out-of-range position returns without changing the list, the adapter or the stored
        // user.
        if (position < 0 || position >= chartPrefs.size) return
        chartPrefs.removeAt(position)
        // The adapter is notified after removeAt, so it sees the reduced count.
        notifyItemRemoved(position)
        AppTaskHandler.getInstance().persistUser(AppTaskHandler.getInstance().second as User)
    }
}
