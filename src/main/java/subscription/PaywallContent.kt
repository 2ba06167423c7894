package subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.subscription.PaywallContentLambda
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall

/** The paywall screen's content: the app theme around the paywall scaffold (PaywallContentLambda kind 0). */
@Composable
fun PaywallContent(paywall: Paywall) {
    PaywallContentLambda(paywall, 0).invoke(currentComposer, 0)
}
