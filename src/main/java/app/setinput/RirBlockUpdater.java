/*
 * Restart lambda that re-runs SetInputComposables.SetRow with the captured set, index, both
 * callbacks, the two booleans and the modifier. invoke casts its first argument to the Composer
 * and only unboxes the second, never using its value.
 */
package app.setinput;

import compose.Composer;
import compose.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class RirBlockUpdater implements Function2 {
    public final RirSetInfo $set;
    public final int $index;
    public final Function1 $onSelect;
    public final Function0 $onAction;
    public final boolean $enabled;
    public final boolean $visible;
    public final Modifier $modifier;

    public RirBlockUpdater(RirSetInfo set, int index, Function1 onSelect, Function0 onAction, boolean enabled, boolean visible, Modifier modifier, int flags) {
        this.$set = set;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$onAction = onAction;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The constant 1 sets the low bit of the changed mask passed to SetRow, the same bit that
        // shouldExecute checks read elsewhere in this package.
        int changed = ComposerKt.updateChangedFlags(1);
        SetInputComposables.SetRow(this.$set, this.$index, this.$onSelect, this.$onAction, this.$enabled, this.$visible, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
