package training

import de.pelnomex.tim.mfc.R

/**
 * How the user trains: follow-along video workouts or tracking the sets of a plan. The order
 * matters: the mode pager's pages look their mode up in entries (follow-along first). The
 * Mixpanel id is what the user profile reports; image, title and description are the mode's card
 * on the onboarding's mode choice.
 */
enum class TrainingMode(val mixpanelId: String, val image: Int, val title: Int, val description: Int) {
    FOLLOW_ALONG(
        "follow_along", R.drawable.training_mode_follow_along,
        R.string.training_mode_follow_along_title, R.string.training_mode_follow_along_description
    ),
    TRACKER_TRAINING(
        "tracker_training", R.drawable.training_mode_tracker,
        R.string.training_mode_tracker_title, R.string.training_mode_tracker_description
    ),
}
