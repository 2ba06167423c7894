/*
 * Shows one body measurement of the current user as a sorted list of entries and as a line chart
 * of daily and weekly averages, and opens a dialog to edit or add entries. onCreate looks the stat
 * up by the "bstatid" argument, onCreateView sorts its data, builds the list and chart, then draws
 * the chart once. Removing an entry deletes it from the same stat.data list that the adapter and
 * chart read, saves the user, then refreshes both. The overflow menu opens an explanation popup
 * for the stat. Edits go through BodyStatEditDialog, which gets this fragment as its parent.
 */
package app.profile.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.core.AppTaskHandler
import app.onboarding3.Navigator
import app.onboarding4.EdgeToEdgeUtils
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import app.settings.ui.DismissDialogClickListener
import app.tracking.BottomNavTab
import app.util4.CommonUtils
import chartsettings.ChartValueFormatter
import charts.PlaybackService
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.google.android.material.button.MaterialButton
import comparators.EntryComparator
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.MfcStat
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart
import kp.m_2
import kp.t_2
import lists.ListUtils
import pairs.EntryPair
import app.util4.ExceptionUtils as SnackbarUtils
import units.UnitSelection as UnitPair
import app.network3.DelegatingWrapper

class BodyStatDetailFragment : Fragment() {

	/**
	 * Assigned only in onCreateView, so updateCharts (also reached through removeEntry) must not
	 * run before the view exists.
	 */
	private lateinit var chart: MfcLineChart
	/**
	 * Created in onCreateView; removeEntry dereferences it with !!.
	 */
	var adapter: QuestSummaryAdapter? = null
	private lateinit var chartSpinners: PlaybackService
	/**
	 * Index into the user's getMfcStats() list, read from the "bstatid" argument. The ids 0, 5 and
	 * 10 get special treatment in isProtected, and id 0 gets no overflow menu.
	 */
	var bodyStatId = 0
		private set
	var stat: MfcStat? = null
		private set
	private val unitHolder: DelegatingWrapper

	init {
		// The unit holder is created once from the user's unit settings and shared afterwards
		var holder = DelegatingWrapper.instance
		if (holder == null) {
			val user = AppTaskHandler.getInstance().user
			holder = DelegatingWrapper(
				4,
				UnitPair(user.miscData.weightUnit ?: WeightUnit.KILO, user.miscData.lengthUnit ?: LengthUnit.CENTIMETER)
			)
			DelegatingWrapper.instance = holder
		}
		unitHolder = holder
		setHasOptionsMenu(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val u = AppTaskHandler.getInstance().user
		bodyStatId = requireArguments().getInt("bstatid")
		// The cast allows null, but every later use goes through stat!!, so the id must name an
		// existing stat.
		stat = u.miscData.getMfcStats()[bodyStatId] as MfcStat?
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val v: View = inflater.inflate(R.layout.fragment_mdbodystat_detail, container, false)

		CommonUtils.configureToolbar(requireActivity(), getString(BodyStat.findTitleRes(bodyStatId)), BottomNavTab.PROFILE, R.id.navd_profile, 0, false)
		val rv = v.findViewById<RecyclerView>(R.id.rvBodyStatDetail)

		// Sorts the stored list itself by date, before the adapter is built, so list rows and the
		// indices passed to openEditDialog and removeEntry refer to the same date-ordered
		// positions.
		stat!!.data.sortWith(Comparator { t1: WeightDate, t2: WeightDate -> t1.date!!.compareTo(t2.date) })
		adapter = QuestSummaryAdapter(requireContext(), this, stat!!, bodyStatId)
		rv.adapter = adapter
		val manager = LinearLayoutManager(context)
		rv.layoutManager = manager
		val itemDecoration = DividerItemDecoration(rv.context, manager.orientation)
		ResourcesCompat.getDrawable(resources, R.drawable.mfclistdivider, null)?.let { drawable ->
			itemDecoration.setDrawable(drawable)
		}
		rv.addItemDecoration(itemDecoration)


		val btnaddVal = v.findViewById<MaterialButton>(R.id.btnUpdateBodyStat)
		btnaddVal.setOnClickListener(ActionClickListener(27, this))

		chart = v.findViewById(R.id.chartBodyStatDetail)
		chartSpinners = PlaybackService(v, chart, ChartCategory::class.java, ChartRange::class.java)
		updateCharts()

		val s = ListUtils.singletonList(v.findViewById<View>(R.id.bodystat_content))
		EdgeToEdgeUtils.applyInsets(v, t_2.x, s)
		return v
	}

	fun openEditDialog(entryIndexInData: Int) {
		// Users without any entitlement see the paywall instead of the dialog.
		if (!RevenueCatFacade.hasEntitlement(Entitlement.ANY)) {
			Navigator.openPaywall(activity)
			return
		}
		val protectedEntry = isProtected(entryIndexInData)
		val dialog = BodyStatEditDialog()
		val args = Bundle()
		args.putInt("bodyStatId", bodyStatId)
		args.putSerializable("mfcStat", stat)
		args.putInt("idInData", entryIndexInData)
		args.putBoolean("isProtected", protectedEntry)
		dialog.arguments = args
		// The dialog keeps this fragment as its parent; parent is lateinit there, so it must be
		// set before show.
		dialog.parent = this
		dialog.show(parentFragmentManager, "editBodyStat")
	}

	fun isProtected(entryIndexInData: Int): Boolean {
		val u = AppTaskHandler.getInstance().user
		// The protected position is the index MfcStat.getMeasurmentIDByDate returns for the
		// account's first-login date.
		val newEntryIndexInData = MfcStat.getMeasurmentIDByDate(u.accountdata.firstLogin, stat).toInt()

		// Only stats 0, 5 and 10 have a protected entry, and only at that one index; every other
		// entry can be removed or edited freely.
		return (bodyStatId == 0 || bodyStatId == 10 || bodyStatId == 5) && entryIndexInData == newEntryIndexInData
	}

	fun removeEntry(entryIndexInData: Int) {
		// A protected entry stays in place and a snackbar explains it cannot be removed.
		if (isProtected(entryIndexInData)) {
			SnackbarUtils.showSnackbar(requireContext(), null, R.string.not_removeable).show()
		} else {
			stat!!.data.removeAt(entryIndexInData)
		}

		// Saving, the adapter refresh and the chart redraw run in both branches.
		AppTaskHandler.getInstance().saveUserLocal(AppTaskHandler.getInstance().user)
		adapter!!.notifyDataSetChanged()
		updateCharts()
	}

	/** A long click on a row removes that entry (a protected one stays, see removeEntry). */
	fun onItemLongClick(entryIndexInData: Int) = removeEntry(entryIndexInData)

	fun updateCharts() {
		val originalData = stat!!.data
		// Works on a copy, so the loop never iterates over the list that removeEntry changes.
		val currentData: List<WeightDate> = ArrayList(originalData)

		// Values are summed per day and per week together with their count, then averaged
		val dailyData: MutableList<EntryPair> = ArrayList()
		val weeklyData: MutableList<EntryPair> = ArrayList()
		var unit: LengthUnit
		for (d in currentData) {
			val date = d.date
			var weight = d.weight
			// Values of "cm" stats are converted from the SI value to the user's chosen length
			// unit before they are summed, so the chart shows the same unit as the dialog.
			if (stat!!.unit == "cm") {
				unit = (unitHolder.delegate as UnitPair).second as LengthUnit
				weight = unit.fromSIUnit(weight).toFloat()
			}
			// A weight of -1 marks an entry without a value. The check uses the stored value, not
			// the converted one, and such entries and undated ones are left off the chart.
			if (date != null && d.weight != -1f) {
				val daysSince = DateHelper.daysSinceBaseDate(date)
				var exists: EntryPair? = null
				// Each existing day bucket is searched linearly. A match adds the value to the
				// bucket's running sum and increments its count, and a day not yet seen starts a
				// new bucket.
				for (accDay in dailyData) {
					if (accDay.left.x == daysSince) {
						exists = accDay
						break
					}
				}
				if (exists != null) {
					exists.left.y = exists.left.y + weight
					exists.right = exists.right + 1
				} else {
					dailyData.add(EntryPair(Entry(daysSince, weight)))
				}
				// Same bucketing keyed by the number of weeks since the first login, so one week
				// gathers every entry of its seven days.
				val weeksSince = DateHelper.weeksSinceFirstLogin(date).toFloat()
				var existsWeek: EntryPair? = null
				for (accWeek in weeklyData) {
					if (accWeek.left.x == weeksSince) {
						existsWeek = accWeek
						break
					}
				}
				if (existsWeek != null) {
					existsWeek.left.y = existsWeek.left.y + weight
					existsWeek.right = existsWeek.right + 1
				} else {
					weeklyData.add(EntryPair(Entry(weeksSince, weight)))
				}
			}
		}

		val rawChartData = ArrayList<Entry>(10)
		for (i in dailyData) {
			val x: Float = i.left.x
			// Sum divided by count gives the average. A day holding 80 and 82 has sum 162 and
			// count 2, so its point is at 81.
			val y: Float = i.left.y / i.right.toFloat()
			rawChartData.add(Entry(x, y))
		}
		val chartData = m_2.j1(m_2.r1(rawChartData), EntryComparator(1)) as List<Entry>

		val rawChartDataWeekly = ArrayList<Entry>(10)
		for (i in weeklyData) {
			val x: Float = i.left.x
			val y: Float = i.left.y / i.right.toFloat()
			rawChartDataWeekly.add(Entry(x, y))
		}
		val chartDataWeekly = m_2.j1(m_2.r1(rawChartDataWeekly), EntryComparator(2)) as List<Entry>

		val left = chart.axisLeft
		left.granularity = 1f
		left.valueFormatter = ChartValueFormatter(true, 0)
		chart.legend.isEnabled = false
		chart.setXAxisShowsDate(true)
		chart.addLineSet(getString(R.string.chart_dailyValues), chartData, false)
		chart.addLineSet(getString(R.string.chart_weeklyValues), chartDataWeekly, false)
		// The current spinner selection is applied again after both line sets have been added.
		chartSpinners.applySelection(chartSpinners.selection as Enum<*>?)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// The menu is built from the argument rather than the bodyStatId field. Stat 0 gets no
		// overflow menu.
		val mytestID = requireArguments().get("bstatid") as Int
		if (mytestID != 0) {
			inflater.inflate(R.menu.ich_overflow_bodystatdetail, menu)
		}
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.profilbodystat) {
			val activity = getActivity()
			val mytestID = requireArguments().get("bstatid") as Int
			val stat = AppTaskHandler.getInstance().user.miscData.getMfcStats()[mytestID] as MfcStat?
			val explanationView = activity!!.layoutInflater.inflate(R.layout.bodystat_explaination, null)
			val fotodexp = explanationView.findViewById<ImageView>(R.id.bs_expl_pic)
			val typeID = stat!!.typeID
			// Skin-fold stats, with typeID 3, show an illustration and their own text. All other
			// stats hide the image and use text chosen by stat id.
			if (typeID != null && typeID.toInt() == 3) {
				fotodexp.visibility = View.VISIBLE
				Glide.with(requireContext()).load(R.drawable.foldexpl).into(fotodexp)
			} else {
				fotodexp.visibility = View.GONE
			}
			val text = explanationView.findViewById<TextView>(R.id.bs_expl_text)
			val exptxt: String
			if (typeID != null && typeID.toInt() == 3) {
				exptxt = getString(R.string.profile_measurement_explanation_skin_fold)
			} else {
				val st = when (mytestID) {
					5 -> getString(R.string.profile_measurement_explanation_neck)
					6 -> getString(R.string.profile_measurement_explanation_shoulder)
					7 -> getString(R.string.profile_measurement_explanation_chest)
					8, 9 -> getString(R.string.profile_measurement_explanation_arm)
					10 -> getString(R.string.profile_measurement_explanation_abs)
					11 -> getString(R.string.profile_measurement_explanation_glute)
					12, 13 -> getString(R.string.profile_measurement_explanation_adductor)
					14, 15 -> getString(R.string.profile_measurement_explanation_calf)
					16 -> getString(R.string.profile_measurement_explanation_wrist)
					17 -> getString(R.string.profile_measurement_explanation_foot)
					else                     -> ""
				}
				// Wrist (16) and foot (17) show only their own text. The other ids add the general
				// measuring text after a blank line, so an id not listed gets an empty line
				// followed by only the general text.
				exptxt = if (mytestID == 16 || mytestID == 17) {
					st
				} else {
					"""
                $st
                
                ${getString(R.string.profile_measurement_explanation_general)}
                """.trimIndent()
				}
			}
			text.text = exptxt
			val title = getString(BodyStat.findTitleRes(bodyStatId))
			val builder = AlertDialog.Builder(activity, R.style.BaseAlertTheme)
			val tempView = activity.layoutInflater.inflate(R.layout.lyt_popup_stddialog, null)
			tempView.findViewById<LinearLayout>(R.id.stddialog_holder)
				.addView(explanationView)
			builder.setView(tempView)
			val dialog = builder.create()
			// The popup is shown before the quit button is looked up through the dialog, because
			// the dialog's views are only reachable once its content is installed.
			dialog.show()
			(tempView.findViewById<TextView>(R.id.stddialog_headline)).setText(title)
			dialog.findViewById<Button>(R.id.stddialog_quit).setOnClickListener(
				DismissDialogClickListener(dialog, 1))
		}
		// Every menu item is reported as handled, not only the explanation item.
		return true
	}

}
