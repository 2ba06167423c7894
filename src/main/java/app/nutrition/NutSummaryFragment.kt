/*
 * Shows a full-screen dialog that sums up one nutrition period, chosen by the "cNutPage" argument.
 * onCreate reads that argument before onCreateView uses it. onCreateView gathers the period's
 * average macros, its goal, the next period's goal and the change between the two. It also gathers
 * the average body weight, its change from the previous period and the goal weight gain in force.
 * It then fills two summary cards through bindSummaryCard and bindMacroRow and writes the weight
 * line. Weights are formatted by a DelegatingWrapper shared through
 * DelegatingWrapper.cachedInstance.
 */
package app.nutrition

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import analytics.json.FeatureTag

import app.buildMacroRange
import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import app.onboarding4.EdgeToEdgeUtils
import app.util.AppUtils

import de.talmeria.common.data.User
import de.talmeria.common.data.user.CardioGoal
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.Macros
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper

import app.tracking.UiHelper as NumberFormatUtils

import java.text.DecimalFormat
import java.util.Date

import units.UnitSelection as ListSaver

import app.glue.MixedHandler as BodyWeightTracker

class NutSummaryFragment : DialogFragment(R.layout.fragment_week_nutsummary) {
    private val logTag = FeatureTag.NUT_SUMMARY_DATACHECK.label
    var cNutPage: Int = 0
    /**
     * Reuses the cached formatter when there is one. Otherwise it builds one from the user's
     * units, defaulting to kilograms and centimeters, and caches it, so later instances keep the
     * units read at that first build.
     */
    val formatter: DelegatingWrapper = DelegatingWrapper.cachedInstance ?: run {
        val user: User = AppTaskHandler.getInstance().user


        val wUnit = user.miscData.weightUnit ?: WeightUnit.KILO
        val lUnit = user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
        val formatter_data = ListSaver(wUnit, lUnit)

        DelegatingWrapper(4, formatter_data).also { DelegatingWrapper.cachedInstance = it }
    }


    /**
     * Both header column pairs are reset before binding, so a reused card keeps no leftover label
     * or weight.
     */
    fun bindSummaryCard(view: View, avgMacros: Macros, goalMacros: Macros, title: String, cardType:Int) {
        view.findViewById<TextView>(R.id.nsummaryDateTitle).text = title
        var goalHeaderText =  view.findViewById<LinearLayout>(R.id.goalHeaderText)
        var goalHeaderNumbers = view.findViewById<LinearLayout>(R.id.goalHeaderNumbers)
        resetHeaderColumns(goalHeaderText,goalHeaderNumbers)
        var avgHeaderText =  view.findViewById<LinearLayout>(R.id.eatenHeaderText)
        var avgHeaderNumbers = view.findViewById<LinearLayout>(R.id.eatenHeaderNumbers)
        resetHeaderColumns(avgHeaderText,avgHeaderNumbers)


        // Card type 1 is the next-period card. onCreateView passes the next goal as avgMacros and
        // the macro change as goalMacros, so the goal column shows the signed change without
        // colors. The hint appears only when that change is non-empty.
        if(cardType == 1){
            view.findViewById<TextView>(R.id.nutsum_header1).setText(R.string.adaption)
            view.findViewById<TextView>(R.id.nutsum_header2).setText(R.string.newTarget)
            if(!goalMacros.isEmpty){
                view.findViewById<View>(R.id.nsummaryHint).visibility = View.VISIBLE
            }
            bindMacroRow(goalMacros, goalHeaderNumbers,false,true)
            bindMacroRow(avgMacros, avgHeaderNumbers,true,false)
        }else{
            // Any other type shows the goal in macro colors and the average uncolored, both
            // unsigned.
            bindMacroRow(goalMacros, goalHeaderNumbers,true,false)
            bindMacroRow(avgMacros, avgHeaderNumbers,false,false)
        }

    }

    companion object{
        /**
         * Clears the label cell in both columns, hides their icon holders and gives both label
         * cells weight 1.
         */
        fun resetHeaderColumns(goalHeaderText: LinearLayout, goalHeaderNumbers: LinearLayout) {
            var foodnameView_1 = goalHeaderText.findViewById<View>(R.id.tVfoodName) as TextView
            foodnameView_1.text = ""
            var foodnameView_2 = goalHeaderNumbers.findViewById<View>(R.id.tVfoodName) as TextView
            foodnameView_2.text = ""
            // muss die layout parameter in jeder Column resetten!
            var llp_GoalHeaderNumbers = foodnameView_2.layoutParams as LinearLayout.LayoutParams
            var llp_GoalHeaderText = foodnameView_1.layoutParams as LinearLayout.LayoutParams

            goalHeaderNumbers.findViewById<View>(R.id.iconholder).visibility = View.GONE
            goalHeaderText.findViewById<View>(R.id.iconholder).visibility = View.GONE
            llp_GoalHeaderNumbers.weight = 1f
            llp_GoalHeaderText.weight = 1f

        }
        /**
         * DecimalFormat already writes the minus sign, so only non-negative values get a prefix:
         * 12 gives "+12", 0 gives "+0" and -5 gives "-5".
         */
        fun formatSignedNumber(value: Float, formatter: DecimalFormat): String {
            return (if (value < 0) "" else "+") + formatter.format(value)
        }
    }
    /**
     * Writes rounded grams for protein, carbs and fat and a kcal total into one column. All four
     * are replaced by "-" when the macros are empty, and kcal is always white and bold.
     */
    fun bindMacroRow(avgMacros: Macros, column: LinearLayout, showMacroColors: Boolean, signed: Boolean) {
        column.findViewById<TextView>(R.id.tVfoodName).text = ""

        val newTargetObj = avgMacros
        var TVKcal= column.findViewById<View>(R.id.tVkcal) as TextView
        var overwriteTVKcal = NumberFormatUtils.formatThousands(Math.round(newTargetObj.kcal))
        var TVProtein= column.findViewById<View>(R.id.tVprot) as TextView
        var TVCarbs= column.findViewById<View>(R.id.tVcarbs) as TextView
        var TVFat= column.findViewById<View>(R.id.tVfat) as TextView


        // In signed mode the kcal figure is recomputed from the raw grams at 4.1, 4.1 and 9.3 kcal
        // per gram instead of using the kcal field. For example, 10 g protein, 20 g carbs and 5 g
        // fat give 41 + 82 + 46.5 = 169.5, shown as "+170".
        if(signed){
            val formatter = DecimalFormat("0")
            TVProtein.text = formatSignedNumber( Math.round(newTargetObj.protein).toFloat() , formatter)
            TVCarbs.text = formatSignedNumber(Math.round(newTargetObj.carb).toFloat(), formatter)
            TVFat.text = formatSignedNumber(Math.round(newTargetObj.fat).toFloat(), formatter)

            var proteinKcal = newTargetObj.protein * 4.1f
            var carbsKcal = newTargetObj.carb * 4.1f
            var fatKcal = newTargetObj.fat * 9.3f
            val kcal_all = proteinKcal + carbsKcal + fatKcal

            overwriteTVKcal = formatSignedNumber(Math.round(kcal_all).toFloat(),formatter)
        }else {
            TVProtein.text = Math.round(newTargetObj.protein).toString()
            TVCarbs.text = Math.round(newTargetObj.carb).toString()
            TVFat.text = Math.round(newTargetObj.fat).toString()
        }
        TVKcal.text = overwriteTVKcal
        // Checked after formatting so that the dashes replace whatever was written above.
        if(newTargetObj.isEmpty){
            TVProtein.text = "-"
            TVCarbs.text = "-"
            TVFat.text = "-"
            TVKcal.text = "-"
        }
        // Colors come from UiHelper.getMacroColors in the order protein, carbs, fat. When this
        // flag is off, text colors already on the views stay unchanged.
        if(showMacroColors){
            var colors = UiHelper.getMacroColors(context)
            TVProtein.setTextColor(colors.get(0))
            TVCarbs.setTextColor(colors.get(1))
            TVFat.setTextColor(colors.get(2))

        }



        TVKcal.setTextColor(resources.getColor(R.color.white))
        TVKcal.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        cNutPage = args.getInt("cNutPage")
        // The full-screen style is set here because it has to be in place before onCreateDialog
        // builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(null,dialog.window)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout id given to the constructor is inflated by super, which is why the result is
        // non-null here.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        val user = AppTaskHandler.getInstance().user
        val startIDOfWeek = AppUtils.getDayIdForPeriod(cNutPage)
        val endIDOfWeek = AppUtils.getLastDayIndexOfPeriod(cNutPage)
        val startDayOfWeek = user.accountdata.getDateFromDayID(startIDOfWeek)
        val endDayOfWeek = user.accountdata.getDateFromDayID(endIDOfWeek)

        Log.d(logTag, "onCreateView: cNutPage=$cNutPage")
        Log.d(logTag, "onCreateView: startDayOfWeek=$startDayOfWeek")
        Log.d(logTag, "onCreateView: endDayOfWeek=$endDayOfWeek")
        Log.d(logTag, "onCreateView: startIDOfWeek=$startIDOfWeek")
        Log.d(logTag, "onCreateView: endIDOfWeek=$endIDOfWeek")

        // Takes the range entry at index endID - startID + 1, one past the day count; a seven-day
        // period gives index 7.
        val avgMacros   = buildMacroRange(startIDOfWeek, endIDOfWeek).get(endIDOfWeek-startIDOfWeek+1)
        val goalMacros = AppUtils.getMacrosAndCardioForDay(cNutPage).get(0) as Macros



        // get next weeks goal macros
        val cNutPageInner = cNutPage



        val currentUser = AppTaskHandler.getInstance().user

        // Cut-off for the next period's goal: the date of the period's last day in macroDateList,
        // minus six hours (21,600,000 ms).
        val endDayOfWeek_inner = Date(currentUser.miscData.macroDateList.get(AppUtils.getLastDayIndexOfPeriod(cNutPageInner)).date.time-6*60*60*1000)

        val MDL = currentUser.miscData.goalMacros
        val CDL = currentUser.miscData.cardioGoalList

        val outPut = mutableListOf(Macros(1f,1f,1f),CardioGoal())
        // The first goal entry dated after the cut-off wins. cardioGoalList is read at the same
        // index, so both lists have to line up. If no entry qualifies, Macros(1f, 1f, 1f) stays.
        for (i in MDL.indices) {
            if (MDL[i].date.after(endDayOfWeek_inner)) {
                outPut[0] = MDL[i].macros
                outPut[1] = CDL[i].cardioGoal
                break
            }
        }
        val goalMacrosNextWeek = outPut[0] as Macros

        var avgBodyWeightWDFormer: WeightDate?
        var avgBodyWeightWDCurrent: WeightDate = BodyWeightTracker(25).averageWeightForWeek(
            AppUtils.getPeriodCount(),
            cNutPage
        )

        // The value -100 marks that there is no previous period. For page 0 it stays, and the
        // range check further down turns it into "-".
        var bodyWeightGain = -100f
        if(cNutPage > 0) {


            avgBodyWeightWDFormer = BodyWeightTracker(25).averageWeightForWeek(
                AppUtils.getPeriodCount(),
                cNutPage - 1
            )

            bodyWeightGain = (avgBodyWeightWDCurrent.weight - avgBodyWeightWDFormer.weight)
        }else{
            avgBodyWeightWDFormer = null
        }
        // Difference between the next goal and the current one, computed by subMacros and shown
        // signed on the second card.
        val macroIncrease2 = goalMacrosNextWeek.subMacros(goalMacros)


        val user2 = AppTaskHandler.getInstance().user

        val goalList = user2.miscData.goalWeightGain

        // Keeps the latest goal dated strictly before the period's end, starting from the first
        // entry. Entries on days 1, 10 and 20, with the period ending on day 15, give the day-10
        // entry. The first entry stays if no later one qualifies.
        var bestWD = goalList[0]
        var tempDate: Date = bestWD.date
        for(wdl:WeightDate in goalList){

            if(endDayOfWeek.after(wdl.date) && wdl.date.after(tempDate)) {

                bestWD = wdl
                tempDate = bestWD.date
            }
        }

        Log.d(logTag,"getGoalWeightGainOfDate: bestWD=" + bestWD + " endDayOfWeek=" + endDayOfWeek + " wdl=" + goalList)
        var thisWeeksWeightGoal: Float = bestWD.weight

        Log.d(logTag, "onCreateView: avgMacros=" + avgMacros)
        Log.d(logTag, "onCreateView: goalMacros=" + goalMacros)
        Log.d(logTag, "onCreateView: goalMacrosNextWeek=" + goalMacrosNextWeek)
        Log.d(logTag, "onCreateView: macroIncrease=" + macroIncrease2)
        Log.d(logTag, "onCreateView: avgBodyWeightWDFormer=" + avgBodyWeightWDFormer)
        Log.d(logTag, "onCreateView: avgBodyWeightWDCurrent=" + avgBodyWeightWDCurrent)
        Log.d(logTag, "onCreateView: bodyWeightGain=" + bodyWeightGain)



        bindSummaryCard(view.findViewById(R.id.nutsummarycardw1), avgMacros, goalMacros, AppUtils.getPeriodDescription(cNutPage),0)
        bindSummaryCard(view.findViewById(R.id.nutsummarycardw2), goalMacrosNextWeek, macroIncrease2,AppUtils.getPeriodDescription(cNutPage+1),1)
        val tvcurrentavgBW=     view.findViewById<TextView>(R.id.currentavgBW)
        val bwchange=            view.findViewById<TextView>(R.id.bwchange)

        // A non-positive average means there is no weight to show, so only a dash and the unit
        // notation appear.
        if(avgBodyWeightWDCurrent.weight>0f) {
            tvcurrentavgBW.text = formatter.formatWeightDecimal(avgBodyWeightWDCurrent.weight,true)
        } else {
            tvcurrentavgBW.text = "- " + ((formatter.delegate as ListSaver).weightUnit as WeightUnit).notation
        }

        var tempString = formatter.formatWeightChange(bodyWeightGain)
        // Changes beyond 20 in either direction, including the -100 marker, are shown as "-".
        if(bodyWeightGain>20 || bodyWeightGain < -20){
            tempString = "-"
        }
        val tmpstring = tempString + " / " + formatter.formatWeightChange(thisWeeksWeightGoal)

        val spannableString = SpannableString(tmpstring)
        val color = ForegroundColorSpan(context!!.resources.getColor(R.color.white))

        // Only the change part is colored white; the " / goal" tail keeps the view's own color.
        spannableString.setSpan(
            color,
            tmpstring.indexOf(tempString),
            tmpstring.indexOf(tempString ) + (tempString.length),
            0
        )

        bwchange.text = spannableString

        view.findViewById<View>(R.id.nutsummaryCloseButton).setOnClickListener { dismiss() }
        EdgeToEdgeUtils.applyInsetsListener(view,listOf(view.findViewById<View>(R.id.nutsummary_header)),listOf(view.findViewById<View>(R.id.nutsummary_scrollContent)))
        return view
    }
}
