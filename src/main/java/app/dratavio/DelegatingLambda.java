/*
 * Binds a DrataVioViewModel and a flags value so that invoking the object as a Function2 with
 * (composer, int) renders one view-model-driven UI function, chosen by kind.
 */
package app.dratavio;

import dratavio.ui.DrataVioScreensKt;
import dratavio.ui.DrataVioViewModel;

public final class DelegatingLambda implements kotlin.jvm.functions.Function2 {
    public final DrataVioViewModel target;
    public final int                  flags;
    public final int                  kind;

    /** kind 0 → showSkipButton, kind 1 → showPauseButton, otherwise showDrataVioContent */
    public DelegatingLambda(DrataVioViewModel vm, int flags, int kind) {
        this.kind = kind;
        this.target = vm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        f1.o_2 composer = (f1.o_2) o1;
        ((Number) o2).intValue();
        // The adjusted flags are computed once before the switch, so all three targets receive the
        // same f1.u_2.I(flags | 1); o2's int is read but never forwarded.
        int updateChangedFlags = f1.u_2.I(flags | 1);
        switch (kind) {
            case 0 -> DrataVioComposables.showSkipButton(target, composer, updateChangedFlags);
            case 1 -> DrataVioComposables.showPauseButton(target, composer, updateChangedFlags);
            default -> DrataVioScreensKt.showDrataVioContent(target, composer, updateChangedFlags);
        }
        // Always kotlin.Unit.INSTANCE; no callee result is passed back.
        return kotlin.Unit.INSTANCE;
    }
}
