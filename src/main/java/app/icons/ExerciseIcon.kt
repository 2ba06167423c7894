/*
 * Draws an exercise's catalog picture, wrapped in a Material 3 tooltip box when showTooltip is
 * set. The drawable is looked up by name at runtime from the entry's end-position image field. The
 * same image lambda is used with and without the tooltip.
 */
package app.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.common.ExerciseCatalogs
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ToolTipHelper

/**
 * An exercise's picture (the catalog entry's end position, as ExerciseImages shows it); with
 * showTooltip set, a long press shows the exercise's name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExerciseIcon(
    exerciseCatalogID: Int,
    modifier: Modifier = Modifier,
    showTooltip: ToolTipHelper.TooltipPosition? = null,
) {
    val entry = ExerciseCatalogs.currentCatalog().get(exerciseCatalogID)
    val context = LocalContext.current
    // 0 means there is no picture. getIdentifier also returns 0 when no drawable has that name, so
    // a missing entry and an unknown name both end in the same empty box.
    val imageRes = if (entry == null) 0
        else context.resources.getIdentifier(entry.formImageEndCorrect, "drawable", context.packageName)
    val image = @Composable {
        Box(modifier) {
            if (imageRes != 0) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
    if (showTooltip == null) {
        image()
    } else {
        // Only whether showTooltip is null is read, not its position value. The tooltip text comes
        // from exerciseTitleDefault, which receives the entry even when it is null.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { PlainTooltip { Text(ExerciseCatalogs.exerciseTitleDefault(entry)) } },
            state = rememberTooltipState()
        ) { image() }
    }
}
