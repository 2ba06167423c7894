package app.subscription;

import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;

import f1.n_2;
import f1.o_2;
import f1.t_2;

import jp.c0_2;

import kp.e0_2;

import app.animation.compose.PaywallScreens;

/**
 * Kind 0 wraps a kind 1 instance in n1.f_2.c; any other kind draws the paywall scaffold.
 */
public final class PaywallContentLambda implements yp.e_2 {

    public final int kind;

    public final Paywall paywall;

    public PaywallContentLambda(Paywall paywall, int kind) {
        this.kind = kind;
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        c0_2 unit = c0_2.a;
        Paywall paywall = this.paywall;
        o_2 $composer = (o_2) composerArg;
        int $changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                int unusedPaywallValue = Paywall.DEFAULT_ZERO;
                t_2 composerImpl = (t_2) $composer;
                // The flag passed to R is true whenever the low two bits of $changed are not 2; if
                // R returns false, U is called instead.
                if (composerImpl.R($changed & 1, ($changed & 3) != 2)) {
                    e0_2.d(n1.f_2.c(-294525576, new PaywallContentLambda(paywall, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.U();
                }

                return unit;
            }

            default: {
                int unusedPaywallValue = Paywall.DEFAULT_ZERO;
                t_2 composerImpl = (t_2) $composer;
                if (composerImpl.R($changed & 1, ($changed & 3) != 2)) {
                    PaywallViewModel viewModel = paywall.getViewModel();
                    f1.g_2 emptyValue = n_2.a;

                    // A new PaywallAction is made only if i reports a change or O yields the n_2.a
                    // marker; otherwise the earlier object is reused.
                    boolean paywallChanged = composerImpl.i(paywall);
                    Object remembered = composerImpl.O();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 2);
                        composerImpl.l0(remembered);
                    }
                    yp.a_2 firstAction = (yp.a_2) remembered;

                    // The order of these four blocks decides which PaywallAction kind, 2 to 5,
                    // goes to which scaffold argument.
                    paywallChanged = composerImpl.i(paywall);
                    remembered = composerImpl.O();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 3);
                        composerImpl.l0(remembered);
                    }
                    yp.a_2 secondAction = (yp.a_2) remembered;

                    paywallChanged = composerImpl.i(paywall);
                    remembered = composerImpl.O();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 4);
                        composerImpl.l0(remembered);
                    }
                    yp.a_2 thirdAction = (yp.a_2) remembered;

                    paywallChanged = composerImpl.i(paywall);
                    remembered = composerImpl.O();
                    if (paywallChanged || remembered == emptyValue) {
                        remembered = new PaywallAction(paywall, 5);
                        composerImpl.l0(remembered);
                    }

                    // The fourth action is passed straight from remembered, holding kind 5.
                    PaywallScreens.drawPaywallScaffold(viewModel, firstAction, secondAction, thirdAction, (yp.a_2) remembered, composerImpl, 0);
                } else {
                    composerImpl.U();
                }

                return unit;
            }
        }
    }
}
