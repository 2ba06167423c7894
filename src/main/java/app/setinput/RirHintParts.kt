package app.setinput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.pelnomex.tim.mfc.R
import settings.RirSettings
import theme.dimensions

/** The hint's states (shown in full, shown as a short note, gone): the tree's RirPromptState. */
typealias RirHintState = RirPromptState

/** The label of a set's reps-in-reserve cell: the badge of the rated reps in reserve. */
@Composable
fun SetIndexLabel(rir: Int) {
    RirLevelIndicator(rir, null)
}

/**
 * The reps-in-reserve hint (the compiled RirPromptContent, RirLambda's rirKeyboardContent and
 * TaskRunner kind 13): nothing once INVISIBLE; else the hint text (the message while EXPANDED, the
 * note while COLLAPSED) with a button that steps it on (EXPANDED -> COLLAPSED -> INVISIBLE) and
 * marks the hint as dismissed; while EXPANDED also the switch of the reps-in-reserve prompt.
 */
@Composable
fun RirHintContent(
    state: RirHintState,
    settings: RirSettings,
    rirEnabled: MutableState<Boolean>,
    hintState: MutableState<RirHintState>,
) {
    if (state == RirHintState.INVISIBLE) return
    val expanded = state == RirHintState.EXPANDED
    Column(modifier = Modifier.padding(vertical = dimensions().medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(if (expanded) R.string.rir_prompt_hint_message else R.string.rir_prompt_hint_note),
                modifier = Modifier.padding(horizontal = dimensions().medium).weight(1f),
            )
            IconButton(onClick = {
                hintState.value = if (state == RirHintState.EXPANDED) RirHintState.COLLAPSED else RirHintState.INVISIBLE
                settings.hintDismissed = true
            }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        if (expanded) {
            Spacer(modifier = Modifier.height(dimensions().medium))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { rirEnabled.value = !rirEnabled.value }
                    .padding(horizontal = dimensions().medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.setting_rir_prompt_title),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Switch(checked = rirEnabled.value, onCheckedChange = { rirEnabled.value = it })
            }
        }
    }
}

/**
 * The body of ColoredPanel. The tree holds no compiled form of it; written as the panel of the
 * reps-in-reserve hint and setting (ExpandableSection, premium only). The rating itself is the set
 * row's sheet (SetRow), so the panel does not use [onRIRUpdate], [showRIR] or [onEditComplete].
 */
@Composable
fun RirPanelContent(isPremium: Boolean, onRIRUpdate: (Int) -> Unit, showRIR: Boolean, onEditComplete: () -> Unit) {
    ExpandableSection(isPremium)
}
