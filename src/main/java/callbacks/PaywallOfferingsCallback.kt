package callbacks

import app.glue.MixedHandler
import paywall.PaywallController

/** The paywall's offerings callback (MixedHandler kind 17): fills the controller's options, then runs onLoaded. */
fun PaywallOfferingsCallback(controller: PaywallController, onLoaded: () -> Unit): MixedHandler =
    MixedHandler(17, controller, onLoaded)
