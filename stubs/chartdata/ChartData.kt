// Stand-in: a chart's data and data sets (MPAndroidChart's ChartData, DataSet, Entry).
package chartdata

open class ChartEntry(private val v: Float) {
    fun value(): Float = v
}

open class ChartDataSet(@JvmField val entries: List<ChartEntry>, @JvmField val axisDependency: Any? = null) {
    fun entryAt(index: Int): ChartEntry = entries[index]
}

open class ChartData(private val sets: List<ChartDataSet>) {
    fun dataSet(): ChartDataSet = sets[0]

    fun firstDataSet(): ChartDataSet = sets[0]
}
