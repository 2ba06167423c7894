/*
 * Compose pieces for set input that depend on the premium flag. SetRow shows a set's index label
 * and opens an RIR sheet on a premium tap or when showRir is set; dismissing the sheet collapses
 * it and reports completion. ExpandableSection loads the RIR settings, persists the switch
 * whenever it changes and animates between hint states. ColoredPanel wraps the RIR panel content
 * in a padded, full-width, accent-colored surface.
 */
package app.setinput

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import de.pelnomex.tim.mfc.R
import settings.RirSettings
import theme.dimensions

@Composable
fun SetRow(
    setInfo: RirSetInfo,
    index: Int,
    onRIRUpdate: (Int) -> Unit,
    onEditComplete: () -> Unit,
    isPremium: Boolean,
    showRir: Boolean,
    modifier: Modifier
) {
    var expanded by remember { mutableStateOf(value = false) }

    // Runs on first composition and whenever showRir changes, forcing the sheet open or closed to
    // match. A tap can still open it in between.
    LaunchedEffect(showRir) {
        expanded = showRir
    }

    Box(
        modifier = modifier.clickable(interactionSource = null, indication = null, enabled = isPremium) {
            expanded = true
        },
        contentAlignment = Alignment.Center
    ) {
        SetIndexLabel(index)
    }

    if (expanded) {
        // Dismissing the sheet collapses it first, then reports completion.
        // The sheet is RirComposablesKt's RirSetInfoSheet (called RirSetBottomSheet here before).
        RirSetInfoSheet(setInfo, index, showRir, onRIRUpdate) {
            expanded = false
            onEditComplete()
        }
    }
}

@Composable
fun ExpandableSection(isPremium: Boolean) {
    // Non-premium users get no section at all.
    if (!isPremium) {
        return
    }

    val settings = RirSettings(LocalContext.current)
    val rirEnabled = remember { mutableStateOf(settings.rirEnabled) }
    // The hint starts expanded while settings report it as not dismissed, and invisible otherwise.
    val hintState = remember {
        mutableStateOf(if (!settings.hintDismissed) RirHintState.EXPANDED else RirHintState.INVISIBLE)
    }

    // persist the switch whenever it changes
    LaunchedEffect(rirEnabled.value) {
        // This also runs on first composition, which writes back the value that was just read.
        settings.rirEnabled = rirEnabled.value
    }

    // Each change of hintState animates the old content out and the new content in. RirHintContent
    // receives the mutable states themselves, not their values.
    AnimatedContent(targetState = hintState.value) { state ->
        RirHintContent(state, settings, rirEnabled, hintState)
    }
}

@Composable
fun ColoredPanel(
    isPremium: Boolean,
    showRIR: Boolean,
    onRIRUpdate: (Int) -> Unit,
    onEditComplete: () -> Unit,
) {
    val panelColor = colorResource(R.color.colorAccentmidDark)
    val shape = MaterialTheme.shapes.large
    val padding = dimensions().medium
    Surface(
        modifier = Modifier.padding(padding).fillMaxWidth(1.0f),
        shape = shape,
        color = panelColor
    ) {
        RirPanelContent(isPremium, onRIRUpdate, showRIR, onEditComplete)
    }
}
