/*
 * Stores the arguments of one ScreenLayout call and, on each invoke, passes the nine stored values
 * back with the given composer. The incoming changed-flags argument is read and ignored. The flags
 * passed on are always updateChangedFlags(1).
 */
package app.ui3;

import components.DialogColors;
import compose.Composer;
import compose.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ranges.Constraints;

public final class ScreenContent implements Function2 {

    /**
     * A boxed Long, so it may be null; it is forwarded as is.
     */
    public final Long timeout;
    public final long delayMillis;
    public final Function1 onConfirm;
    public final Function1 onCancel;
    public final DialogColors colors;
    public final Constraints shape;
    public final DialogState dialogState;
    public final TextRecord textStyle;
    public final DialogLayout layout;
    public ScreenContent(Long timeout, long delayMillis, Function1 onConfirm, Function1 onCancel, DialogColors colors, Constraints shape, DialogState dialogState, TextRecord textStyle, DialogLayout layout, int i) {
        this.timeout = timeout;
        this.delayMillis = delayMillis;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.colors = colors;
        this.shape = shape;
        this.dialogState = dialogState;
        this.textStyle = textStyle;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ScreenLayoutKt.ScreenLayout(this.timeout, this.delayMillis, this.onConfirm, this.onCancel, this.colors, this.shape, this.dialogState, this.textStyle, this.layout, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
