package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.composables.stateBadge
import app.ui.theme.AppColors
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DeloadState

/** Empty vertical space of [height]. */
@Composable
fun VerticalSpace(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty horizontal space of [width]. */
@Composable
fun HorizontalSpace(width: Dp) {
    Spacer(Modifier.width(width))
}

/** The deload or re-entry badge of a week (none for a normal week). */
@Composable
fun DeloadStateBadge(state: DeloadState, modifier: Modifier = Modifier) {
    stateBadge(state, modifier)
}

/** The filled main button of a screen, in [containerColor] (the accent by default). */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.buttonBackground,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = AppColors.buttonText),
        content = content
    )
}

/** The filled main button with a text label. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    PrimaryButton(onClick, modifier) { Text(text) }
}

/** A modal bottom sheet in the app's sheet colour; a swipe down or a tap outside calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.SheetBackground, content = content)
}
