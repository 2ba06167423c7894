// Stand-in: formats a chart axis value as its label.
package formatter

interface NumberLabelFormatter {
    fun format2(it: Float): String
}
