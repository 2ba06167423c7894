/*
 * Draws the paywall from the PaywallViewModel's state and hands every tap back through the four
 * callbacks, so the body itself starts no load, purchase or restore. Choosing an offer and
 * flipping the trial switch write straight into the view model's states. Reading those states here
 * makes the body draw again when they change.
 */
package app.animation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscription.PaywallViewModel
import de.pelnomex.tim.mfc.R

/**
 * The paywall's body that app.subscription.PaywallContentLambda draws: the offers of the loaded
 * offering (one selected), the free-trial toggle when the best offer has trial days, buy, restore
 * and close. The four actions are PaywallAction kinds 2 (reload the offerings), 3 (buy), 4 (the
 * layered close) and 5 (restore).
 */
object PaywallScreens {
    /**
     * The loading branch returns early. Until ready is true and the offer list is non-null, only
     * the close row, the title, the spinner and retry are drawn, and buy and restore stay hidden.
     */
    @JvmStatic
    @Composable
    fun drawPaywallScaffold(
        viewModel: PaywallViewModel,
        onReload: () -> Unit,
        onBuy: () -> Unit,
        onClose: () -> Unit,
        onRestore: () -> Unit,
    ) {
        val context = LocalContext.current
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
            }
            Text(stringResource(R.string.paywall_title), style = MaterialTheme.typography.headlineSmall)
            val offers = viewModel.offers
            // A false ready flag or a null list both show the spinner. An empty but loaded list
            // passes on and draws no offer rows, only the controls below.
            if (!viewModel.ready.value || offers == null) {
                CircularProgressIndicator()
                TextButton(onClick = onReload) { Text(stringResource(R.string.paywall_retry)) }
                // return@Column leaves only the column's content lambda, so the close row and the
                // title drawn above it remain.
                return@Column
            }
            offers.forEach { offer ->
                val selected = viewModel.selectedOffer.value == offer
                // The row and its radio button both select the offer. The check compares with
                // equals, so no row is marked while selectedOffer holds null or an offer not in
                // the list.
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.selectedOffer.value = offer },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { viewModel.selectedOffer.value = offer })
                    Text(offer.interval.getIntervalTitle(context), Modifier.weight(1f))
                    Text(offer.formatPrice())
                }
            }
            if (viewModel.offersAvailable.value) {
                // days is passed twice: once to pick the plural form, once as the format argument
                // of the text.
                val days = viewModel.kfaDelegateState.intValue
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(pluralStringResource(R.plurals.aboTestPhaseDays, days, days), Modifier.weight(1f))
                    Switch(checked = viewModel.freeTrialEnabled.value, onCheckedChange = { viewModel.freeTrialEnabled.value = it })
                }
            }
            Button(onClick = onBuy, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.paywall_buy)) }
            // Restore is disabled while restoring is true, so a second tap cannot start another
            // restore until the first reports back.
            TextButton(onClick = onRestore, enabled = !viewModel.restoring.value) { Text(stringResource(R.string.paywall_restore)) }
            Text(stringResource(R.string.paywall_purchase_disclaimer_base), style = MaterialTheme.typography.bodySmall)
        }
    }
}
