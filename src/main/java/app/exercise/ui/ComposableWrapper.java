/*
 * Stores the arguments of TrainingScreenKt.ActionButton so the button can be drawn later through
 * invoke, which takes an f1.o_2 and an Integer that is only cast. The stored changed mask gets its
 * low bit set and passes through f1.u_2.I, while the defaults mask goes on unchanged.
 */
package app.exercise.ui;

import kotlin.Unit;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final String label;
    public final long color;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).getClass();
        TrainingScreenKt.ActionButton(this.iconRes, this.label, this.color, this.enabled, this.onClick, (f1.o_2) obj, f1.u_2.I(this.changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }

    public ComposableWrapper(int i, String string, long l, boolean bl, kotlin.jvm.functions.Function0 function0, int i2, int i3) {
        this.iconRes = i;
        this.label = string;
        this.color = l;
        this.enabled = bl;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }
}
