package training

/**
 * How the user trains: follow-along video workouts or tracking the sets of a plan. The order
 * matters: the mode pager's pages look their mode up in entries (follow-along first). The
 * Mixpanel id is what the user profile reports.
 */
enum class TrainingMode(val mixpanelId: String) {
    FOLLOW_ALONG("follow_along"),
    TRACKER_TRAINING("tracker_training"),
}
