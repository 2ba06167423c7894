package lambdas

import de.talmeria.common.data.training.TrainingDay

/** A test on a training day, picked by kind: 14 keeps the finished days. */
class SelectorPredicate(private val kind: Int) : (TrainingDay) -> Boolean {
    override fun invoke(day: TrainingDay): Boolean = when (kind) {
        14 -> day.finishDate != null
        else -> true
    }
}
