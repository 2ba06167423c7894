/*
 * Stores the arguments of PaywallScreens.drawBodyFatInfo and, on each invoke, calls it again with
 * the supplied composer, the stored values and a newly computed flag mask.
 */
package app.animation.compose;

import compose.ComposeRuntime;
import compose.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Recomposes PaywallScreens.drawBodyFatInfo with the captured arguments.
public final class ContentLambda implements Function2 {
    public final int value;
    public final int secondValue;
    public final boolean flag;
    public final int thirdValue;
    public final Modifier modifier;
    public final int defaults;

    public ContentLambda(int i, int i2, boolean z, int i3, Modifier modifier2, int i4, int i5) {
        this.value = i;
        this.secondValue = i2;
        this.flag = z;
        this.thirdValue = i3;
        this.modifier = modifier2;
        // defaults is passed unchanged as the last drawBodyFatInfo argument, apart from the
        // changed mask.
        this.defaults = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is built from the constant 1 alone, so no captured change bits reach the call.
        int flags = ComposeRuntime.updateChangedFlags(1);
        PaywallScreens.drawBodyFatInfo(this.value, this.secondValue, this.flag, this.thirdValue, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
