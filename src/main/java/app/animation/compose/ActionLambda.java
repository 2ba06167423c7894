/*
 * Captures a view model, a modifier and a changed mask when constructed, and replays them into one
 * of two PaywallScreens draw calls each time invoke runs with a composer.
 */
package app.animation.compose;

import compose.ComposeRuntime;
import compose.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.subscription.PaywallViewModel;

// Recomposes either the progress chart (index 0) or the state section.
public final class ActionLambda implements Function2 {
    public final int index;
    public final PaywallViewModel viewModel;
    public final Modifier modifier;
    /**
     * Sent back through updateChangedFlags with its lowest bit set on every invoke; for changed 4
     * the value passed in is 5.
     */
    public final int changed;

    public ActionLambda(PaywallViewModel paywallViewModel, Modifier modifier2, int i, int i2) {
        this.index = i2;
        this.viewModel = paywallViewModel;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any index other than 0 takes the default branch, so index 7 also draws the state
        // section.
        switch (index) {
            case 0:
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                PaywallScreens.drawProgressChart(this.viewModel, this.modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeRuntime.updateChangedFlags(this.changed | 1);
                PaywallScreens.drawStateSection(this.viewModel, this.modifier, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
