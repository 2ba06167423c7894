/*
 * Shows an exercise's catalog image in a fixed-size box, with an overlay chosen by progress.
 * RenderExercise turns an Exercise into a ProgressState, and RenderItem draws the image with a
 * muscle badge, an accent border or a checkmark cover. The invoke operator goes straight to
 * RenderExercise. The catalog entry is looked up by id and remembered per id.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.ExerciseCatalogs
import app.progress.ExerciseProgress
import app.ui.exercise.ExerciseImage
import app.ui.theme.GlobalColors
import ui.animation.ThemeAccessor
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages

/**
 * Reusable composable for rendering exercise list items with consistent styling.
 *
 * Shows the exercise image together with a progress state indicator:
 * - DEFAULT: Shows the primary muscle icon
 * - PARTLY_FINISHED: Draws a border around the exercise image
 * - FINISHED: Shows checkmark icon
 */
object ExerciseListItem {

    /** ExerciseListItem(exercise): the exercise's image with its progress (the training day screen's call). */
    @Composable
    operator fun invoke(exercise: Exercise) = RenderExercise(exercise)

    /**
     * Draws only from the id and a state it is given, so callers that have no Exercise can pick a
     * state themselves.
     */
    @Composable
    fun RenderItem(
        exerciseId: Int,
        state: ProgressState,
    ) {
        // Remembered per exerciseId, so recompositions with the same id skip the lookup. Only the
        // DEFAULT branch reads it, for primaryMover.
        val catalog = remember(exerciseId) { ExerciseCatalogs.getCatalog()[exerciseId] }

        // All overlays are placed inside this box, which has the theme's list icon size.
        Box(Modifier.size(ThemeAccessor.get().listIconSize)) {
            // The border appears only for PARTLY_FINISHED. Otherwise the empty Modifier leaves the
            // chain unchanged when joined with then.
            val border = if (state == ProgressState.PARTLY_FINISHED) {
                Modifier.border(3.dp, GlobalColors.accent, MaterialTheme.shapes.medium)
            } else {
                Modifier
            }

            // The border comes after the padding and background, so it traces the same medium
            // rounded shape inside the spacingS inset.
            ExerciseImage(
                exerciseId,
                Modifier.padding(ThemeAccessor.get().spacingS)
                    .background(GlobalColors.imageBackground, MaterialTheme.shapes.medium)
                    .then(border),
                Edge.END,
            )

            // PARTLY_FINISHED adds nothing here, since its border is already on the image.
            when (state) {
                ProgressState.DEFAULT -> {
                    // In inspection mode, such as previews, a fixed drawable is used instead of
                    // the context-based muscle lookup.
                    val iconResId = if (LocalInspectionMode.current) {
                        R.drawable.muscle_backextensor_male
                    } else {
                        ExerciseImages.getMuscleImageResId(LocalContext.current, catalog.primaryMover)
                    }
                    // A 28dp badge in the bottom-end corner, on a grey background with the small
                    // shape.
                    Image(
                        painterResource(iconResId),
                        null,
                        Modifier.align(Alignment.BottomEnd)
                            .size(28.dp)
                            .background(colorResource(R.color.colorGrey2), MaterialTheme.shapes.small),
                    )
                }
                ProgressState.FINISHED -> {
                    // Uses the same spacingS padding as the image, so the 0.6-alpha accent tint
                    // covers exactly the image. The extra 18dp padding shrinks the checkmark
                    // inside it.
                    Icon(
                        painterResource(R.drawable.checkmark_bold),
                        null,
                        Modifier.fillMaxSize()
                            .padding(ThemeAccessor.get().spacingS)
                            .background(GlobalColors.accent.copy(alpha = 0.6f), MaterialTheme.shapes.medium)
                            .padding(18.dp),
                        MaterialTheme.colorScheme.secondary,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Convenience composable for rendering exercise list items from Exercise data.
     * Determines the appropriate progress state based on Exercise data.
     */
    @Composable
    fun RenderExercise(
        exercise: Exercise,
    ) {
        // Finished is checked first, so an exercise for which both checks hold shows the
        // checkmark. DEFAULT is used only when neither holds.
        val progressState = if (ExerciseProgress.isFinished(exercise)) {
            ProgressState.FINISHED
        } else if (ExerciseHelper.isPartlyFinished(exercise)) {
            ProgressState.PARTLY_FINISHED
        } else {
            ProgressState.DEFAULT
        }
        RenderItem (
            exerciseId = exercise.exerciseCatalogID,
            state = progressState,
        )
    }
}
