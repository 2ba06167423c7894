package app.summary

/**
 * One figure of a summary (trainings, sets, volume, kcal ...): [type] is the kind of figure (a
 * SummaryItemType), [value] its text as the summary shows it.
 */
class SummaryStat(val type: Any?, val value: String?) {
    override fun toString(): String = value ?: ""
}
