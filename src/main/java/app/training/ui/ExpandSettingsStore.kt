package app.training.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Where the exercise cards' expanded state is kept: the global flag (PrefKey.KEY_EXERCISE_UI_EXPANDED,
 * set in the advanced training settings, which clear the rest) and one flag per catalog entry id.
 * [factory] counts the global changes so that open cards read the flags again.
 */
class ExpandSettingsStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("exercise_ui_expanded", Context.MODE_PRIVATE)

    companion object {
        @JvmField
        val factory: MutableIntState = mutableIntStateOf(0)
    }
}
