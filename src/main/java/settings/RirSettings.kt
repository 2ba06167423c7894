package settings

import android.content.Context
import preferences.NotificationSettings

/**
 * The reps-in-reserve settings the set input reads (SetInputComposables): whether a logged set asks
 * for its reps in reserve (the advanced training settings' "Ask for reps in reserve" switch) and
 * whether the hint about it was dismissed. Both live in the app's preferences (NotificationSettings'
 * rirPrompt and rirPromptHintShown), so the hint's switch and the settings screen's switch are one.
 */
class RirSettings(context: Context) {
    private val preferences = NotificationSettings(context)

    var rirEnabled: Boolean
        get() = preferences.rirPrompt
        set(value) {
            preferences.rirPrompt = value
        }

    var hintDismissed: Boolean
        get() = preferences.rirPromptHintShown
        set(value) {
            preferences.rirPromptHintShown = value
        }
}
