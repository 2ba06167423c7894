package app.summary

/**
 * streakExtended may be null. Details and improvements are star-projected, so entries read back
 * only as Any?.
 */
data class SummaryResult(
    val title: String,
    val subtitle: String?,
    val details: Map<*, *>,
    val improvements: List<*>,
    val isDeload: Boolean,
    val isReentry: Boolean,
    val streakExtended: Int?
) {
    /** The exercises' results, top first (the improvements list). */
    val items: List<ExerciseProgress>
        get() = improvements.filterIsInstance<ExerciseProgress>()

    /** The figures shown as chips (each figure's text). */
    val tags: Collection<Any>
        get() = details.values.filterNotNull()

    /** The streak of weeks, when it grew. */
    val streak: Int?
        get() = streakExtended
}
