/*
 * Invokes DrataVioScreens.downloadIconButton again with a stored progress value and training id.
 * The caller's int is ignored once it is confirmed to be a non-null Integer.
 */
package app.obvavex;

import compose.Composer;
import compose.Core;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FloatParamLambda implements Function2 {
    public final float progress;
    public final long trainingId;

    public FloatParamLambda(float progress, int i, long trainingId) {
        this.progress = progress;
        this.trainingId = trainingId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs here: the flags come second and the composer last.
        DrataVioScreens.downloadIconButton(this.progress, Core.readonlyComposableUpdateChangedFlags(1), this.trainingId, composer);
        return Unit.INSTANCE;
    }
}
