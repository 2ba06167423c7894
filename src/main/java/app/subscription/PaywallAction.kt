/*
 * A zero-argument action for the Paywall screen whose action code picks one step. The steps are:
 * applying loaded offerings to the view model, reloading offerings, handling the main button,
 * closing, and starting or ending a purchase restore. Reloading passes a new action 0 as its
 * callback, and restoring passes action 6, which falls to the else branch. The
 * restorePurchasesDone flag on the paywall lets only one restore run until that callback clears
 * it.
 */
package app.subscription

import analytics.onboarding.AppArea
import analytics.onboarding.MixpanelHelpers
import app.glue.MixedHandler
import app.ops.SessionHelper
import com.revenuecat.purchases.Purchases
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall
import app.util4.ExceptionUtils
import paywall.PackageOption
import paywall.PaywallController
import paywall.PurchaseCallbackHandler
import util.MathUtils
import java.util.HashMap

class PaywallAction(
    private val paywall: Paywall,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                val vm = paywall.viewModel

                val aboLogic = paywall.aboLogic
                // A missing best option counts as no free trial. Trial days above 0 mark offers as
                // available and store the day count in kfaDelegateState. The trial toggle is
                // switched on only when the paywall source is onboarding.
                if ((aboLogic.bestOption?.freeTrialDays ?: 0) > 0) {
                    vm.offersAvailable.value = true
                    vm.kfaDelegateState.intValue = (aboLogic.bestOption?.freeTrialDays ?: 0)
                    if (PaywallController.getPaywallSource()==AppArea.ONBOARDING) {
                        vm.freeTrialEnabled.value = true
                    }
                }

                vm.ready.value = true
                // Throws if the offerings left options or bestOption null. The best option becomes
                // both the selection and the default.
                vm.offers = ArrayList(aboLogic.options!!.values)
                vm.selectedOffer.value = aboLogic.bestOption!!
                vm.defaultOffer = aboLogic.bestOption!!
            }

            1 -> {
                // Ends a restore. The else branch, reached by action 6, does the same.
                paywall.viewModel.setRestoring(false)
                paywall.restorePurchasesDone = false
            }

            2 -> {
                val aboLogic = paywall.aboLogic
                Purchases.sharedInstance.getOfferings(MixedHandler(17, aboLogic, PaywallAction(paywall, 0)))
            }

            3 -> {
                val vm = paywall.viewModel
                // While the free trial toggle is on, the button only tracks the event and switches
                // it off; no purchase starts.
                if (vm.isFreeTrialEnabled()) {
                    MixpanelHelpers.trackSimpleEvent("onb_activate_free_trial")
                    vm.freeTrialEnabled.value = false
                } else if (vm.ready.value as Boolean) {
                    val selectedOffer = vm.selectedOffer.value as PackageOption
                    val aboLogic: PaywallController
                    // An offer equal to a new PackageOption(), the view model's starting value,
                    // shows the unknown-billing toast instead of purchasing.
                    if (selectedOffer == PackageOption()) {
                        ExceptionUtils.makeToast(
                            paywall,
                            paywall.getString(R.string.errorToast_billing_unknown),
                            2,
                            null,
                            1
                        ).show()
                    } else {
                        aboLogic = paywall.aboLogic

                        val source = PaywallController.getPaywallSource()
                        val eventProperties: MutableMap<String, Any?> = HashMap()
                        eventProperties["paywall"] = source.label
                        // The tracked price is the offer price times 100, passed through
                        // MathUtils.round and divided by 100.
                        val rounded: Float = MathUtils.round(selectedOffer.price.toFloat() * 100) / 100f
                        eventProperties["price"] = rounded
                        eventProperties["currency_core"] = selectedOffer.currencyCode2
                        MixpanelHelpers.trackEvent("click_main_button", eventProperties)

                        val p = selectedOffer.pack
                        val r = PurchaseCallbackHandler(aboLogic, selectedOffer)
                        // Buys the selected package with the controller's host.
                        // PurchaseCallbackHandler receives the result with the controller and the
                        // offer.
                        Purchases.sharedInstance.purchasePackage(aboLogic.host, p, r)
                    }
                }
            }

            4 -> {
                paywall.handleCloseRequest()
            }
            5 -> {
                paywall.viewModel.setRestoring(true)
                // Repeated taps mark restoring again but start no second restore until action 6
                // resets the flag.
                if (!paywall.restorePurchasesDone) {
                    paywall.restorePurchasesDone = true
                    val aboLogic = paywall.aboLogic
                    val r = PaywallAction(paywall, 6)
                    Purchases.sharedInstance.restorePurchases(SessionHelper(aboLogic, false, r))
                }
            }
            else -> {
                paywall.viewModel.setRestoring(false)
                paywall.restorePurchasesDone = false
            }
        }
    }
}
