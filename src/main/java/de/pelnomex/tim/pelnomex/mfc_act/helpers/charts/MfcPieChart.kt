/*
 * A PieChart subclass that sets its look once in the init block (start angle, no transparent ring,
 * hole colour, empty description, legend and centre-text colours), then receives slice values and
 * colours through setSliceData. setSliceData builds a styled PieDataSet, installs it as the
 * chart's data and redraws.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers.charts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieDataSet.ValuePosition
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import de.pelnomex.tim.mfc.R
import java.text.DecimalFormat

class MfcPieChart(context: Context, attrs: AttributeSet?) :
    PieChart(context, attrs) {

    init {
        // Set some properties
        rotationAngle = 270f
        setRotationEnabled(true)
        minOffset = 0f
        setMaxAngle(360f)
        setTransparentCircleAlpha(0) //completely transparent
        transparentCircleRadius = 0f
        setUsePercentValues(false)

        //hole
        setHoleColor(resources.getColor(R.color.colorPrimary, null))
        val description = Description()
        description.text = ""
        setDescription(description)

        //legend
        legend.textColor = resources.getColor(R.color.textColorPrimary, null)
        legend.textSize = 14f
        setCenterTextColor(resources.getColor(R.color.textColorPrimary, null))
    }

    fun setSliceData(entries: ArrayList<PieEntry>, colors: IntArray) {

        // With zero or one entry nothing is set, so the chart keeps showing its previous data.
        if (entries.size <= 1)
            return

        val dataSet = PieDataSet(entries, "")

        //slicedetails
        dataSet.xValuePosition = ValuePosition.INSIDE_SLICE
        dataSet.yValuePosition = dataSet.xValuePosition
        dataSet.valueLineColor = Color.BLACK
        dataSet.valueLineWidth = 1f
        dataSet.valueLinePart1OffsetPercentage = 75f
        dataSet.valueLinePart1Length = 0.3f
        dataSet.valueLinePart2Length = 0.4f
        dataSet.isValueLineVariableLength = true
        dataSet.setValueTextSize(14f)
        dataSet.setValueTextColor(resources.getColor(R.color.colorPrimaryDark, null))
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD)

        //colors
        dataSet.setColors(*colors)

        //values
        val pFormatter = PercentFormatter()
        // The pattern has no fraction digits, so labels show grouped whole numbers, e.g. 1234.6
        // becomes 1,235 in a comma-grouping locale. Because percent values are turned off in init,
        // these are the raw entry values.
        val percentFormat = DecimalFormat("###,###,###")
        pFormatter.mFormat = percentFormat
        dataSet.valueFormatter = pFormatter
        setDrawEntryLabels(false)

        // Instantiate pie data object
        val pieData = PieData(dataSet)

       // The data is assigned before notifyDataSetChanged so the chart recomputes from the new
       // set, and invalidate then asks for a redraw.
       this.data = pieData

        // Refresh the chart
        notifyDataSetChanged()
        invalidate()
    }

}
