package qa

import app.belvora.DurationProvider

/** An order of a day's trainings, picked by kind: 4 sorts them by start time, the earliest first. */
class SortComparator(private val kind: Int) : Comparator<DurationProvider> {
    override fun compare(a: DurationProvider, b: DurationProvider): Int = when (kind) {
        4 -> a.startTime.compareTo(b.startTime)
        else -> 0
    }
}
