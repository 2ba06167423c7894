package comparators

import com.github.mikephil.charting.data.Entry

/** Orders chart entries by x, ascending (the chart needs its points in x order). Kind 1 sorts the
 * body stat's daily points, kind 2 its weekly points; both the same way. */
class EntryComparator(@JvmField val kind: Int) : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry): Int = a.x.compareTo(b.x)
}
