package app.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.AppUtils
import app.exercise.ExerciseVideoIdentifier
import compose.withComposer

/** The app's exercise video under the name LambdaDispatcher2 calls it, with an explicit composer. */
object ComposeKit {
    /** The exercise's video on the given background colour (packed) (bit 2 of defaults: no modifier given). */
    @JvmStatic
    fun ExerciseVideo(identifier: ExerciseVideoIdentifier, background: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) {
            AppUtils.composeTrainingContent(identifier, background, modifier ?: Modifier)
        }
    }
}
