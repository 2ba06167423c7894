package app.subscription;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.accountdata.Paid;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import app.core.AppTaskHandler;

import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Set;

import kp.m_2;

import analytics.json.FeatureTag;

import persistence.UserStore;

import app.util2.AppStateHolder;

public abstract class SubscriptionScreens {

    public static final ComposableLambda paywallLoadingComposable;

    public static final ComposableLambda loadingComposable;

    static {
        DispatchingLambda composableLambdas = new DispatchingLambda(1);
        paywallLoadingComposable = ComposableLambdaKt.composableLambdaInstance(125671268, false, composableLambdas);
        DispatchingLambda dispatchingLambda = new DispatchingLambda(0);
        loadingComposable = ComposableLambdaKt.composableLambdaInstance(1595551448, false, dispatchingLambda);
    }

    /**
     * Updates the user's subscription status from the active RevenueCat entitlements
     * and saves the user when the status changed.
     */
    public static void syncRevenueCatEntitlements(CustomerInfo customerInfo) {
        // The current user is cast to User; anything else throws here, and null throws on the next
        // line.
        final User user = (User) AppTaskHandler.getInstance().second;
        // Kept so the user is changed and saved only when the status really differs.
        int oldSubscriptionStatus = user.getAccountdata().getSubscriptionStatusProvidedByRevenueCat();
        Instant referenceTime = RevenueCatFacade.timestamp;
        EntitlementInfos entitlements = customerInfo.getEntitlements();

        ArrayList activeEntitlements = new ArrayList<>();
        // A null entitlements object counts as no active entitlements, so nothing is added.
        for (Entitlement entitlement : Entitlement.getAllEntitlements()) {
            if (entitlements != null && entitlements.get(entitlement.getRcIdentifier()) != null
                    && entitlements.get(entitlement.getRcIdentifier()).isActive()) {
                activeEntitlements.add(entitlement);
            }
        }
        ArrayList specificEntitlements = new ArrayList<>();
        for (Object candidate : activeEntitlements) {
            // ANY is dropped; only specific entitlements feed the status mask.
            if ((Entitlement) candidate != Entitlement.ANY) {
                specificEntitlements.add(candidate);
            }
        }
        Set entitlementSet = m_2.u1(specificEntitlements);
        AppStateHolder subscriptionStatusFromRC = new AppStateHolder(24, entitlementSet);

        String rcuserID = Purchases.getSharedInstance().getAppUserID();
        Log.d(FeatureTag.RC_FACADE.getLabel(), "set RCP subscriptionStatusProvidedByRevenueCat=" + subscriptionStatusFromRC + " entitlements=" + entitlements + " rcuserID=" + rcuserID);
        int newSubscriptionStatus = subscriptionStatusFromRC.getSubscriptionMask();
        // Equal masks leave the user untouched and skip the save.
        if (newSubscriptionStatus != oldSubscriptionStatus) {
            user.getAccountdata().setSubscriptionStatusProvidedByRevenueCat(newSubscriptionStatus);
            // hasActiveSubscription reads the stored status, so the setter above must run first or
            // the old value decides.
            if (hasActiveSubscription()) {
                // Only gaining access sets the payment source; losing access leaves it unchanged.
                user.getAccountdata().setPaymentSourceID(2);
                user.getAccountdata().setPaid(Paid.Yes);
                UiHelper.logUserState("PaywallUtils updateRcDataInUser: hasAccessByRC true");
            } else {
                user.getAccountdata().setPaid(Paid.No);
                UiHelper.logUserState("PaywallUtils updateRcDataInUser: hasAccessByRC false");
            }
            UserStore.saveUser(user);
        }
    }

    /**
     * Any stored status of 1 or more counts as active; 0 or below does not.
     */
    public static boolean hasActiveSubscription() {
        return ((User) AppTaskHandler.getInstance().second).getAccountdata().getSubscriptionStatusProvidedByRevenueCat() >= 1;
    }

    /** Loading screen showing the app logo with a title and a subtitle. */
    public static final void LoadingScreen(Composer composer, int changed) {
        PaywallLoadingScreenKt.PaywallLoadingScreen(composer, changed);
    }
}
