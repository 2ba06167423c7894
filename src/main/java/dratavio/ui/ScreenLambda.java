/*
 * Two-argument composable wrapper that forwards a stored one-argument callback to one of two
 * screens. Variant 0 passes the stored integer as DelayPicker's first argument; variant 1 merges
 * it into the changed flags for EmailConsent.
 */
package dratavio.ui;

import app.callbacks2.OnboardingComposablesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    /**
     * Its meaning depends on variant: a value for DelayPicker under 0, extra changed flags under
     * 1.
     */
    public final int changed;
    public final Function1 content;
    public final int variant;

    /**
     * Always variant 0; the second integer is not stored.
     */
    public ScreenLambda(int i, int i2, Function1 function1) {
        this.variant = 0;
        this.changed = i;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                DrataVioSettingsKt.DelayPicker(this.changed, this.content, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                num.intValue();
                // The | 1 sets bit 0 regardless of the stored flags; for example, 4 becomes 5.
                OnboardingComposablesKt.EmailConsent(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always variant 1.
     */
    public ScreenLambda(Function1 function1, int i) {
        this.variant = 1;
        this.content = function1;
        this.changed = i;
    }
}
