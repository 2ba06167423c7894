/*
 * Replays DrataVioComposables.showRestTimer with a captured float, color and Modifier when invoked
 * as a kotlin.jvm.functions.Function2, ignoring $changed and returning kotlin.Unit.INSTANCE.
 */
package app.dratavio;

public final class SpacedContentLambda implements kotlin.jvm.functions.Function2 {
    public final float weight;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;

    public SpacedContentLambda(float weight, long color, androidx.compose.ui.Modifier modifier, int changed) {
        this.weight = weight;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // f1.u_2.I receives the constant 49, independent of any captured value.
        DrataVioComposables.showRestTimer(this.weight, this.color, this.modifier, (f1.o_2) $composer, f1.u_2.I(49));
        return kotlin.Unit.INSTANCE;
    }
}
