package mode

/** Which kind of training a start picks: the tracker (plan day) or a follow-along workout. */
enum class TrainingCoroutineType {
    TRACKER_TRAINING,
    FOLLOW_ALONG
}
