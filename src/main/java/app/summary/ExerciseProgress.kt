package app.summary

/**
 * One exercise's result in a training summary (ProgressSummaryCoroutine builds them): its best
 * load of the period ([volume]), the change against the previous load ([improvement], 0.1 = 10 %),
 * the catalog id and whether the load beats every earlier one ([isRecord]).
 */
data class ExerciseProgress(
    val volume: Float,
    val improvement: Float,
    val exerciseId: Int,
    val isRecord: Boolean
)

/** Top exercises first: records, then the larger improvement, then the larger load. */
class ProgressComparator : Comparator<ExerciseProgress> {
    override fun compare(a: ExerciseProgress, b: ExerciseProgress): Int = when {
        a.isRecord != b.isRecord -> if (a.isRecord) -1 else 1
        a.improvement != b.improvement -> b.improvement.compareTo(a.improvement)
        else -> b.volume.compareTo(a.volume)
    }
}
