/*
 * Renders the reps-in-reserve input as a bottom sheet holding a screen with a title, a question,
 * an optional summary of the current set, a coloured plural label for the choice, a picker and a
 * complete button. The caller owns the selected value: it comes in as selectedReps, and each pick
 * goes out through onRirUpdate. The screen recomposes with the new value, which sets the label
 * colour and the animated dot position in RirProgressBar. The close icon finishes the hosting
 * Activity, while sheet dismissal and the complete button call onDismiss.
 */
package app.setinput

import android.app.Activity
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dratavio.showOptionList
import app.ui.components.ScrollableModalBottomSheet
import components.VerticalSpacer
import app.ui.theme.DividerColor
import app.ui.theme.TextSecondary
import ui.animation.ThemeAccessor
import de.pelnomex.tim.mfc.R

// Options offered by the picker, from 4 down to 0 reps in reserve
private val repsOptions = buildList {
    // Counts i from 0 to 4 and stores 4 - i, so index 0 holds 4 and index 4 holds 0;
    // RirProgressBar places its dot at slot 4 - value to match this order.
    for (i in 0 until 5) {
        add(4 - i)
    }
}
/**
 * Gap around each icon: half of it goes into the picker's content padding, and all of it goes into
 * the dot size.
 */
private val gapDp = 12.dp

// Size of the selection dot: the icon size plus the gap
private val totalGap = RirLevelIndicator.ICON_SIZE + gapDp

/**
 * Passes the descending options to showOptionList, drawing each item with RirEffortLabel and the
 * marker with RirProgressBar built from value, so the marker moves only after the caller feeds the
 * new value back in.
 */
@Composable
private fun RirRepsPicker(
    value: Int,
    onValueSelected: (Int) -> Unit,
) {
    showOptionList(
        value = value,
        options = repsOptions,
        onValueSelected = onValueSelected,
        centerSpacing = RirLevelIndicator.ICON_SIZE,
        modifier = Modifier.padding(vertical = ThemeAccessor.current.paddingDefault),
        contentPadding = ThemeAccessor.current.paddingSmall + gapDp / 2,
        indicator = { modifier -> RirProgressBar(value, modifier) },
        itemContent = { option -> RirEffortLabel(option) },
    )
}

@Composable
internal fun RirSetInfoSheet(
    setInfo: RIRSetInfo,
    selectedReps: Int,
    hideNotesAndRpe: Boolean,
    onRirUpdate: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet's container is transparent, so any background comes from the content; the same
    // onDismiss serves both sheet dismissal and the complete button.
    ScrollableModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = Color.Transparent,
    ) {
        RirSetScreen(
            setInfo = setInfo,
            selectedReps = selectedReps,
            hideNotesAndRpe = hideNotesAndRpe,
            onRirUpdate = onRirUpdate,
            onDismiss = onDismiss,
        )
    }
}

@Composable
internal fun RirSetScreen(
    setInfo: RIRSetInfo,
    selectedReps: Int,
    hideNotesAndRpe: Boolean,
    onRirUpdate: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The cast throws unless LocalContext is an Activity itself, so this screen must be composed
    // directly in an Activity; the close icon needs it to finish that Activity.
    val activity = LocalContext.current as Activity

    Column(
        modifier = Modifier.padding(top = ThemeAccessor.current.paddingSmall),
    ) {
        TrainingScreenContent(hideNotesAndRpe = hideNotesAndRpe)
        // Title row with a button that closes the activity
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.rir_keyboard_title),
                modifier = Modifier.padding(ThemeAccessor.current.paddingDefault),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Ends the whole Activity instead of calling onDismiss, so the caller gets no dismiss
            // callback from this path.
            IconButton(
                onClick = { activity.finish() },
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        Text(
            text = stringResource(R.string.rir_keyboard_question),
            modifier = Modifier.padding(
                horizontal = ThemeAccessor.current.paddingDefault,
                vertical = ThemeAccessor.current.paddingSmall,
            ),
        )
        // Show current set context
        if (setInfo.reps != -1 && setInfo.weight != -1f) {
            // Index is zero-based, so index 0 prints as #1; the line appears only when both reps
            // and weight are set, with -1 marking an absent value.
            Text(
                text = "#${setInfo.index + 1} ${stringResource(R.string.rir_set)}: ${setInfo.reps} x ${setInfo.weightFormatted}",
                modifier = Modifier.padding(
                    horizontal = ThemeAccessor.current.paddingDefault,
                    vertical = ThemeAccessor.current.paddingSmall,
                ),
                color = TextSecondary,
            )
        }

        // Label showing the current reps selection
        val repsLabelColor by animateColorAsState(
            targetValue = when (selectedReps) {
                // Colours run from 0 (maximum) through 3; 4 and any value outside 0 to 3 fall to
                // the very easy colour, and the switch animates rather than snapping.
                0 -> colorResource(id = R.color.rirKeyboardMaximum)
                1 -> colorResource(id = R.color.rirKeyboardVeryHard)
                2 -> colorResource(id = R.color.rirKeyboardHard)
                3 -> colorResource(id = R.color.rirKeyboardEasy)
                else -> colorResource(id = R.color.rirKeyboardVeryEasy)
            },
        )
        // selectedReps is both the plural quantity and the format argument, so 1 picks the
        // singular form with 1 inserted.
        Text(
            text = pluralStringResource(R.plurals.rir_repetitions, selectedReps, selectedReps),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ThemeAccessor.current.paddingSmall),
            color = repsLabelColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        RirRepsPicker(
            value = selectedReps,
            onValueSelected = onRirUpdate,
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = ThemeAccessor.current.paddingDefault),
            color = DividerColor,
        )
        // Reports completion through onDismiss only; the chosen value has already gone out through
        // onRirUpdate on each pick.
        Button(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.End),
        ) {
            Text(text = stringResource(R.string.rir_keyboard_set_complete_button))
        }
        VerticalSpacer(ThemeAccessor.current.paddingDefault)
    }
}

@Composable
private fun RirEffortLabel(reps: Int) {
    RirLevelIndicator(reps, null)
    // Any value outside 0 to 4 gets the level indicator but no caption; repsOptions only yields 0
    // to 4, so every picker item has one.
    val effortText: String? = when (reps) {
        0 -> stringResource(R.string.rir_effort_max)
        1 -> stringResource(R.string.rir_effort_very_difficult)
        2 -> stringResource(R.string.rir_effort_difficult)
        3 -> stringResource(R.string.rir_effort_moderate)
        4 -> stringResource(R.string.rir_effort_easy)
        else -> null
    }
    if (effortText != null) {
        Text(
            text = effortText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ThemeAccessor.current.paddingXSmall,
                    vertical = ThemeAccessor.current.paddingDefault,
                ),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
internal fun RirProgressBar(
    selectedReps: Int,
    modifier: Modifier,
) {
    // Slot of the value in repsOptions: 4 maps to slot 0 and 0 maps to slot 4.
    val steps = 4 - selectedReps
    Row(
        modifier = modifier.padding(top = ThemeAccessor.current.paddingSmall),
    ) {
        // The target is steps / 5, so the Spacer takes 0 to 0.8 of the row; for example,
        // selectedReps 1 gives steps 3 and 0.6 of the row before the dot.
        val animatedProgress by animateFloatAsState(targetValue = steps / 5f)
        // The next Box's fraction applies to the width left after this Spacer: with 0.6 used, 0.2
        // / 0.4 = 0.5 of the remaining 0.4. Values 0 to 4 keep the divisor at 0.2 or above, also
        // mid-animation.
        Spacer(modifier = Modifier.fillMaxWidth(animatedProgress))
        // Takes one fifth of the full row width, whatever the offset before it
        Box(
            modifier = Modifier.fillMaxWidth(0.2f / (1 - animatedProgress)),
            contentAlignment = Alignment.Center,
        ) {
            // The dot is centred in its fifth of the row, sized totalGap and filled with the
            // selected colour.
            Box(
                modifier = Modifier
                    .size(totalGap)
                    .background(colorResource(id = R.color.rirKeyboardSelected), CircleShape),
            )
        }
    }
}
