// Stand-in (made-up name): a chart value formatter.
package charts

interface ValueFormatter {
    fun format(value: Float): String?
}
