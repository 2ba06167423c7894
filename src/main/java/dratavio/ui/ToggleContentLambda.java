/*
 * Composable wrapper that renders TransitionDurationLabel with a stored value and enabled flag,
 * forwarding the stored changed flags with bit 0 set. The integer argument of invoke does not
 * affect the call.
 */
package dratavio.ui;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

public final class ToggleContentLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int value;

    public ToggleContentLambda(int i, int i2, boolean z) {
        this.value = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // For example, stored flags 6 become 7 before updateChangedFlags processes them.
        int flags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        DrataVioSettingsKt.TransitionDurationLabel(this.value, flags, (Composer) obj, this.enabled);
        return Unit.INSTANCE;
    }
}
