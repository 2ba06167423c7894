/*
 * Composable callback that draws a text action row from a stored label, click action, modifier,
 * checked and enabled flags, and duration.
 */
package app.ui.composables;

import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleContent implements Function2 {
    public final String label;
    public final Function0 shape;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final long duration;
    public final int flags;
    public final int flags2;

    public ToggleContent(String label, Function0 shape, Modifier modifier, boolean checked, boolean enabled, long duration, int flags, int flags2) {
        this.label = label;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.duration = duration;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * The Integer parameter n is not read.
     */
    public final void invoke(Composer composer, Integer n) {
        // flags is ORed with 1 and passed through updateChangedFlags, while flags2 goes to
        // textActionRow unchanged. The other arguments keep their constructor order.
        ComponentsKt.textActionRow(this.label, this.shape, this.modifier, this.checked, this.enabled, this.duration, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.flags2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // object2 must be an Integer or null, otherwise the cast fails before the row is drawn.
        this.invoke((Composer)object, (Integer)object2);
        return Unit.INSTANCE;
    }
}
