package app.training2

/** The training timer's state: whether it runs and the day's tracked seconds (-1 when stopped). */
data class TrainingProgress(val running: Boolean, val elapsedSeconds: Int) {
    val seconds: Int
        get() = elapsedSeconds
}
