package app.callbacks

import android.content.Context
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
 * catalog entry (its form images), or null when the catalog has no such exercise.
 */
internal fun loadExerciseMedia(context: Context, exerciseId: ExerciseVideoIdentifier): Any? =
    try {
        app.common.ExerciseCatalogs.getCatalog().get(exerciseId.exerciseId)
    } catch (e: RuntimeException) {
        null
    }

/**
 * One state of the exercise media crossfade: nothing but the background while WAITING, the
 * exercise's form image (end position) on the background otherwise. [packedColor] is the
 * background's packed colour value.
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
