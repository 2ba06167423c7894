/*
 * Builds composable lambdas for panels, the Health Connect page and a selectable option list, to
 * be passed into animated or slot-based containers. Each factory captures its states and
 * callbacks, and reads state values only inside the returned lambda. That way Compose tracks the
 * reads and recomposes the content when the values change. Helper objects that wrap callbacks or
 * offsets are created through remember, so they persist across recompositions.
 */
package app.training.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.pelnomex.tim.mfc.R
import app.ui.StateActions
import app.health.HealthConnectState
import app.health.ui.HealthConnectActions
import app.health.ui.HealthConnectSyncSection
import healthconnect2.HealthConnectSyncState
import app.health.ui.HealthConnectUnavailable
import app.ui.animation.AnimatableOffset
import app.ui.composables.VerticalSpacer
import app.ui.selection.SelectableOption
import app.ui.theme.spacing
import y.a2_2

/** AnimatedVisibility content that shows the progress panel inside a box. */
internal fun progressPanelContent(
    modifier: Modifier,
    onClick: () -> Unit,
    insets: a2_2,
    panelState: MutableState<ProgressPanelState>,
    progress: State<Number>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier) {
        // Both state values are read here on every recomposition. Because progress holds any
        // Number, toFloat accepts Int, Long or Double and narrows a Double to Float.
        ProgressPanel(panelState.value, progress.value.toFloat(), onClick, insets)
    }
}

/** AnimatedVisibility content that shows the overlay panel, shifted by the animated offset. */
internal fun overlayPanelContent(
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    onClose: () -> Unit,
    actionState: MutableState<Boolean>,
    overlayState: MutableState<OverlayPanelState>,
    closeState: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val offset = remember(offsetAnimatable) { AnimatableOffset(offsetAnimatable, 1) }
    Box(Modifier.offset(offset)) {
        // Read inside the offset box, so a new panel state recomposes only this content.
        val state = overlayState.value
        // Keyed on onClose alone, so the same wrapper instance is reused while that callback stays
        // the same across recompositions.
        val onDismiss = remember(onClose) { CallbackWithState(onClose, closeState, 0) }
        // Keyed on actionState, so the action handler is rebuilt only when a different state
        // object is passed in.
        val onAction = remember(actionState) { StateActions(actionState, 24) }
        OverlayPanel(state, onDismiss, onAction)
    }
}

/** Scrollable Health Connect page; the actions are only offered when Health Connect is ready. */
internal fun healthConnectContent(
    status: HealthConnectState,
    onConnect: () -> Unit,
    syncState: HealthConnectSyncState,
    onSyncChange: (Boolean) -> Unit,
    onAction: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .verticalScroll(scrollState)
            .padding(spacing.medium)
            .padding(bottom = padding.calculateBottomPadding()),
    ) {
        // Page heading aligned to the start with top padding. The column's own padding plus the
        // scaffold's bottom inset keep the last item clear of bottom bars.
        Text(
            stringResource(R.string.health_connect_title),
            Modifier.padding(top = spacing.medium),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.b,
        )
        Text(
            stringResource(R.string.health_connect_subtitle),
            Modifier.padding(top = spacing.small),
            style = MaterialTheme.typography.j,
        )
        // Separates the fixed header from the status-dependent section below.
        VerticalSpacer(spacing.medium)
        // Only the READY state shows the connect actions and the sync toggle. Every other status
        // goes to the unavailable view, which receives the status and the onAction callback.
        if (status == HealthConnectState.READY) {
            HealthConnectActions(onConnect)
            HealthConnectSyncSection(syncState, onSyncChange)
        } else {
            HealthConnectUnavailable(status, onAction)
        }
    }
}

/** Optional title followed by one cross-fading entry per item; an entry is selected when it equals the state's value. */
internal fun <T> optionListContent(
    titleRes: Int?,
    items: List<T>,
    selected: MutableState<T>,
    onSelect: (T) -> Unit,
    onToggle: (T) -> Unit,
): @Composable (Modifier) -> Unit = { modifier ->
    if (titleRes != null) {
        // Shown only when titleRes is non-null. The caller's modifier is applied both here and to
        // the column, so it affects the title and the list alike.
        Text(
            stringResource(titleRes),
            modifier
                .padding(start = spacing.medium, end = spacing.medium, bottom = spacing.medium)
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.j,
        )
    }
    Column(modifier.fillMaxWidth()) {
        // An empty list still shows the title, if one is given. Items are compared with equals, so
        // duplicates of the selected value all appear selected at once.
        for (item in items) {
            // Each entry fades over 300 ms between its unselected and selected look. When the
            // selection moves, only the old and new entries change their target and animate.
            Crossfade(
                targetState = selected.value == item,
                animationSpec = tween(300),
                label = "Crossfade",
            ) { isSelected ->
                SelectableOption(onSelect, item, onToggle, selected, isSelected)
            }
        }
    }
}
