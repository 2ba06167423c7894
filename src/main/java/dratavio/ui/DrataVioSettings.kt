/*
 * Builds the settings dialog, with one section for whether the next exercise starts on its own and
 * one for the preparation delay. SettingsSheet opens the dialog and places both sections in it.
 * Each section copies its value from DrataVioPreferences into Compose state once. A selection
 * writes the new value to the preferences and then to that state, so the screen redraws with the
 * choice. The delay label uses an AnnotatedString to color the chosen seconds inside a localized
 * sentence.
 */
package dratavio.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.AppUtils
import app.dratavio.DrataVioComposables
import app.ralbetix.DrataVioPreferences
import app.dratavio.showOptionList as OptionPicker
import app.ui.theme.IndicatorInactive
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.theme.spacing
import de.pelnomex.tim.mfc.R

/////////////////////////////////////////////
/////////////// Composables /////////////////
/////////////////////////////////////////////
private val horizontalPadding = 24.dp
/**
 * Delays are in seconds, and each one is shown as a "+Ns" label, so 0 reads "+0s".
 */
private val delayOptions: List<Int> = listOf(0, 5, 10, 30, 60)
/**
 * The Boolean in each entry is the value written to autoContinueToNextExercise when that option is
 * picked: true for auto, false for manual.
 */
private val transitionOptions = listOf(
    RadioOptionData(R.string.follow_along_settings_transition_auto, R.string.follow_along_settings_transition_auto_description, true), // Auto continue to next exercise
    RadioOptionData(R.string.follow_along_settings_transition_manual, R.string.follow_along_settings_transition_manual_description, false), // manual continue to next exercise
)

@Composable
fun SettingsSheet(onDismiss: () -> Unit) {
	val context = LocalContext.current
	// remember keeps one preferences object across recompositions instead of building a new one on
	// every redraw.
	val preferences = remember { DrataVioPreferences(context) }
	// The key is a constant, so the settings-opened notice runs once when the sheet enters
	// composition and is not repeated on recomposition.
	LaunchedEffect(true) {
		AppUtils.onSettingsOpened(context)
	}

	showDialogWithTitle(title = stringResource(R.string.settings), onDismiss = onDismiss) {
	    TransitionSection(preferences)
        PreparationTimeRow(preferences)
    }
}

@Composable
fun TransitionSection(preferences: DrataVioPreferences) {
    // The initial value comes from the preferences only on the first composition; after that, it
    // changes only through the selection callback below.
    var autoContinue by remember { mutableStateOf(preferences.autoContinueToNextExercise) }
    Text(
        text = stringResource(R.string.follow_along_settings_transition_title),
        modifier = Modifier.padding(horizontal = spacing().large),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleLarge
    )
    DrataVioComposables.showSpacer(spacing().medium)
    showOptionList(options = transitionOptions, selectedValue = autoContinue) { selectedOption ->
        preferences.autoContinueToNextExercise = selectedOption.value
        // Updating the local state after the stored preference makes the option list redraw with
        // the new selection.
        autoContinue = selectedOption.value
    }
}

@Composable
fun PreparationTimeRow(preferences: DrataVioPreferences) {
	var preparationTime by remember { mutableIntStateOf(preferences.preparationTime) }
	Text(
		text = stringResource(R.string.follow_along_settings_preparation_time),
		modifier = Modifier.padding(horizontal = spacing().large),
		color = MaterialTheme.colorScheme.onSurface,
		fontWeight = FontWeight.Medium,
		style = MaterialTheme.typography.titleLarge
	)
	DrataVioComposables.showSpacer(spacing().medium)
    // The delay is turned into text such as "10s". It is passed into the description and then
    // searched for, so that exact substring can be styled.
    val key = "${preparationTime}s"
	val preparationTimeDescription =
		stringResource(R.string.follow_along_settings_preparation_time_description, key)
	// indexOf finds the first match; with the sentence "Prepare for 10s" and key "10s", the styled
	// range runs from 12 to 15.
	val strThemedStringRangeStartIdx = preparationTimeDescription.indexOf(key)
	val strThemedStringRangeEndIdx = preparationTimeDescription.indexOf(key) + key.length
	val strThemedString = AnnotatedString.Builder(preparationTimeDescription).apply {
		addStyle(
			style = SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium),
			start = strThemedStringRangeStartIdx,
			end = strThemedStringRangeEndIdx
		)
	}.toAnnotatedString()
	Text(
		text = strThemedString,
		modifier = Modifier.padding(horizontal = spacing().large),
		style = MaterialTheme.typography.bodyLarge
	)
	DrataVioComposables.showSpacer(spacing().medium)
	// Saves the new delay, then updates the state so the description and picker recompose.
	DelayPicker(preparationTime) { preferences.preparationTime = it; preparationTime = it }
}

@Composable
fun TransitionDurationLabel(seconds: Int, isSelected: Boolean) {
    // When isSelected flips, the color animates between primary and IndicatorInactive rather than
    // switching at once.
    val indicatorColor by animateColorAsState(
        if (isSelected) MaterialTheme.colorScheme.primary else IndicatorInactive
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Round indicator that fades to the accent color when selected
        Box(
            Modifier
                .size(horizontalPadding)
                .padding(2.dp)
                .background(indicatorColor, CircleShape)
        )
        DrataVioComposables.showSpacer(spacing().small)
        Text(
            text = "+${seconds}s",
            color = if (isSelected) TextPrimary else TextSecondary,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun DelayPicker(selectedDelay: Int, onSelect: (Int) -> Unit) {
    // Passes the current delay, the fixed options, the callback and 24.dp to OptionPicker, and
    // draws each option with TransitionDurationLabel.
    OptionPicker(selectedDelay, delayOptions, onSelect, horizontalPadding) { option, isSelected ->
        TransitionDurationLabel(option, isSelected)
    }
}
