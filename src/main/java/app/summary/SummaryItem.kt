package app.summary

/** A summary figure (SummaryItemType): its text for a period's progress and its icon. */
interface SummaryItem {
    fun getValue(progress: TrainingProgressBase): String

    fun getIcon(): Int
}
