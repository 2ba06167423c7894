package app.training

/**
 * The callbacks of the training day screen (DayScreen names it TrainingSessionRef), implemented by
 * the fragment that shows the day (TrainingDayFragment).
 */
interface TrainingScreen : ExifStream {
    /** The day card was tapped: the day's muscle volume. */
    fun onDayHeaderClicked()

    /** The summary of a started day. */
    fun onOpenSummaryClicked()

    /** The exercise list to add one more exercise to the day. */
    fun onAddExerciseClicked()

    /** An exercise card was tapped: the logging screen at that exercise. */
    fun onExerciseClicked(index: Int)

    /** A card was held while the day can't be reordered: says why. */
    fun onExerciseLongClicked()

    /** The deload badge was tapped. */
    fun onDeloadInfoClicked()

    /** The re-entry badge was tapped. */
    fun onReentryInfoClicked()
}
