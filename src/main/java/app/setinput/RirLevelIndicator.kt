package app.setinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.pelnomex.tim.mfc.R

/**
 * The reps-in-reserve badge in the form its Kotlin callers use (`RirLevelIndicator(reps, modifier)`,
 * `RirLevelIndicator.ICON_SIZE` in dp); written from the compiled RirLevelIndicator.java, which
 * stays out of the build (made-up Compose internals).
 */
object RirLevelIndicator {
    val ICON_SIZE: Dp = 24.dp
}

/** An ICON_SIZE square coloured by [currentRir] with its value as label (4 and above read "4+"). */
@Composable
fun RirLevelIndicator(currentRir: Int, modifier: Modifier?) {
    val label = if (currentRir < 4) currentRir.toString() else "4+"
    val color = when (currentRir) {
        0 -> R.color.rirKeyboardMaximum
        1 -> R.color.rirKeyboardVeryHard
        2 -> R.color.rirKeyboardHard
        3 -> R.color.rirKeyboardEasy
        else -> R.color.rirKeyboardVeryEasy
    }
    Box(
        modifier = (modifier ?: Modifier).size(RirLevelIndicator.ICON_SIZE).background(colorResource(color)),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

/**
 * The head of the reps-in-reserve sheet above its title: the drag handle (ScrollableModalBottomSheet
 * draws none of its own). The set's notes and RPE are not part of this sheet; the training page
 * passes [hideNotesAndRpe] = true.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun TrainingScreenContent(hideNotesAndRpe: Boolean) {
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        androidx.compose.material3.BottomSheetDefaults.DragHandle()
    }
}
