package sorting

import de.talmeria.common.data.training.TrainingDay

/** An order of training days, picked by kind: 9 sorts by finish date, the earliest first. */
class SelectorComparator(private val kind: Int) : Comparator<TrainingDay> {
    override fun compare(a: TrainingDay, b: TrainingDay): Int = when (kind) {
        9 -> compareValues(a.finishDate, b.finishDate)
        else -> 0
    }
}
