/*
 * Shows the user's profile: current and goal weight, a goal-type button, a grid of body stats and
 * a weight chart. onCreateView inflates the layout, refreshes the user's calculated data and binds
 * the views. It then attaches ProfileClickListener instances keyed by click type and fills
 * everything through updateContent. The listeners call back into showWeightDatePopup and
 * showGoalDialog, whose dialogs get a ReloadCallback holding this fragment. Weights are converted
 * to the user's display unit by the formatter from getFormatter, which is built once and then
 * cached.
 */
package profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.aggregation.WeightAggregate
import app.chartcontrols.ChartRangeController
import app.measures.MeasureType
import app.network3.DelegatingWrapper
import app.permissions.PermissionHelper
import app.quest.QuestSingleDialog
import app.questionnaire.QuestAnswerType
import app.session.UserStore
import app.util4.CommonUtils.Companion.configureToolbar
import app.tracking.BottomNavTab
import units.UnitSelection as ListSaver
import com.github.mikephil.charting.data.Entry
import de.talmeria.common.data.Language
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.MiscData
import de.talmeria.common.data.user.WeightUnit
import app.headers.BackwardCompat
import app.headers.FullGoal
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.BigButtonView
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart
import profile2.ProfileClickListener.Companion.CLICKTYPE_BODY_MEASURES
import profile2.ProfileClickListener.Companion.CLICKTYPE_EDIT_GOAL
import profile2.ProfileClickListener.Companion.CLICKTYPE_EDIT_LIST
import profile2.ProfileClickListener.Companion.CLICKTYPE_UPDATE_GOAL
import profile2.ProfileClickListener.Companion.CLICKTYPE_UPDATE_WEIGHT
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class ProfileFragment : Fragment() {

    /**
     * Read once from UserStore when the fragment is constructed, and used by every method here.
     */
    var user: User = UserStore.getInstance().user
    lateinit var rootView: View

    lateinit var latestWeightText: TextView
    lateinit var goalWeightText: TextView
    lateinit var goalButton: BigButtonView
    lateinit var bodyMeasuresButton: View
    lateinit var recyclerView: RecyclerView
    lateinit var updateWeightButton: Button
    lateinit var chart: MfcLineChart

    init {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    fun showWeightDatePopup(date: Date) {
        // The popup opens only if body-weight entry is permitted for that date. Otherwise a
        // permission dialog is shown instead.
        if (PermissionHelper.hasPermission(requireContext(), MeasureType.BODY_WEIGHT, date)) {
            WeightDatePopup.newInstance(date, ReloadCallback(this))
                .show(parentFragmentManager, "weightDatePopup")
        } else PermissionHelper.showPermissionDialog(parentFragmentManager)
    }

    fun showGoalDialog() {
        val callback = ReloadCallback(this)
        QuestSingleDialog().apply {
            arguments = Bundle().apply {
                // Opens the quest dialog on page 2 for the GOAL answer. The callback is set as its
                // presenter.
                putInt("questPage", 2)
                putSerializable("questId", QuestAnswerType.GOAL)
            }
            questPresenter = callback
            show(this@ProfileFragment.parentFragmentManager, "profile_goal_fragment")
        }
    }

    fun updateContent() {
        val weightList = user.getMiscData().weightDateList
        // A weight of -1 marks an entry without a value, so the latest real weight is taken. With
        // no such entry the text shows 0.0.
        val currentWeight: Double = weightList.findLast { it.weight != -1F }?.weight?.toDouble() ?: 0.0
        val goalWeight: Double = MiscData.ggetFullGoal(user).goalWeight.toDouble()

        latestWeightText.text = getFormatter().formatWeightDecimal(currentWeight, true)
        goalWeightText.text = getFormatter().formatWeightDecimal(goalWeight, true)

        val fullGoal = QuestAnswerType.GOAL.getAnswer(user) as FullGoal
        // gwg within 0.0001 of zero counts as holding weight. Positive values mean building muscle
        // and negative values mean losing fat. For example, gwg 0.25 picks goalBuildMuscles.
        val goal = if (abs(fullGoal.gwg) < 0.0001f) {
            getString(R.string.goalHoldWeight)
        } else if (fullGoal.gwg > 0) {
            getString(R.string.goalBuildMuscles)
        } else {
            getString(R.string.goalLooseFat)
        }

        goalButton.setText(goal)

        chart.legend.isEnabled = false
        chart.setXAxisShowsDate(true)
        // Constructed only for its effect on the root view and chart; the instance is not kept.
        ChartRangeController(rootView, chart, ChartSeries::class.java, ChartRange::class.java)

        val aggregatedPoints = ArrayList<WeightAggregate>()
        val entriesY = ArrayList<Entry>()
        val aggregatedWeekPoints = ArrayList<WeightAggregate>()
        val entriesWeekY = ArrayList<Entry>()

        // sum up the weights and the number of entries per day and per week
        user.miscData.weightDateList.forEach { wd ->
            val date = wd.date
            // Converts from the SI unit using the weight unit held first in the formatter's
            // delegate. The conversion runs for every entry, including ones the check below skips.
            val weightTU = ((getFormatter().delegate as ListSaver).first as WeightUnit)
                .fromSIUnit(wd.weight.toDouble()).toFloat()
            if (date != null && wd.weight != -1f) {
                // Days are matched by exact float equality of the day number. Each entry scans the
                // whole aggregate list, and a new day starts a fresh aggregate.
                val found = aggregatedPoints.firstOrNull { it.left.x == DateHelper.daysSinceBaseDate(date) }
                if (found != null) {
                    // Sums the weights in y and counts the entries in right. The average below is
                    // sum divided by count, so a day summed to 162 with a count of 2 plots at 81.
                    found.left.y += weightTU
                    found.right++
                } else {
                    aggregatedPoints.add(WeightAggregate(Entry(DateHelper.daysSinceBaseDate(date), weightTU)))
                }

                // Weeks are counted from the first login, so entries in the same week merge into
                // one weekly point.
                val week = DateHelper.weeksSinceFirstLogin(date).toFloat()
                val foundWeek = aggregatedWeekPoints.firstOrNull { it.left.x == week }
                if (foundWeek != null) {
                    foundWeek.left.y += weightTU
                    foundWeek.right++
                } else aggregatedWeekPoints.add(WeightAggregate(Entry(week, weightTU)))
            }
        }

        // averages, sorted by x
        val pointsY = aggregatedPoints.map { Entry(it.left.x, it.left.y / it.right.toFloat()) }
            .toList().sortedBy { it.x }
        val weekPointsY = aggregatedWeekPoints.map { Entry(it.left.x, it.left.y / it.right.toFloat()) }
            .toList().sortedBy { it.x }

        // goal lines span from the first to the last data point
        val targetWeight = user.currentGoalDetail.goalWeight.toDouble()
        val ftv2 = ((getFormatter().delegate as ListSaver).first as WeightUnit).fromSIUnit(targetWeight).toFloat()
        // A goal line is a flat line through two points at the first and last x. With no data
        // points its entry list stays empty.
        if (pointsY.isNotEmpty()) {
            entriesY.add(Entry(pointsY.first().x, ftv2))
            entriesY.add(Entry(pointsY.last().x, ftv2))
        }
        if (weekPointsY.isNotEmpty()) {
            entriesWeekY.add(Entry(weekPointsY.first().x, ftv2))
            entriesWeekY.add(Entry(weekPointsY.last().x, ftv2))
        }

        chart.apply {
            // Adds four sets in a fixed order: per day, its goal, per week, then its goal. Only
            // the goal lines pass true.
            addLineSet(getString(R.string.bd_bw_perDay), pointsY, false)
            addLineSet(getString(R.string.bd_bw_goalSuffix, getString(R.string.bd_bw_perDay)), entriesY, true)

            addLineSet(getString(R.string.bd_bw_perWeek), weekPointsY, false)
            addLineSet(getString(R.string.bd_bw_goalSuffix, getString(R.string.bd_bw_perWeek)), entriesWeekY, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_mdprofile, container, false)
        // Refreshes derived user values before any view reads them, including the stats adapter
        // created below.
        user.calculatedData.update(user)

        BackwardCompat.sortUserLists(UserStore.getInstance().user)

        updateWeightButton = rootView.findViewById<Button>(R.id.profinputWeightBtnUpdate)
        chart = rootView.findViewById(R.id.mdbwlinechart)

        recyclerView = rootView.findViewById(R.id.profileRecyclerView)
        bodyMeasuresButton = rootView.findViewById(R.id.profileBodyMeasures)
        latestWeightText = rootView.findViewById(R.id.profileCurrentWeight)
        goalWeightText = rootView.findViewById(R.id.profileGoalWeight)
        goalButton = rootView.findViewById(R.id.profileGoalButton)

        // A two-column vertical staggered grid for the stat cells.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        recyclerView.adapter = ProfileStatsAdapter(requireActivity())

        bodyMeasuresButton.setOnClickListener(ProfileClickListener(this, CLICKTYPE_BODY_MEASURES))

        configureToolbar(
            requireActivity(),
            getString(R.string.profile_title),
            BottomNavTab.PROFILE,
            R.id.navd_profile,
            0,
            true
        )

        updateWeightButton.setOnClickListener(ProfileClickListener(this, CLICKTYPE_UPDATE_WEIGHT))
        goalButton.setOnClickListener(ProfileClickListener(this, CLICKTYPE_UPDATE_GOAL))
        // The weight row opens the profile tabs screen. The goal weight row's EDIT_GOAL type falls
        // to the listener's default branch, which shows the goal dialog.
        rootView.findViewById<View>(R.id.profileWeightParent).setOnClickListener(ProfileClickListener(this, CLICKTYPE_EDIT_LIST))
        rootView.findViewById<View>(R.id.profileGoalWeightParent).setOnClickListener(ProfileClickListener(this, CLICKTYPE_EDIT_GOAL))

        // Must run after every lateinit view above is assigned, since updateContent reads them
        // all.
        updateContent()

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ich_overflow, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The coach item is visible only when the device's default language resolves to German.
        menu.findItem(R.id.nav_coach_art).isVisible = Language.getByLanguageCodeOrDefault(Locale.getDefault().language) == Language.GERMAN
        super.onPrepareOptionsMenu(menu)
    }

    companion object {

        /**
         * Returns the cached wrapper if one exists. Otherwise it builds one from the user's weight
         * and length units, falling back to KILO and CENTIMETER when a unit is null. The new
         * wrapper is stored as the cached instance, so later calls reuse it.
         */
        fun getFormatter(): DelegatingWrapper {
            val cached = DelegatingWrapper.cachedInstance
            if (cached != null) {
                return cached
            } else {
                val user: User = UserStore.getInstance().user
                return DelegatingWrapper(4,
                    ListSaver(
                        user.miscData.weightUnit ?: WeightUnit.KILO,
                        user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                    )
                ).apply { DelegatingWrapper.cachedInstance = this }
            }
        }
    }
}
