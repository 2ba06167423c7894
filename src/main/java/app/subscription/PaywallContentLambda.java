/*
 * Compose content for the paywall, chosen by kind. Kind 0 wraps a new kind-1 instance of this
 * class that uses the same paywall and hands it on through e0_2.d. Any other kind reads the
 * paywall's view model, remembers four PaywallAction callbacks of kinds 2 to 5, and draws the
 * paywall scaffold with them. Both branches return Unit and skip their work when the composer
 * allows it.
 */
package app.subscription;

import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kp.e0_2;

import app.animation.compose.PaywallScreens;

public final class PaywallContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the wrapper branch; any other value selects the scaffold branch.
     */
    public final int kind;

    public final Paywall paywall;

    public PaywallContentLambda(Paywall paywall, int kind) {
        this.kind = kind;
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        Paywall paywall = this.paywall;
        // The arguments arrive untyped: the first must be a ComposerImpl and the second an
        // Integer, or the casts throw ClassCastException.
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                int unusedPaywallValue = Paywall.DEFAULT_ZERO;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // The body runs when the low two bits of $changed are not 2 or the composer is not
                // skipping; otherwise the group is skipped.
                if ((($changed & 3) != 2) || !composerImpl.getSkipping()) {
                    // The kind-1 lambda built here holds the same paywall, so its invoke runs the
                    // scaffold branch below.
                    e0_2.d(n1.f_2.c(-294525576, new PaywallContentLambda(paywall, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                int unusedPaywallValue = Paywall.DEFAULT_ZERO;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if ((($changed & 3) != 2) || !composerImpl.getSkipping()) {
                    PaywallViewModel viewModel = paywall.getViewModel();
                    Object emptyValue = Composer.Companion.getEmpty();

                    // A new PaywallAction is made only if paywall changed or nothing is remembered yet;
                    // otherwise the earlier object is reused.
                    boolean paywallChanged = composerImpl.changed(paywall);
                    // Remembered values are matched by call order, so these four
                    // changed/rememberedValue pairs must stay in this order and none may become
                    // conditional. Otherwise a callback would read another callback's slot.
                    Object remembered = composerImpl.rememberedValue();
                    if (paywallChanged || remembered == emptyValue) {
                        // On first composition rememberedValue returns the empty marker, so a
                        // kind-2 action is created and stored. On a later pass with an unchanged
                        // paywall, the stored object is returned as is.
                        remembered = new PaywallAction(paywall, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) remembered;

                    paywallChanged = composerImpl.changed(paywall);
                    remembered = composerImpl.rememberedValue();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) remembered;

                    paywallChanged = composerImpl.changed(paywall);
                    remembered = composerImpl.rememberedValue();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) remembered;

                    paywallChanged = composerImpl.changed(paywall);
                    remembered = composerImpl.rememberedValue();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }

                    // The callbacks go in kind order 2, 3, 4, 5; the last one is taken straight
                    // from the final remembered lookup.
                    PaywallScreens.drawPaywallScaffold(viewModel, firstAction, secondAction, thirdAction, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
