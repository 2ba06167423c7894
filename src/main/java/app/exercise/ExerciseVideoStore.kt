package app.exercise

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Holds the SharedPreferences that store the exercise video state.
 */
class ExerciseVideoStore(context: Context) {
    val prefs = context.getSharedPreferences(
        "exercise_video_state",
        Context.MODE_PRIVATE
    )

    companion object {
        // 30 days is 30 × 86,400,000 = 2,592,000,000 ms.
        val expiryMillis = TimeUnit.DAYS.toMillis(30L)
    }
}
