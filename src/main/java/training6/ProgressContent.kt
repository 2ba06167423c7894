/*
 * Draws the loading screen for the week calculation in Compose, using two states of the
 * WeekProgressController. The float progressState fills the bar, and the int messageState gives
 * the minutes left. ProgressTask posts controller.updateProgress to the main thread on each timer
 * tick, and the screen recomposes whenever these states change.
 */
package training6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelnomex.tim.mfc.R

/**
 * The loading screen while the next week is calculated: a progress bar and the minutes left.
 */
class ProgressContent(private val controller: WeekProgressController, private val mode: Int) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.colorBackground)).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.training_week_calculating), color = colorResource(R.color.textColorPrimary))
            // Progress is passed as a lambda, so the float state is read when the indicator draws
            // rather than during composition.
            LinearProgressIndicator(
                progress = { controller.progressState.floatValue },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = colorResource(R.color.colorAccent)
            )
            // The minutes serve both as the plural selector and as the format argument: 1 picks
            // the singular form, and 5 picks the plural form with "5" filled in.
            val minutes = controller.messageState.intValue
            Text(
                pluralStringResource(R.plurals.training_week_minutes_left, minutes, minutes),
                color = colorResource(R.color.textColorSecondary)
            )
        }
    }
}
