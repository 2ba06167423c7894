/*
 * Restart lambda for two composables that share one parameter list. Variant 0 re-runs
 * RirComposablesKt.RirSetInfoSheet, and any other variant re-runs RirComposablesKt.RirSetScreen,
 * each with the captured set info, section index, hint flag and both callbacks.
 */
package app.setinput;

import compose.Composer;
import compose.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RirStateUpdater implements Function2 {
    public final int $variant;
    public final RirSetInfo $state;
    public final int $sectionIndex;
    public final boolean $showHint;
    public final Function1 $onClick;
    public final Function0 $onDismiss;
    public final int $changed;

    public RirStateUpdater(RirSetInfo state, int sectionIndex, boolean showHint, Function1 onClick, Function0 onDismiss, int changed, int variant) {
        this.$variant = variant;
        this.$state = state;
        this.$sectionIndex = sectionIndex;
        this.$showHint = showHint;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on the stored mask before updateChangedFlags, as in the other
                // restart lambdas of this package.
                RirComposablesKt.RirSetInfoSheet(this.$state, this.$sectionIndex, this.$showHint, this.$onClick, this.$onDismiss, composer, ComposerKt.updateChangedFlags(this.$changed | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                RirComposablesKt.RirSetScreen(this.$state, this.$sectionIndex, this.$showHint, this.$onClick, this.$onDismiss, composer2, ComposerKt.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
