/*
 * Shows a dialog of progress statistics for one catalog exercise, built from the current user's
 * training plan. onCreate reads the exercise id argument, looks up the catalog entry and the user,
 * and sets up the shared unit formatter. onCreateView relies on those lateinit fields to build the
 * all-time and current PR texts, the per-day and per-week chart series, three summary cards and a
 * horizontal history list. The isTrackedExercise extension decides which exercises count
 * throughout. Two lazily computed lists feed the cards and onViewCreated, which shows a message
 * when the week/exercise list is empty.
 */
package app.calmevia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.changeplan.CardAdapter
import app.chartdata.ChartPoint
import app.chartdata.xValue
import app.chartdata.yValue
import app.chartspinners.PlaybackService
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import app.headers.ExerciseLocation
import app.headers.ProgressionCalculator
import app.util4.ExceptionUtils as MessageHelper
import app.network3.DelegatingWrapper
import app.onboarding4.EdgeToEdgeUtils
import app.ordering.TrainingDayComparator
import app.pairs.CountedPoint
import app.sort.ItemComparator
import units.UnitSelection as UnitPair
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart
import preferences.NotificationSettings
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ExerciseStatsFragment : DialogFragment() {
    /**
     * These views are assigned in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allTimePrText: TextView
    lateinit var currentPrText: TextView
    lateinit var chart: MfcLineChart
    lateinit var chartSpinners: PlaybackService

    lateinit var cardsRecyclerView: RecyclerView
    lateinit var historyRecyclerView: RecyclerView

    /**
     * Holds 0 until onCreate replaces it with the argument value, or -1 when the argument is
     * missing.
     */
    var exerciseId: Int = 0
    lateinit var exercise: ExerciseCatalogEntry

    lateinit var rootView: View
    lateinit var user: User

    lateinit var unitUtils: DelegatingWrapper

    /**
     * Each lazy list is computed on its first read and then reused, so the cards and onViewCreated
     * share one result.
     */
    val weekExercisePairs: Lazy<List<Pair<TrainingWeek, Exercise>>> = lazy(ExerciseListProvider(this, 0))
    val matchingExercises: Lazy<List<Exercise>> = lazy(ExerciseListProvider(this, 1))

    /**
     * Returns 0 for reentry or deload weeks, so those weeks never raise a PR. It also returns 0
     * when a week has no tracked exercise. Because max starts at 0, only positive estimates can
     * become the result.
     */
    fun weekMaxWeight(week: TrainingWeek): Float {
        if (week.isReentryOrDeload) return 0f
        var max = 0f
        for (day in week.trainingDayList) {
            for (exercise in day.exerciseList) {
                if (exercise.isTrackedExercise()) {
                    max = maxOf(max, ProgressionCalculator.estimateExerciseMax(exercise))
                }
            }
        }
        return max
    }

    /**
     * Only exercises with the dialog's catalog id and at least one performed set count as tracked,
     * for PRs, chart points and history alike.
     */
    fun Exercise.isTrackedExercise(): Boolean =
        this.exerciseCatalogID == exerciseId && ExerciseHelper.hasPerformedSets(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AvailableWeightsDialog)

        // The argument lookup and the user cast must succeed here, because every later step reads
        // exercise, user and unitUtils.
        exerciseId = requireArguments().getInt("exerciseId", -1)
        val catalog = ExerciseCatalogs.currentCatalog()
        exercise = catalog.get(exerciseId)
        user = AppTaskHandler.getInstance().user as User

        val context = requireContext()
        NotificationSettings(context)

        // Reuses the process-wide cached formatter if one exists. Otherwise it builds one from the
        // user's units, falling back to kilograms and centimetres when those are unset. It then
        // stores the result in the cache so later lookups get the same instance.
        unitUtils = DelegatingWrapper.cachedInstance ?: (AppTaskHandler.getInstance().user as User).let { currentUser ->
            DelegatingWrapper(
                4,
                UnitPair(
                    currentUser.miscData.weightUnit ?: WeightUnit.KILO,
                    currentUser.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                )
            )
        }.also { DelegatingWrapper.cachedInstance = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Configure the dialog window for edge-to-edge display
        EdgeToEdgeUtils.applyEdgeToEdge(null, dialog.window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.calmevia_dialog2, container)

        allTimePrText = rootView.findViewById(R.id.tvexstat_AllTimePR)
        currentPrText = rootView.findViewById(R.id.tvexstat_currentPR)
        chart = rootView.findViewById(R.id.progressChart)

        cardsRecyclerView = rootView.findViewById(R.id.progressCardsRecyclerView)
        historyRecyclerView = rootView.findViewById(R.id.progressHistoryRecyclerView)

        rootView.findViewById<View>(R.id.tvexstatClose).setOnClickListener(ProgressDialogClickListener(this, 0))

        rootView.findViewById<View>(R.id.calmeviaValueContainer).setOnClickListener(ProgressDialogClickListener(this, 1))

        rootView.findViewById<TextView>(R.id.progressTitle).setText(R.string.training_exercise_progress)

        val bodyWeightPercentage = rootView.findViewById<View>(R.id.progressBodyPercentage)
        // The body-weight percentage view is shown only when the exercise has a positive
        // body-weight share.
        bodyWeightPercentage.visibility =
            if (exercise.bodyWeightPercentage > 0f) View.VISIBLE else View.GONE
        bodyWeightPercentage.setOnClickListener(ProgressDialogClickListener(this, 2))

        ExerciseImages.setExerciseImageByIndex(exerciseId, rootView)

        // === All-time and current PR values
        var allTimePr: Float? = null
        // allTimePr stays null only when the plan has no weeks, and in that case it becomes 0
        // below. For example, weeks scoring 0, 100 and 95 give an all-time PR of 100.
        for (week in user.trainData.trainingPlan) {
            val max = weekMaxWeight(week)
            allTimePr = if (allTimePr == null) max else maxOf(allTimePr, max)
        }
        val allTimePrVal = allTimePr ?: 0f

        var currentPr = 0f
        // Scans from the newest week backwards and takes the first week with a positive max. With
        // weeks scoring 100, 95 and 0 (a final deload week), the current PR is 95.
        for (i in user.trainData.trainingPlan.size - 1 downTo 0) {
            val max = weekMaxWeight(user.trainData.trainingPlan[i])
            if (max > 0f) {
                currentPr = max
                break
            }
        }

        // A value of 0 or below means nothing was tracked, and it is shown as " - " instead of a
        // formatted weight.
        val allTimePrStr: String = if (allTimePrVal <= 0f) " - " else unitUtils.formatWeightDecimal(allTimePrVal, true)
        val currentPrStr: String = if (currentPr <= 0f) " - " else unitUtils.formatWeightDecimal(currentPr, true)

        allTimePrText.text = allTimePrStr
        currentPrText.text = currentPrStr

        chart.legend.isEnabled = false
        chart.setXAxisShowsDate(true)
        chartSpinners = PlaybackService(rootView, chart, ProgressChartMode::class.java, ProgressChartRange::class.java)

        val currentUser = AppTaskHandler.getInstance().user as User
        val chartData: Pair<List<ChartPoint>, List<ChartPoint>> =
            if (currentUser.email == "demo-user@mail.example") {
                // Demo data for screenshots: 30 days of generated progress up to the test date.
                val end = currentUser.testValues.date.time
                val points = ArrayList<ChartPoint>()
                val start = end - TimeUnit.DAYS.toMillis(30)
                // The fixed seed makes the demo curve identical on every run.
                val random = Random(6)
                var prog = 120.0
                var demoDate = start
                while (demoDate < end) {
                    // The step shrinks from 2.5 at the start of the window towards 0 at the end,
                    // so the curve flattens. For example, halfway through, 0.5^0.6 ≈ 0.66, which
                    // gives a step of about 0.85.
                    val step = (1 - Math.pow((demoDate - start).toDouble() / (end - start), 0.6)) * (15.0 / 6)
                    val trend = prog + step
                    val noise = random.nextDouble(-1.0, 2.0)
                    // Next value = prog + step·(1 + noise), with noise in [-1, 2). The coercion
                    // keeps it no lower than the previous value and no higher than 134.5. At the
                    // start, prog 120 and noise 1 give 125.
                    prog = (noise * step + trend).coerceIn(prog, 134.5)
                    val x = DateHelper.daysSinceBaseDate(Date(demoDate))
                    val displayUnits = DelegatingWrapper.cachedInstance ?: (AppTaskHandler.getInstance().user as User).let { unitUser ->
                        DelegatingWrapper(
                            4,
                            UnitPair(
                                unitUser.miscData.weightUnit ?: WeightUnit.KILO,
                                unitUser.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                            )
                        )
                    }.also { DelegatingWrapper.cachedInstance = it }
                    val y = ((displayUnits.units as UnitPair).weightUnit as WeightUnit).fromSIUnit(prog).toFloat()
                    points.add(ChartPoint(x, y))
                    // Each point moves 3 to 5 days forward, because the upper bound of nextLong is
                    // exclusive. That gives roughly 6 to 10 points over the 30 days.
                    demoDate += TimeUnit.DAYS.toMillis(random.nextLong(3, 6))
                }
                // The demo series is used for both the per-day and the per-week line.
                Pair(points, points)
            } else {
                // Average estimated max of the tracked exercise, grouped per day and per week.
                val perDay = ArrayList<CountedPoint>()
                val perWeek = ArrayList<CountedPoint>()

                for ((weekIndex, week) in user.trainData.trainingPlan.withIndex()) {
                    if (week.isReentryOrDeload) continue

                    for (day in week.trainingDayList) {
                        val relevantExercises =
                            day.exerciseList.filter { exercise -> exercise.isTrackedExercise() }
                        if (relevantExercises.isNotEmpty()) {
                            // The day value is the mean estimate over that day's tracked
                            // exercises. For example, 100 and 110 give 105.
                            val dayMax = relevantExercises.sumOf { ProgressionCalculator.estimateExerciseMax(it).toDouble() } / relevantExercises.size
                            val isLatestWeek = weekIndex == user.trainData.trainingPlan.lastIndex
                            // A day without a finish date is charted only in the last plan week,
                            // where it is dated today. In earlier weeks it is skipped.
                            val dayDate = day.finishDate ?: if (isLatestWeek) Date() else null
                            if (dayDate != null) {
                                val dayValue = ((unitUtils.units as UnitPair).weightUnit as WeightUnit).fromSIUnit(dayMax).toFloat()
                                // Buckets are keyed by day number. A later day with the same key
                                // adds its value to yValue and increments right, so the sum can be
                                // averaged below.
                                val existingDay = perDay.find { it.point.xValue == DateHelper.daysSinceBaseDate(dayDate) }
                                if (existingDay != null) {
                                    existingDay.point.yValue += dayValue
                                    existingDay.right = existingDay.right + 1
                                } else {
                                    perDay.add(CountedPoint(ChartPoint(DateHelper.daysSinceBaseDate(dayDate), dayValue)))
                                }
                                // The weekly series uses the same merging, but keyed by week
                                // number. Two days of one week, at 100 and 110, therefore end as a
                                // single point.
                                val weekKey = DateHelper.weeksSinceBaseDate(dayDate)
                                val existingWeek = perWeek.find { it.point.xValue == weekKey }
                                if (existingWeek != null) {
                                    existingWeek.point.yValue += dayValue
                                    existingWeek.right = existingWeek.right + 1
                                } else {
                                    perWeek.add(CountedPoint(ChartPoint(weekKey, dayValue)))
                                }
                            }
                        }
                    }
                }

                val perDayChartData = kp.m_2.r1(
                    perDay.map { ChartPoint(it.point.xValue, it.point.yValue / it.right.toFloat()) }
                ).sortedBy { it.xValue }

                val perWeekChartData = kp.m_2.r1(
                    perWeek.map { ChartPoint(it.point.xValue, it.point.yValue / it.right.toFloat()) }
                ).sortedBy { it.xValue }

                Pair(perDayChartData, perWeekChartData)
            }

        chart.addLineSet(getString(R.string.strength_gain_perDay), chartData.first, false)
        chart.addLineSet(getString(R.string.strength_gain_perWeek), chartData.second, false)
        chart.legend.isEnabled = false
        // Selects the default chart mode only after both line sets exist.
        chartSpinners.selectMode(chartSpinners.defaultMode)

        val displayUnits = DelegatingWrapper.cachedInstance ?: (AppTaskHandler.getInstance().user as User).let { unitUser ->
            DelegatingWrapper(
                4,
                UnitPair(
                    unitUser.miscData.weightUnit ?: WeightUnit.KILO,
                    unitUser.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                )
            )
        }.also { DelegatingWrapper.cachedInstance = it }

        // === Data-driven card rows
        val cardItems = mutableListOf<ProgressCardItem>()

        // Card 1: heaviest additional weight and the most reps done with it.
        var bestWeightFor1Set = 0f
        var bestReps = 0
        for (weekExercisePair in weekExercisePairs.value) {
            val week: TrainingWeek = weekExercisePair.first
            val trackedExercise: Exercise = weekExercisePair.second
            for (set: TrainingSet in trackedExercise.trainingSetList) {
                val addWeight = Util3.getAdditionalWeight(
                    set.actualWeight,
                    week.trainingBodyWeight,
                    exercise.bodyWeightPercentage
                )
                // A strictly heavier set resets the rep count, and an equal weight can raise it.
                // So bestReps is the most reps done at the heaviest additional weight. For
                // example, sets (20, 8), (25, 5) and (25, 6) give 25 with 6 reps. Sets with
                // negative additional weight never count.
                if (addWeight >= bestWeightFor1Set) {
                    if (addWeight > bestWeightFor1Set) {
                        bestReps = 0
                    }
                    bestWeightFor1Set = maxOf(bestWeightFor1Set, addWeight)
                    bestReps = maxOf(bestReps, set.actualReps.toInt())
                }
            }
        }
        val bestWeightText = displayUnits.formatWeightRounded(bestWeightFor1Set, false)
        cardItems += ProgressCardItem(
            getString(R.string.weight),
            "$bestWeightText ${((displayUnits.units as UnitPair).weightUnit as WeightUnit).notation}",
            getString(R.string.progress_for_reps, bestReps),
            bestWeightFor1Set > 0f,
            null
        )

        // Card 2: Top training volume
        val topVolume = weekExercisePairs.value.maxByOrNull { pair ->
            ExerciseHelper.calculateVolumeFor1RM(pair.second, pair.first.trainingBodyWeight, exercise.bodyWeightPercentage)
        }
        // topWeek and topExercise come from the same pair, so both are null only when
        // weekExercisePairs is empty. In that case the volume is 0.0 and the card shows 0 sets and
        // is inactive.
        val topWeek = topVolume?.first
        val topExercise = topVolume?.second
        // Recomputes the winning pair's volume, because maxByOrNull returns the pair and not its
        // score.
        val topVolumeValue = if (topExercise == null) 0.0 else
            ExerciseHelper.calculateVolumeFor1RM(
                topExercise,
                topWeek?.trainingBodyWeight ?: 0f,
                exercise.bodyWeightPercentage
            )
        val volumeText = displayUnits.formatWeightGrouped(topVolumeValue)
        val volumeSets = topExercise?.trainingSetList?.size ?: 0
        cardItems += ProgressCardItem(
            getString(R.string.training_volume),
            volumeText,
            resources.getQuantityString(R.plurals.inXSets, volumeSets, volumeSets),
            topExercise != null,
            null
        )

        // Card 3: most reps in a single set
        val trackedExercises = matchingExercises.value
        // An exercise without sets counts as 0 reps, and an empty list gives 0 overall.
        val bestRepsOverall = trackedExercises.maxOfOrNull { ex ->
            ex.trainingSetList.maxOfOrNull { it.actualReps.toInt() } ?: 0
        } ?: 0
        // The best reps always come from one set, so the subtitle says "1 set" when any reps exist
        // and 0 otherwise.
        val profileCount = if (bestRepsOverall > 0) 1 else 0
        cardItems += ProgressCardItem(
            getString(R.string.training_reps),
            resources.getQuantityString(R.plurals.xReps, bestRepsOverall, bestRepsOverall),
            resources.getQuantityString(R.plurals.inXSets, profileCount, profileCount),
            bestRepsOverall > 0,
            null
        )

        cardsRecyclerView.adapter = ProgressCardAdapter(cardItems)
        // Three columns fit the three cards in one row.
        cardsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        val historyItems = buildList<ExerciseLocation> {
            val trainingPlan = user.trainData.trainingPlan
            // Iterate from current (last) to oldest week
            for (weekIndex in trainingPlan.size - 1 downTo 0) {
                val week = trainingPlan[weekIndex]
                val days = week.trainingDayList.sortedWith(TrainingDayComparator(10))
                for (day in days) {
                    for (trackedExercise in day.exerciseList) {
                        if (trackedExercise.isTrackedExercise()) {
                            add(ExerciseLocation(week, day, trackedExercise))
                        }
                    }
                }
            }
        }
        historyRecyclerView.adapter = CardAdapter(historyItems, requireActivity())
        historyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Apply edge-to-edge insets to the main content (dialog gets handled in onCreateDialog)
        EdgeToEdgeUtils.applyInsetsListener(
            rootView,
            listOf(rootView.findViewById<View>(R.id.progressContent)),
            listOf(rootView.findViewById<View>(R.id.progressScrollContent))
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy list here reuses the value computed for the cards in onCreateView, so
        // it is not evaluated again.
        if (weekExercisePairs.value.isEmpty()) {
            MessageHelper.makeMessage(requireContext(), rootView, R.string.progress_stats_not_available, 1, 16)
                .show()
            return
        }
    }
}
