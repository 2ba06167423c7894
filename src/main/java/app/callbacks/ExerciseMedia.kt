package app.callbacks

import android.content.Context
import android.util.Log
import analytics.json.FeatureTag
import app.exercise.ExerciseVideoStore
import app.exercise.VideoUrlException
import app.loader.PlaybackLoader
import de.pelnomex.tim.pelnomex.mfc_act.helpers.FileCache
import kotlinx.coroutines.CancellationException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.exercise.ContentType
import app.exercise.ExerciseVideoIdentifier
import app.util4.CommonUtils
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge

/**
 * The exercise media that AppUtils.exerciseVideo loads before it shows the images: the exercise's
 * video through the video cache (PlaybackLoader.fetchVideoUri over the "videos" file cache and the
 * store of videos known to be unavailable, as the compiled form of this load in
 * aggregation/ResumableTask builds it), the cached file's Uri; without a video, the exercise's
 * catalog entry (its form images), or null when the catalog has no such exercise.
 */
internal suspend fun loadExerciseMedia(context: Context, exerciseId: ExerciseVideoIdentifier): Any? {
    try {
        val loader = PlaybackLoader()
        loader.head = ExerciseVideoStore(context)
        loader.tail = FileCache("videos", 20, context)
        return loader.fetchVideoUri(exerciseId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // a video known to be unavailable is no error; only other failures are logged
        if (e !is VideoUrlException) Log.w(FeatureTag.EXERCISE_VIDEO.label, "Exercise video failed", e)
    }
    return try {
        app.common.ExerciseCatalogs.getCatalog().get(exerciseId.exerciseId)
    } catch (e: RuntimeException) {
        null
    }
}

/**
 * One state of the exercise media crossfade: nothing but the background while WAITING, the
 * exercise's form image (end position) on the background otherwise, also when [media] is the
 * video's Uri (the first commit's load goes on to IMAGES; no video composable is in the tree).
 * [packedColor] is the background's packed colour value.
 */
@Composable
internal fun ExerciseMediaContent(state: ContentType, exerciseId: ExerciseVideoIdentifier, packedColor: Long, media: Any?) {
    val background = Modifier.fillMaxSize().background(Color(packedColor.toULong()), RectangleShape)
    if (state == ContentType.WAITING || media == null) {
        Box(modifier = background)
    } else {
        CommonUtils.ExerciseFormImage(exerciseId.exerciseId, background, Edge.END)
    }
}
