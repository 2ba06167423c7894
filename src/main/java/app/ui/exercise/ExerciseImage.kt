package app.ui.exercise

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.common.ExerciseCatalogs
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge

/**
 * The picture of a catalog exercise at the start or the end of its movement (the drawable that
 * the catalog entry names, as ExerciseImages.bindExerciseCard loads it); an empty box when the
 * app has no such drawable.
 */
@Composable
fun ExerciseImage(exerciseId: Int, modifier: Modifier, edge: Edge) {
    val context = LocalContext.current
    val entry = ExerciseCatalogs.currentCatalog().get(exerciseId)
    val name = if (edge == Edge.START) entry.formImageStartCorrect else entry.formImageEndCorrect
    val resId = context.resources.getIdentifier(name, "drawable", "de.pelnomex.tim.mfc")
    if (resId != 0) Image(painterResource(resId), null, modifier) else Box(modifier)
}
