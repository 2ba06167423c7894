/*
 * Base class for quest steps answered with up to three wheel pickers. A subclass supplies a title
 * and a value set for each wheel index. onCreateView shows wheels in order until
 * createPickerValues returns null or all three wheels are in use, and binds each one with a
 * WheelPickerBinder. An info box under the wheels is drawn in Compose by bindPicker, which can
 * also count a change. The header views and wheelPickers are lateinit, so they can be used only
 * after onCreateView.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import app.ui.composables.InfoBoxData
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker
import java.text.DecimalFormatSymbols
import java.util.Locale

abstract class NumberPickerFragment : QuestFragment() {
    abstract fun createPickerValues(index: Int): PickerValues?
    abstract fun getTitleText(): String

    open fun getLayoutResId() = R.layout.fragment_quest_numbpicker

    override fun isNextEnabled() = false

    /**
     * One binder per shown wheel, appended in wheel order by onCreateView.
     */
    val pickerBindings = mutableListOf<WheelPickerBinder>()

    lateinit var headerText: TextView
    lateinit var subHeaderText: TextView

    lateinit var wheelPickers: List<WheelPicker>


    @JvmField
    val changeCounter = mutableIntStateOf(0)


    /**
     * A caller inside onCreateView passes the new view, because getView() returns null until
     * onCreateView returns. If no view or info container is found, nothing is drawn.
     */
    fun bindPicker(infoBoxData: InfoBoxData?, countChange: Boolean, view: View? = null) {
        if (countChange) changeCounter.intValue++
        val v = view ?: getView()
        v?.findViewById<ComposeView>(R.id.questNumberPickerInfo)?.apply {
            setContent {
                WorkoutSummaryAction(infoBoxData, countChange, this@NumberPickerFragment)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutResId(), container, false)

        headerText = view.findViewById(R.id.questNumberPickerHeader)
        subHeaderText = view.findViewById(R.id.questNumberPickerSubHeader)
        wheelPickers = listOf(
            view.findViewById(R.id.questnumbPicker1),
            view.findViewById(R.id.questnumbPicker2),
            view.findViewById(R.id.questnumbPicker3),
        )
        // The spacer shows the locale's decimal separator, for example "," where decimals are
        // written with a comma.
        val spacer = view.findViewById<TextView>(R.id.questnumbPickerSpacer).apply {
            text = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator.toString()
        }

        // Every wheel is hidden first, so wheels without a value set stay hidden.
        wheelPickers.forEach { it.visibility = View.GONE }

        var counter = 0

        // Show one picker per value set until either the values or the pickers run out
        while (true) {
            val picker = wheelPickers.getOrNull(counter) ?: break
            val pickerValues = createPickerValues(counter) ?: break
            picker.visibility = View.VISIBLE

            // Only the first wheel gets the unit label view.
            val binder = WheelPickerBinder(
                pickerValues,
                picker,
                if (counter == 0) view.findViewById<TextView>(R.id.questnumbPickerUnit) else null)
            binder.bind()
            pickerBindings.add(binder)
            counter++

        }
        // With at most one value set, the separator and the second wheel are hidden. With two or
        // more, the separator stays between the first two wheels.
        if (counter <= 1) {
            spacer.visibility = View.GONE
            wheelPickers[1].visibility = View.GONE
        }

        headerText.text = getTitleText()
        // The sub-header is always hidden here.
        subHeaderText.visibility = View.GONE

        return view
    }

    /** How many values a wheel shows at once, and a wheel's width (dp); steps may set their own. */
    open val visibleItemCount: Int get() = 5
    open val pickerWidth: Int get() = 72

    /** The info box below the wheels is shown during onboarding only. */
    val showInfoBox: Boolean get() = onboarding

    val infoBoxEnabled: Boolean get() = showInfoBox

    /** The header line above the wheels. */
    val centerLine: TextView get() = headerText

    /**
     * The animated flag is forwarded as countChange, so passing true also increments
     * changeCounter.
     */
    fun showInfoBox(infoBoxData: InfoBoxData?, animated: Boolean, view: View? = null) =
        bindPicker(infoBoxData, animated, view)

    companion object {
        /** Shows [infoBoxData] without counting it as a change. */
        @JvmStatic
        fun bindPickerQuietly(fragment: NumberPickerFragment, infoBoxData: InfoBoxData?) =
            fragment.bindPicker(infoBoxData, false)
    }
}
