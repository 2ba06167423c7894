/*
 * Lets the user pick a weekly gwg direction and a goal weight, then shows how fast and by when the
 * goal is reached. onCreateView binds the views and stores the rounded current weight. It then
 * calls updateGoalWeightData to fill the horizontal goal-weight list, updateInterface to colour
 * the cards and fill the rate and date texts, and scrollToGoal to centre the stored goal. All
 * three read the FullGoal answer and the shared goalFormatter.
 */
package app.quest2

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.json.FeatureTag
import app.callbacks2.MultiCallback
import app.core.AppTaskHandler
import app.headers.FullGoal
import app.network3.DelegatingWrapper
import app.recycler.RecyclerSnapHelper
import app.settings.ui.SliderProgressListener
import app.subscription.ClickDispatcher
import units.UnitSelection as ListSaver

import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R

import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

open class FullGoalFragment : QuestFragment() {

    @JvmField
    val logTag = FeatureTag.FULLGOAL.label

    /**
     * Positive entries are whole weights in the formatter's display unit; updateGoalWeightData
     * replaces the whole list on each call.
     */
    var weightOptions = arrayListOf<Int>()
    lateinit var weightAdapter: GoalWeightAdapter
    lateinit var muscleCard: CardView
    lateinit var holdCard: CardView
    lateinit var fatCard: CardView
    lateinit var weightRecycler: RecyclerView
    lateinit var gwgLayout: LinearLayout
    lateinit var emptyLayout: LinearLayout
    lateinit var holdLayout:LinearLayout
    lateinit var gwgSeekBar: SeekBar
    lateinit var gwgRatingText: TextView
    lateinit var gwgWeeksText: TextView
    lateinit var gwgMonthText: TextView
    lateinit var dateText: TextView
    lateinit var weeksText: TextView
    /**
     * Set in onCreateView; updateInterface and the non-zero path of updateGoalWeightData
     * dereference it with !!, so neither may run before it is set.
     */
    var currentWeight: Int? = null
    lateinit var weightLayoutManager: LinearLayoutManager

    /**
     * Reuses DelegatingWrapper.cachedInstance when present. Otherwise it builds one from the
     * user's weight and length units, falling back to kilograms and centimetres, and stores that
     * as the cache. Later instances then keep those units until something replaces the cache.
     */
    val goalFormatter: DelegatingWrapper = DelegatingWrapper.cachedInstance ?: DelegatingWrapper(
        4, AppTaskHandler.getInstance()!!.second.let {
            ListSaver(
                (it as User).miscData.weightUnit ?: WeightUnit.KILO,
                (it).miscData.lengthUnit ?: LengthUnit.CENTIMETER
            )
        }).apply { DelegatingWrapper.cachedInstance = this }

    lateinit var muscleText: TextView
    lateinit var holdText: TextView
    lateinit var fatText: TextView


    /**
     * Returns an empty hint once any gwg, zero included, is stored, and the choose prompt while
     * there is no answer or gwg.
     */
    final override fun getHint(): String? {
        return if ((getAnswer() as FullGoal?)?.gwg != null) "" else getString(
            R.string.questGoal_choose
        )
    }

    /**
     * Acts only when gwg is clearly non-zero, and the answer must not be null. The SI goal weight
     * is converted to the display unit, rounded and looked up in weightOptions, so this must run
     * after updateGoalWeightData. Posting with zero delay runs the scroll on a later pass of the
     * current thread's looper, not inside this call.
     */
    fun scrollToGoal(up: Float) {
        val currentAnswer = (getAnswer() as FullGoal?)!!
        val gw = currentAnswer.gwg
        if (gw != null && Math.abs(gw) > 0.001f) {
            val weightUnit = (goalFormatter.delegate as ListSaver).weightUnit as WeightUnit
            val currentgoalInUnit = Math.round(weightUnit.fromSIUnit(currentAnswer.goalWeight!!).toDouble()).toInt()
            val goalPos = weightOptions.indexOf(currentgoalInUnit)
            Handler().postDelayed(
                CenterScrollTask(this, up, goalPos, goalPos),
                0
            )
        }
    }


    /**
     * With no answer or a near-zero gwg, the list holds only four negative entries. Otherwise it
     * spans 1 to 30 above the current weight when gaining. When losing, it runs from the larger of
     * 30 below and the BMI 18.5 weight up to 1 below. For example, 80 kg at 180 cm gives max(18.5
     * × 3.24 = 59.94, 50) to 79, which is 59..79 in a unit that leaves kilograms unchanged.
     */
    fun updateGoalWeightData() {
        val currentAnswer: FullGoal? = getAnswer() as FullGoal?
        Log.d(logTag, "updateGoalWeightData start : cA=$currentAnswer")
        val gw = currentAnswer?.gwg
        if (currentAnswer == null || gw == null ||
            Math.abs(gw) <= 0.0001f
        ) {
            weightOptions = arrayListOf<Int>()
            weightOptions.add(-6)
            weightOptions.add(-7)
            weightOptions.add(-8)
            weightOptions.add(-9)
        } else {
            var upperOption: Float
            var lowerOption: Float
            var lowerBoundary: Int
            var lowerBoundaryF: Float

            val isGaining = gw > 0
            if (isGaining) {
                lowerOption = (currentWeight!! + 1).toFloat()
                upperOption = (currentWeight!! + 30).toFloat()
            } else {

                lowerOption = max(18.5 * (user2.privateData.height / 100.0f).toDouble().pow(2.0), (currentWeight!! - 30).toDouble()).toFloat()
                upperOption = (currentWeight!! - 1).toFloat()
            }

            val weightUnit = (goalFormatter.delegate as ListSaver).weightUnit as WeightUnit
            // Gaining rounds both ends up and losing rounds both down, so the end next to the
            // current weight rounds away from it rather than onto it.
            if (isGaining) {
                lowerBoundary = ceil(weightUnit.fromSIUnit(lowerOption).toDouble()).toInt()
                lowerBoundaryF = ceil(weightUnit.fromSIUnit(upperOption).toDouble()).toFloat()
            } else {
                lowerBoundary = floor(weightUnit.fromSIUnit(lowerOption).toDouble()).toInt()
                lowerBoundaryF = floor(weightUnit.fromSIUnit(upperOption).toDouble()).toFloat()
            }

            weightOptions = arrayListOf<Int>()

            // negative values are non-weight entries for the adapter
            weightOptions.add(-2)

            weightOptions.add(-3)

            // lowerBoundaryF holds the upper end; both ends are included, so 81..110 adds 30
            // entries.
            for (i in lowerBoundary..lowerBoundaryF.toInt()) {
                weightOptions.add(i)
            }

            weightOptions.add(-4)
            weightOptions.add(-5)
        }

        Log.d(FeatureTag.FULLGOAL.label, "updateGoalWeightData end : cA=$currentAnswer")
        // A fresh adapter is built on every call; passing false to swapAdapter means existing
        // views are not removed and recycled first.
        weightAdapter = GoalWeightAdapter(weightOptions, MultiCallback(14, this))
        weightRecycler.swapAdapter(weightAdapter, false)
    }

    /**
     * First resets every card and text to its unselected colour and makes the list visible. It
     * then branches on gwg. Null shows the empty placeholder and stops. Zero highlights the hold
     * card, puts the current weight in the hold layout and stops. Any other value highlights the
     * muscle card for a gain or the fat card for a loss, then fills the rate, duration and date. A
     * null answer throws.
     */
    fun updateInterface() {
        val currentAnswer = getAnswer() as FullGoal?

        Log.d(logTag, "updateInterface start: cA=$currentAnswer")
        val gwg = (currentAnswer)!!.gwg
        muscleCard.setCardBackgroundColor(resources.getColor(R.color.colorPrimary))
        fatCard.setCardBackgroundColor(resources.getColor(R.color.colorPrimary))
        holdCard.setCardBackgroundColor(resources.getColor(R.color.colorPrimary))

        holdText.setTextColor(resources.getColor(R.color.textColorPrimary))
        muscleText.setTextColor(resources.getColor(R.color.textColorPrimary))
        fatText.setTextColor(resources.getColor(R.color.textColorPrimary))

        emptyLayout.visibility = View.GONE
        holdLayout.visibility = View.GONE
        weightRecycler.visibility = View.VISIBLE

        val currentWeightUnit = goalFormatter.formatWeight(currentWeight!!, true)

        if (gwg == null) {
            //Disable screen
            gwgLayout.visibility = View.INVISIBLE
            emptyLayout.visibility = View.VISIBLE
            weightRecycler.visibility = View.INVISIBLE
            return
        } else if (Math.abs(gwg) <= 0.00001f) {



            holdCard.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
            holdText.setTextColor(resources.getColor(R.color.textColorPrimaryInverse))


            gwgLayout.visibility = View.INVISIBLE
            holdLayout.visibility = View.VISIBLE
            weightRecycler.visibility = View.INVISIBLE
            holdLayout.findViewById<TextView>(R.id.goalWeightTitle).text = currentWeightUnit
            holdLayout.findViewById<TextView>(R.id.goalWeightTitle).setTextColor(resources.getColor(R.color.textColorPrimary))
            holdLayout.findViewById<View>(R.id.goalWeightContent).setBackgroundResource(R.drawable.tpeditday_selected)

            return
        } else {

            // Unlike the zero path, the hold layout's title here is coloured fulltrans instead of
            // textColorPrimary.
            holdLayout.visibility = View.VISIBLE
            holdLayout.findViewById<TextView>(R.id.goalWeightTitle).text = currentWeightUnit
            holdLayout.findViewById<TextView>(R.id.goalWeightTitle).setTextColor(resources.getColor(R.color.fulltrans))
            holdLayout.findViewById<View>(R.id.goalWeightContent).setBackgroundResource(R.drawable.tpeditday_selected)

            if (gwg > 0) {
                muscleCard.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
                muscleText.setTextColor(resources.getColor(R.color.textColorPrimaryInverse))
            } else {

                fatCard.setCardBackgroundColor(resources.getColor(R.color.colorAccent))
                fatText.setTextColor(resources.getColor(R.color.textColorPrimaryInverse))
            }

            gwgLayout.visibility = View.VISIBLE
        }

        val goal = currentAnswer.goalWeight

        // update is called with the user before any of its limits are read below.
        user2.goalRecommendations.update(user2)

        val recommendation: String?
        val color: Int

        // Each direction has four bands. For a gain, below lowerGainLimit is slow, below
        // upperGainLimit is recommended, below twice upperGainLimit is fast, and anything else is
        // very fast. With an upperGainLimit of 0.5, a gwg of 0.8 is fast and 1.0 is very fast.
        // Losses mirror this with greater-than tests against the cut limits.
        if (gwg >= 0) {

            if (gwg < user2.goalRecommendations.lowerGainLimit) {
                recommendation = getString(R.string.questGoal_slow)
                color = resources.getColor(R.color.colorRed)
            } else if (gwg < user2.goalRecommendations.upperGainLimit) {
                recommendation = getString(R.string.questGoal_recommended)
                color = resources.getColor(R.color.protgreen)
            } else if (gwg < user2.goalRecommendations.upperGainLimit * 2) {
                recommendation = getString(R.string.questGoal_fast)
                color = resources.getColor(R.color.colorRed)
            } else {
                recommendation = getString(R.string.questGoal_veryFast)
                color = resources.getColor(R.color.colorRed)
            }
        } else {

            if (gwg > user2.goalRecommendations.lowerCutLimit) {
                recommendation = getString(R.string.questGoal_slow)
                color = resources.getColor(R.color.colorRed)
            } else if (gwg > user2.goalRecommendations.upperCutLimit) {
                recommendation = getString(R.string.questGoal_recommended)
                color = resources.getColor(R.color.protgreen)
            } else if (gwg > user2.goalRecommendations.upperCutLimit * 2) {
                recommendation = getString(R.string.questGoal_fast)
                color = resources.getColor(R.color.colorRed)
            } else {
                recommendation = getString(R.string.questGoal_veryFast)
                color = resources.getColor(R.color.colorRed)
            }
        }

        gwgSeekBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        gwgSeekBar.thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        gwgRatingText.text = recommendation
        gwgRatingText.setTextColor(color)

        gwgSeekBar.max = 100

        // Progress is |gwg| in hundredths, so 0.35 becomes 35; with max 100, any gwg beyond 1.0 in
        // size fills the whole bar.
        gwgSeekBar.progress = Math.round((Math.abs(gwg) * 100)).toInt()

        // Only gains get an explicit plus; the monthly figure counts four weeks, so it uses gwg
        // times 4.
        val sign = if (gwg > 0) "+" else ""
        val gwgUnit = goalFormatter.formatWeightDecimal(gwg, true)
        val weeksUnit = goalFormatter.formatWeightDecimal(gwg.times(4), true)

        gwgWeeksText.text = getString(R.string.questGoal_gwgPerWeek, sign, gwgUnit)

        gwgMonthText.text = getString(R.string.questGoal_gwgPerMonth, sign, weeksUnit)

        // Weeks to goal is the floored absolute distance divided by the weekly rate, plus one.
        // Goal 70, current 80 and gwg -0.5 give 20 + 1 = 21 weeks. goalWeight must be set whenever
        // gwg is non-zero.
        val weeks = (Math.floor(Math.abs((goal!! - currentWeight!!) / gwg).toDouble())).toInt().plus(1)

        weeksText.text = resources.getQuantityString(R.plurals.xWeeks, weeks, weeks)
        val dateMillis = getUser2().testValues.date.time
        // The target date adds that many 604800-second weeks, in milliseconds, to the user's
        // testValues date.
        val newDate = Date(weeks * 604800 * 1000L + dateMillis)

        val dataFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMyyyy")
        dateText.text = DateFormat.format(dataFormat, newDate).toString()

        Log.d(logTag, "updateInterface end: cA=$currentAnswer")
    }


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quest_fullgoal, container, false)
        val user2 = AppTaskHandler.getInstance()!!.second as User
        (user2 as User).calculatedData.update(user2 as User?)
        currentWeight = Math.round((user2 as User?)!!.calculatedData.currentWeight)
        muscleCard = view.findViewById(R.id.card_fullgoal_muscle)
        holdCard = view.findViewById(R.id.card_fullgoal_hold)
        fatCard = view.findViewById(R.id.card_fullgoal_fat)

        // The three cards get distinct tags and share the single click listener below.
        muscleCard.tag = 1
        holdCard.tag = 2
        fatCard.tag = 3

        muscleText = view.findViewById(R.id.tv_fullgoal_muscle)
        holdText = view.findViewById(R.id.tv_fullgoal_hold)
        fatText = view.findViewById(R.id.tv_fullgoal_fat)
        weightRecycler = view.findViewById(R.id.rv_fullgoal_gw)
        gwgLayout = view.findViewById(R.id.ll_fullgoal_gwg)
        emptyLayout = view.findViewById(R.id.ll_fullgoal_dummy_empty)
        holdLayout = view.findViewById(R.id.ll_fullgoal_dummy_hold)
        gwgSeekBar = view.findViewById(R.id.sb_fullgoal_gwg)
        gwgRatingText = view.findViewById(R.id.tv_fullgoal_gwgrating)
        gwgWeeksText = view.findViewById(R.id.tv_fullgoal_gwgweeks)
        gwgMonthText = view.findViewById(R.id.tv_fullgoal_gwgmonth)
        weeksText = view.findViewById(R.id.tv_fullgoal_weeks)
        dateText = view.findViewById(R.id.tv_fullgoal_date)

        val listener = ClickDispatcher(7, this)
        muscleCard.setOnClickListener(listener)
        holdCard.setOnClickListener(listener)
        fatCard.setOnClickListener(listener)

        // updateGoalWeightData swaps its adapter into the recycler before any layout manager
        // exists; the apply block then sets the horizontal (orientation 0) manager and assigns the
        // same adapter again.
        updateGoalWeightData()
        weightLayoutManager = LinearLayoutManager(context, 0, false)
        weightRecycler.apply {
            layoutManager = weightLayoutManager
            adapter = weightAdapter
        }

        val snapHelper = RecyclerSnapHelper(0)
        snapHelper.attachToRecyclerView(weightRecycler)
        gwgSeekBar.setOnSeekBarChangeListener(SliderProgressListener(1, this))
        updateInterface()

        scrollToGoal(0.9f)

        // Added only after the initial scroll is posted, and given the same snap helper attached
        // above.
        weightRecycler.addOnScrollListener(com.google.android.material.datepicker.k(this, snapHelper, 1))

        Log.d(logTag, "oncreate end")
        return view
    }
}
