/*
 * Packs a training id and three callbacks into a composable function of (Composer, Integer), so a
 * screen can be invoked again with the stored values. Variant picks which DrataVioScreens entry
 * point runs. Both branches require the second argument to be a non-null Integer and otherwise
 * ignore it.
 */
package app.obvavex;

import compose.Composer;
import compose.Core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionButtonLambda implements Function2 {
    public final int variant;
    public final Function0 onDismiss;
    public final Function0 onStart;
    public final Function0 onCheckAccess;
    public final long trainingId;

    public ActionButtonLambda(long j, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.trainingId = j;
        this.onDismiss = function0;
        this.onStart = function02;
        this.onCheckAccess = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws the detail screen. Every other value, negatives included, falls through
        // to the download screen.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The callee gets fresh flags from readonlyComposableUpdateChangedFlags(1) instead
                // of the caller's int.
                DrataVioScreens.detailScreen(this.trainingId, this.onDismiss, this.onStart, this.onCheckAccess, composer, Core.readonlyComposableUpdateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DrataVioScreens.downloadScreen(this.trainingId, this.onDismiss, this.onStart, this.onCheckAccess, composer2, Core.readonlyComposableUpdateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
