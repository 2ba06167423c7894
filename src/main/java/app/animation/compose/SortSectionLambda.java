/*
 * Captures every argument of PaywallScreens.drawLoadingState, including two Function0 actions, a
 * long color and three flags, and replays them with the given composer on each invoke.
 */
package app.animation.compose;

import compose.ComposeRuntime;
import compose.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes PaywallScreens.drawLoadingState with the captured arguments.
public final class SortSectionLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Kept as a raw long and passed unchanged as the third argument.
     */
    public final long color;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Modifier modifier;
    public final int changed;
    /**
     * defaults is passed last and unchanged, after the computed flags.
     */
    public final int defaults;

    public SortSectionLambda(Function0 function0, Function0 function02, long j, boolean z, boolean z2, boolean z3, Modifier modifier2, int i, int i2) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.color = j;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured mask before updateChangedFlags, so changed 4 goes in
        // as 5.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        PaywallScreens.drawLoadingState(this.firstAction, this.secondAction, this.color, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
