package app.coach

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import de.pelnomex.tim.mfc.R
import io.intercom.android.sdk.UnreadConversationCountListener

/**
 * The badge of unread support-chat conversations on the main screen's profile tab (where the
 * support chat opens from): it shows the count while there are unread conversations and is
 * refreshed when the count changes or the customer info arrives.
 */
class CoachingBadgeUpdater(
    private val activity: Activity,
    private val navView: BottomNavigationView,
) : UnreadConversationCountListener, ReceiveCustomerInfoCallback {
    private var lastCount = 0

    fun updateBadge(count: Int) {
        lastCount = count
        activity.runOnUiThread {
            if (count > 0) {
                val badge = navView.getOrCreateBadge(R.id.navd_profile)
                badge.number = count
                badge.isVisible = true
            } else {
                navView.removeBadge(R.id.navd_profile)
            }
        }
    }

    override fun onCountUpdate(count: Int) = updateBadge(count)

    override fun onReceived(customerInfo: CustomerInfo) = updateBadge(lastCount)

    override fun onError(error: PurchasesError) {}
}
