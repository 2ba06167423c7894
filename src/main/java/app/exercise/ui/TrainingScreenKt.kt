/*
 * Builds the workout-options bottom sheet. TrainingDialog puts TrainingScreen into an
 * AppBottomSheet, and TrainingScreen stacks a centered title with a close button over
 * TrainingMenuContent. That content places the option items in one card and the discard item in a
 * second card. One onDismiss reaches the sheet, the close button and both item groups, while the
 * finish and discard requests pass unchanged to the items that trigger them. ActionButton,
 * SurfaceContainer and DividerLine are the shared row, card and separator pieces.
 */
@file:JvmName("TrainingScreenKt")
package app.exercise.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.components.AppBottomSheet
import de.pelnomex.tim.mfc.R

// Width of the leading icon in an action row; dividers are indented by the same amount.
val IconSize = 48.dp

/**
 * Title and close button share one Box: the text is centered across the full width and the button
 * overlays the end. The title therefore stays centered however wide the button is.
 */
@Composable
fun WorkoutOptionsSection(onClick: () -> Unit)
{
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.small)
    )
    {
        Text(
            text = stringResource(id = R.string.workout_options),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleLarge
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
        {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }
}

/**
 * title is a drawable resource id passed to painterResource, and text is the label. The row is
 * clickable whatever enabled says, since enabled only adds the trailing arrow. color tints the
 * icon, the label and the arrow alike.
 */
@Composable
fun ActionButton(
    title: Int,
    text: String,
    color: Color = LocalContentColor.current,
    enabled: Boolean = false,
    onClick: () -> Unit,
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The icon box is IconSize wide with 10dp padding on each side, leaving 48 − 20 = 28dp for
        // the glyph.
        Icon(
            painter = painterResource(id = title),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize)
                .padding(10.dp),
            tint = color
        )
        Text(
            text = text,
            color = color
        )
        if(enabled)
        {
            // Pushes the arrow to the end of the row
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppTheme.dimens.small)
                    .size(32.dp),
                tint = color
            )
        }
    }
}

/**
 * Each card gets small vertical padding outside it, so two containers in a row sit 2 × small
 * apart.
 */
@Composable
fun SurfaceContainer(
    content: @Composable () -> Unit,
)
{
    Surface(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimens.medium,
            vertical = AppTheme.dimens.small
        ),
        shape = MaterialTheme.shapes.medium,
        color = AppColors.cardBackground
    )
    {
        content()
    }
}

/**
 * Indenting the start by IconSize lines the divider up with the text that follows an
 * ActionButton's icon.
 */
@Composable
fun DividerLine()
{
    Divider(
        modifier = Modifier.padding(start = IconSize, end = AppTheme.dimens.large),
        color = colorResource(id = R.color.colorPrimary2)
    )
}

/**
 * enabled and onFinish go only to the first card's items; the discard card gets just onDismiss and
 * onDiscard.
 */
@Composable
fun TrainingMenuContent(
    enabled: Boolean,
    onDismiss: () -> Unit,
    listener: TrainingScreenListener,
    onFinish: () -> Unit,
    onDiscard: () -> Unit
)
{
    SurfaceContainer()
    {
        TrainingOptionItems(enabled, onDismiss, listener, onFinish)
    }
    SurfaceContainer()
    {
        DiscardTrainingItem(onDismiss, onDiscard)
    }
}

@Composable
fun TrainingDialog(
    enabled: Boolean,
    onDismiss: () -> Unit,
    listener: TrainingScreenListener,
    finishTrainingRequested: () -> Unit,
    discardTrainingRequested: () -> Unit
)
{
    // onDismiss goes both to the sheet and into the screen, so the sheet and the close button
    // share one dismissal callback.
    AppBottomSheet(onDismiss)
    {
        TrainingScreen(
            enabled = enabled,
            onDismiss = onDismiss,
            listener = listener,
            finishTrainingRequested = finishTrainingRequested,
            discardTrainingRequested = discardTrainingRequested
        )
    }
}

@Composable
fun TrainingScreen(
    enabled: Boolean,
    onDismiss: () -> Unit,
    listener: TrainingScreenListener,
    finishTrainingRequested: () -> Unit,
    discardTrainingRequested: () -> Unit,
)
{
    Column(
        modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
        verticalArrangement = Arrangement.Top
    )
    {
        WorkoutOptionsSection(
            onClick = onDismiss
        )
        TrainingMenuContent(
            enabled = enabled,
            onDismiss = onDismiss,
            listener = listener,
            onFinish = finishTrainingRequested,
            onDiscard = discardTrainingRequested
        )
    }
}
