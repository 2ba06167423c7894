package app.subscription

import android.view.View
import android.widget.Toast
import com.revenuecat.purchases.Purchases
import de.pelnomex.tim.mfc.R
import paywall.PurchaseCallbackHandler

/**
 * The nutrition paywall's buy button (kind 0): buys the option the offerings step picked, through
 * the billing service; without an option (offerings not loaded or none offered) it says so.
 */
class ButtonClickListener(private val kind: Int, private val fragment: NutritionPaywallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val option = fragment.subscriptionInfo
        if (option == null) {
            Toast.makeText(fragment.requireContext(), R.string.paywall_product_not_available, Toast.LENGTH_LONG).show()
            return
        }
        Purchases.sharedInstance.purchasePackage(
            fragment.requireActivity(), option.pack, PurchaseCallbackHandler(fragment.aboLogic, option)
        )
    }
}
