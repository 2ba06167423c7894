// Stand-in: a chart's data and data sets (MPAndroidChart's ChartData, DataSet, Entry).
package chartdata

open class ChartEntry(x: Float, y: Float) : com.github.mikephil.charting.data.Entry(x, y) {
    constructor(v: Float) : this(0f, v)

    /** A point at a (1-based) position, as the custom training charts plot their weeks. */
    constructor(position: Int, value: Float) : this(position.toFloat(), value)

    fun value(): Float = y

    fun position(): Float = x

    /** A text shown with the point (the deload weeks' label); kept as the entry's data. */
    var label: String?
        get() = data as? String
        set(value) { data = value }
}

open class ChartDataSet(@JvmField val entries: List<ChartEntry>, @JvmField val axisDependency: Any? = null) {
    fun entryAt(index: Int): ChartEntry = entries[index]
}

open class ChartData(private val sets: List<ChartDataSet>) {
    fun dataSet(): ChartDataSet = sets[0]

    fun firstDataSet(): ChartDataSet = sets[0]
}

/** One bar of the muscle volume chart (the chart's BarEntry). */
typealias VolumeBarEntry = com.github.mikephil.charting.data.BarEntry
