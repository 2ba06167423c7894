/*
 * Keeps the user's subscription status in step with RevenueCat customer data and draws a screen
 * with the app logo, a title and a subtitle. It also builds two composable lambdas at class load.
 * syncRevenueCatEntitlements reads the current user from AppTaskHandler and turns each active
 * entitlement other than ANY into a status mask. Only when that mask changes does it update the
 * paid flag and the payment source and then save. hasActiveSubscription reads the stored status
 * back, so inside the sync it must run after the new status is set.
 */
package app.subscription;

import android.content.res.Resources;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.accountdata.Paid;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import app.core.AppTaskHandler;

import app.ui.composables.ComponentsKt;

import androidx.compose.ui.text.TextStyle;

import app.purchases.Entitlement;
import entitlements.EntitlementDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import f1.u_2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Set;

import kp.m_2;

import analytics.json.FeatureTag;

import persistence.UserStore;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ImageKt;

import app.util2.AppStateHolder;

import androidx.compose.ui.Modifier;

import theme.AppDimens;

import app.ui.actions.e1_2;
import app.ui.actions.h4_2;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import ui.ComposableLambdas;

import y.k2_2;
import y.q_2;
import y.x_2;

public abstract class SubscriptionScreens {

    /**
     * Created once in the static block and shared by every use, so callers always get the same
     * instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda paywallLoadingComposable;

    /**
     * Made the same way, but wrapping DispatchingLambda(0).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingComposable;

    static {
        ComposableLambdas composableLambdas = new ComposableLambdas(29);
        paywallLoadingComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(125671268, false, composableLambdas);
        DispatchingLambda dispatchingLambda = new DispatchingLambda(0);
        loadingComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1595551448, false, dispatchingLambda);
    }

    /**
     * Updates the user's subscription status from the active RevenueCat entitlements
     * and saves the user when the status changed.
     */
    public static void syncRevenueCatEntitlements(CustomerInfo customerInfo) {
        // The user is the second value held by the AppTaskHandler singleton; the cast fails if
        // that value is anything else.
        final User user = (User) AppTaskHandler.getInstance().second;
        // The previous status is read first, so the block below runs only when RevenueCat reports
        // a different value.
        int oldSubscriptionStatus = user.getAccountdata().getSubscriptionStatusProvidedByRevenueCat();
        Instant referenceTime = EntitlementDefaults.referenceTime;
        EntitlementInfos entitlements = customerInfo.getEntitlements();

        ArrayList activeEntitlements = new ArrayList<>();
        for (Entitlement entitlement : Entitlement.getAllEntitlements()) {
            // A null entitlements object and a missing entry both count as inactive. With null
            // entitlements the list stays empty, and the status is built from an empty set.
            if (entitlements != null && entitlements.get(entitlement.getRcIdentifier()) != null
                    && entitlements.get(entitlement.getRcIdentifier()).isActive()) {
                activeEntitlements.add(entitlement);
            }
        }
        ArrayList specificEntitlements = new ArrayList<>();
        for (Object candidate : activeEntitlements) {
            // ANY is dropped so the status depends only on specific entitlements. For example, an
            // active ANY plus one other active entitlement leaves just the other one.
            if ((Entitlement) candidate != Entitlement.ANY) {
                specificEntitlements.add(candidate);
            }
        }
        Set entitlementSet = m_2.u1(specificEntitlements);
        AppStateHolder subscriptionStatusFromRC = new AppStateHolder(24, entitlementSet);

        // Purchases.getSharedInstance requires Purchases to be configured before this runs.
        String rcuserID = Purchases.getSharedInstance().getAppUserID();
        Log.d(FeatureTag.RC_FACADE.getLabel(), "set RCP subscriptionStatusProvidedByRevenueCat=" + subscriptionStatusFromRC + " entitlements=" + entitlements + " rcuserID=" + rcuserID);
        // Example: a stored status of 0 and a new mask of 3 differ, so 3 is written and the user
        // is updated. Equal values skip the whole block, and nothing is saved.
        int newSubscriptionStatus = subscriptionStatusFromRC.getSubscriptionMask();
        if (newSubscriptionStatus != oldSubscriptionStatus) {
            user.getAccountdata().setSubscriptionStatusProvidedByRevenueCat(newSubscriptionStatus);
            // This rereads the status stored one line above, so it sees the new value.
            if (hasActiveSubscription()) {
                user.getAccountdata().setPaymentSourceID(2);
                user.getAccountdata().setPaid(Paid.Yes);
                UiHelper.logUserState("PaywallUtils updateRcDataInUser: hasAccessByRC true");
            } else {
                // The inactive branch clears paid but leaves the payment source as it was.
                user.getAccountdata().setPaid(Paid.No);
                UiHelper.logUserState("PaywallUtils updateRcDataInUser: hasAccessByRC false");
            }
            // The save happens once, after both fields are set, and only inside the change check.
            UserStore.saveUser(user);
        }
    }

    /**
     * A stored status of 1 or higher counts as active; 0 or a negative value does not.
     */
    public static boolean hasActiveSubscription() {
        return ((User) AppTaskHandler.getInstance().second).getAccountdata().getSubscriptionStatusProvidedByRevenueCat() >= 1;
    }

    /** Loading screen showing the app logo with a title and a subtitle. */
    public static final void LoadingScreen(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be closed by the endRestartGroup below, which runs on both the compose
        // path and the skip path.
        composerImpl.startRestartGroup(-1680545557);
        // Unless changed is set or the composer is not skipping, the whole layout is skipped.
        if (changed != 0 || !composerImpl.getSkipping()) {
            Modifier boxModifier = y.f_2.G(k2_2.c);
            MeasurePolicy boxMeasurePolicy = q_2.d(t1.c_2.B, false);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterializedModifier = t1.a_2.c(composerImpl, boxModifier);
            kotlin.jvm.functions.Function0 nodeConstructor = t2.g_2.b;
            composerImpl.startReusableNode();
            // While inserting, a new node is created with nodeConstructor; otherwise the existing
            // node at this position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            // Node properties are applied in a fixed order: measure policy, composition locals,
            // key hash, node update, then modifier. The same setters are reused for the inner
            // node.
            kotlin.jvm.functions.Function2 setMeasurePolicy = t2.g_2.f;
            u_2.F(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = t2.g_2.e;
            u_2.F(composerImpl, boxLocalMap, setLocalMap);
            Integer boxKeyHashValue = boxKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = t2.g_2.g;
            u_2.x(composerImpl, boxKeyHashValue, setKeyHash);
            kotlin.jvm.functions.Function1 applyToNode = t2.g_2.h;
            u_2.B(composerImpl, applyToNode);
            kotlin.jvm.functions.Function2 setModifier = t2.g_2.d;
            u_2.F(composerImpl, boxMaterializedModifier, setModifier);

            androidx.compose.ui.Alignment.Horizontal alignment = t1.c_2.K;
            // The side padding comes from the theme's screenPadding; 0 is passed for the other
            // size argument.
            float horizontalPadding = AppDimens.current(composerImpl).screenPadding;
            Modifier baseModifier = t1.o_2.x;
            Modifier rowModifier = y.f_2.D(baseModifier, horizontalPadding, 0.0F, 2);
            MeasurePolicy rowMeasurePolicy = x_2.a(y.k.c, alignment, composerImpl, 48);
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterializedModifier = t1.a_2.c(composerImpl, rowModifier);
            // This node is nested inside the first one, because the first is still open.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            u_2.F(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            u_2.F(composerImpl, rowLocalMap, setLocalMap);
            s1.b_2.q(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyToNode);
            u_2.F(composerImpl, rowMaterializedModifier, setModifier);

            androidx.compose.ui.graphics.painter.Painter logoPainter = d4_2.L(R.drawable.newappicon, composerImpl, 6);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // getDimension gives pixels, and the result is divided by the density; for example, 96
            // px at density 2 gives 48.
            ImageKt.Image(logoPainter, null,
                    k2_2.l(baseModifier,
                    ((android.content.Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getDimension(R.dimen.logosize) / density.getDensity()),
                    null, null, 0.0F, null, composerImpl, 56, 120);
            // Title, spacer and subtitle are emitted in this order inside the inner node, below
            // the logo.
            String title = j4_2.U(composerImpl, R.string.aboScreenLoadingTitle);
            TextStyle titleStyle = e1_2.d(composerImpl).getDisplaySmall();
            h4_2.b(title, null, 0L, 0L, null, 0L, null, 3, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65022);
            // The gap between title and subtitle is the theme's spacing value.
            ComponentsKt.verticalSpacer(AppDimens.current(composerImpl).spacing, composerImpl, 0);
            String subtitle = j4_2.U(composerImpl, R.string.aboScreenLoadingSubtitle);
            TextStyle subtitleStyle = e1_2.d(composerImpl).getBodyLarge();
            h4_2.b(subtitle, null, 0L, 0L, null, 0L, null, 3, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65022);
            // The first endNode closes the inner node and the second closes the outer one;
            // together they balance the two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }

        // A null result leaves no scope to update, so nothing is registered.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The scope receives a DispatchingLambda built with the same changed value and 1.
            recomposeScope.updateScope((kotlin.jvm.functions.Function2) new DispatchingLambda(changed, 1));
        }
    }
}
