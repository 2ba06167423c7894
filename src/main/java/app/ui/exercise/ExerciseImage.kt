package app.ui.exercise

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.common.ExerciseCatalogs
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge

/**
 * The picture of an exercise's start or end position ([edge]), looked up by the catalog entry's image
 * name among the drawables as the exercise cards do; an unknown name leaves the box empty.
 */
@Composable
fun ExerciseImage(exerciseId: Int, modifier: Modifier, edge: Edge) {
    val context = LocalContext.current
    val resId = remember(exerciseId, edge) {
        val entry = ExerciseCatalogs.currentCatalog().get(exerciseId)
        val name = if (edge == Edge.START) entry.formImageStartCorrect else entry.formImageEndCorrect
        context.resources.getIdentifier(name, "drawable", context.packageName)
    }
    if (resId != 0) {
        Image(painterResource(resId), null, modifier)
    } else {
        Box(modifier)
    }
}
