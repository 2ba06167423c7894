/*
 * Renders the Health Connect settings and prompt UI in Compose, with every action passed in as a
 * callback, so these functions keep no state of their own. renderSyncState picks its content by
 * availability. When Health Connect is ready, it draws each category through syncCategory, which
 * reports a toggled job upward, and the caller turns that into the job's id and its inverted
 * state. permissionCard stands apart: a card with open and dismiss buttons.
 */
package healthconnect2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.healthconnect.HealthConnectAvailability
import de.pelnomex.tim.mfc.R

/** The Compose content of the Health Connect settings dialog. */
object HealthConnectComposables {

    /**
     * The sync jobs by category, each with a switch; when Health Connect can't be used, why, and
     * a way to update it.
     */
    @Composable
    @JvmStatic
    fun renderSyncState(
        state: HealthConnectSyncState,
        availability: HealthConnectAvailability,
        onHealthConnectLaunchDirect: () -> Unit,
        onUpdateJob: (String, Boolean) -> Unit,
        onHealthConnectLaunchSettings: () -> Unit,
    ) {
        // The whole content scrolls as one column, with 12 dp between its children.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each availability value has its own content, and only READY shows the sync switches,
            // so no jobs are listed while Health Connect is missing or needs an update.
            when (availability) {
                HealthConnectAvailability.NOT_AVAILABLE ->
                    Text(stringResource(R.string.health_connect_not_available))
                HealthConnectAvailability.NEEDS_UPDATE -> {
                    Text(stringResource(R.string.health_connect_needs_update))
                    // The update button runs the direct-launch callback, and what that opens is up
                    // to the caller.
                    TextButton(onClick = onHealthConnectLaunchDirect) {
                        Text(stringResource(R.string.health_connect_update))
                    }
                }
                HealthConnectAvailability.READY -> {
                    for (category in state.categories) {
                        // The value sent is the opposite of the job's current state: a job with
                        // state true is reported as (id, false). The switch's own new value from
                        // onCheckedChange is not used.
                        syncCategory(category) { job -> onUpdateJob(job.id, !job.state) }
                    }
                    TextButton(onClick = onHealthConnectLaunchSettings) {
                        Text(stringResource(R.string.health_connect_open_settings))
                    }
                }
            }
        }
    }

    /** A category's title and a row per job; a switch's change reports that job. */
    @Composable
    @JvmStatic
    fun syncCategory(category: HealthConnectSyncCategory, onCategoryToggled: (HealthConnectJobState) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(stringResource(category.category.titleResId), style = MaterialTheme.typography.titleMedium)
            for (job in category.jobs) {
                // Each job gets one full-width row: its icon, then a label that takes the leftover
                // width by weight 1, which pushes the switch to the row's end whatever the label's
                // length.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(job.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(stringResource(job.name), modifier = Modifier.weight(1f))
                    // The switch shows job.state as given, so it changes only once the caller
                    // updates the state and recomposes. testTag(job.id) lets UI tests find each
                    // switch by its job id.
                    Switch(
                        checked = job.state,
                        onCheckedChange = { onCategoryToggled(job) },
                        modifier = Modifier.testTag(job.id),
                    )
                }
            }
        }
    }
    /** The prompt card on the nutrition page: what Health Connect brings, open it, or dismiss the card. */
    @Composable
    @JvmStatic
    fun permissionCard(onOpen: () -> Unit, onDismiss: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The logo has no content description, so accessibility services treat it as
                // decoration.
                Icon(painterResource(R.drawable.health_connect_logo_white), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(12.dp))
                Text(stringResource(R.string.health_connect_card_title), style = MaterialTheme.typography.titleMedium)
            }
            Text(stringResource(R.string.health_connect_card_message))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The buttons sit at the row's end in the order dismiss, then open, and each
                // carries a fixed test tag.
                TextButton(onClick = onDismiss, modifier = Modifier.testTag("health_connect_card_dismiss")) {
                    Text(stringResource(R.string.nutrition_close))
                }
                TextButton(onClick = onOpen, modifier = Modifier.testTag("health_connect_card_open")) {
                    Text(stringResource(R.string.health_connect_card_open))
                }
            }
        }
    }
}
