package chart

/**
 * A chart whose data sets can be hidden and shown again by label, with a visible x window of at
 * most maxXRange units (MfcLineChart, MfcBarChart).
 */
interface ToggleableChart {
    var maxXRange: Float

    fun updateViewport()

    fun hideDataSets(label: String)

    fun showDataSets(label: String)
}
