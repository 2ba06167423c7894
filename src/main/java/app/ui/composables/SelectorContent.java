/*
 * Composable callback that redraws a plan option card from stored arguments and forwards all of
 * them to planOptionCard.
 */
package app.ui.composables;

import compose.Composer;
import compose.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectorContent implements Function2 {
    /**
     * The arguments line up by position with CardContent's call to planOptionCard. id sits where
     * CardContent passes count, value where it passes extra, count where it passes flags, and
     * extra where it passes badge.
     */
    public final int id;
    public final ToggleState state;
    public final Integer value;
    public final int count;
    public final Integer extra;
    public final BadgeInfo badge;
    public final Function0 shape;
    public final boolean checked;
    public final boolean enabled;
    public final int flags;

    public SelectorContent(int id, ToggleState state, Integer value, int count, Integer extra, BadgeInfo badge, Function0 shape, boolean checked, boolean enabled, int flags) {
        this.id = id;
        this.state = state;
        this.value = value;
        this.count = count;
        this.extra = extra;
        this.badge = badge;
        this.shape = shape;
        this.checked = checked;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final void invoke(Composer composer, Integer n) {
        // The incoming Integer is ignored. The changed flags are the stored flags with bit 0 set
        // and then passed through updateChangedFlags.
        ComponentsKt.planOptionCard(this.id, this.state, this.value, this.count, this.extra, this.badge, this.shape, this.checked, this.enabled, composer, ComposerKt.updateChangedFlags(this.flags | 1));
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, (Integer)object2);
        return Unit.INSTANCE;
    }
}
