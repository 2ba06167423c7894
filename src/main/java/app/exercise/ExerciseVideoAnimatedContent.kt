package app.exercise

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.components.ExerciseFormImage
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge

/**
 * Content of the exercise video's AnimatedVisibility: the form image on a solid background.
 * [durationMillis] holds the packed background color value.
 */
class ExerciseVideoAnimatedContent(
    private val contentResId: Int,
    private val durationMillis: Long
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        // The Long's bits are read unchanged as an unsigned packed color, so a negative value
        // still gives a color rather than failing.
        val background = Modifier.background(Color(durationMillis.toULong()), RectangleShape)

        // The composer is passed straight through. The background modifier carries the solid color
        // behind the image.
        ExerciseFormImage(
            contentResId,
            background,
            Edge.END,
            p2,
            384,
            0
        )
    }
}
