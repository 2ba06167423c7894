/*
 * Builds the row layouts for a follow-along exercise screen. TimerHeader puts a large resource
 * string in a bordered thumbnail box, then a bold title and an optional seconds count.
 * ExerciseDetails shows an exercise's thumbnail, name, type and duration, and can make the whole
 * row tappable. Both rows use ThumbnailSize and the same small-shape border and clip, so their
 * thumbnails match. ExerciseHeader loads the thumbnail from the catalog entry, or passes a null
 * URL and description when there is none.
 */
package app.dratavio

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.teldavo.ExerciseData
import app.teldavo.ExerciseType
import app.teldavo.type
import app.teldavo.ThumbnailUrls.exerciseThumbnailUrl
import app.ui.components.HorizontalSpace as HorizontalSpacer
import app.ui.composables.articleImage
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import de.pelnomex.tim.mfc.R

/** Size in dp for the exercise thumbnail images. */
val ThumbnailSize = 70.dp

/**
 * Shows the titleId text at 30sp inside the thumbnail-sized box; when seconds is null, no trailing
 * count is drawn.
 */
@Composable
fun TimerHeader(@StringRes titleId: Int, title: String, seconds: Int?, modifier: Modifier = Modifier) {
    Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
        Box(
                modifier = Modifier.size(ThumbnailSize)
                        .border(0.2.dp, AppColors.outline, MaterialTheme.shapes.small)
                        .clip(MaterialTheme.shapes.small)
                        .background(AppColors.cardBackground),
                contentAlignment = Alignment.Center) {
            Text(text = stringResource(titleId), fontSize = 30.sp)
        }
        HorizontalSpacer(AppTheme.spacing.medium)
        // Weight 1f gives the title column all width left over, pushing the seconds text to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        }
        seconds?.let {
            Text(text = stringResource(R.string.follow_along_exercise_seconds, it), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
fun ExerciseDetails(exerciseData: ExerciseData, modifier: Modifier = Modifier, modifierAction: (() -> Unit)? = null) {
    val exercise = exerciseData.exercise
    val catalogEntry = exerciseData.catalogEntry
    // The click handler is added only when modifierAction is given, so rows without an action are
    // not clickable at all.
    var modifier2 = modifier
    if (modifierAction != null) {
        // Null indication and interaction source make the tap show no ripple or pressed state.
        modifier2 = modifier2.clickable(interactionSource = null, indication = null, onClick = modifierAction)
    }
    // Falls back to a generic label with the exercise id when no catalog entry is known
    val name = catalogEntry?.name ?: stringResource(R.string.follow_along_exercise_id, exercise.id)
    // A missing catalog entry falls back to UNKNOWN, so a type title is still looked up.
    val type = catalogEntry?.type ?: ExerciseType.UNKNOWN
    val typeTitle: String? = stringResource(type.title)
    Row(
            modifier = modifier2.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
        ExerciseHeader(exerciseData, Modifier.size(ThumbnailSize))
        HorizontalSpacer(AppTheme.spacing.medium)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            // stringResource returns a String, so this type line is shown for every exercise,
            // including UNKNOWN ones.
            typeTitle?.let {
                Text(text = it, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // The duration comes from the exercise itself, so it still shows when no catalog entry
        // exists.
        Text(text = stringResource(R.string.follow_along_exercise_seconds, exercise.durationExercise), style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun ExerciseHeader(exerciseData: ExerciseData, modifier: Modifier) {
    Box(
            modifier = modifier
                    .border(0.2.dp, AppColors.outline, MaterialTheme.shapes.small)
                    .clip(MaterialTheme.shapes.small)) {
        // The caller's modifier is applied to both the Box and the image, so the image takes the
        // same size; Crop fills that area.
        articleImage(
                exerciseData.catalogEntry?.let { exerciseThumbnailUrl(it) },
                exerciseData.catalogEntry?.name,
                modifier,
                ContentScale.Crop)
    }
}
