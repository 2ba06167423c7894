/*
 * Deferred composable call that, when invoked with a composer and an int, renders
 * TrainingComposablesKt.ProgressButton from the captured label, click callback, value, enabled and
 * highlighted flags, value-change callback and modifier. The incoming int is read but not used;
 * the captured changed value is ORed with 1 and passed through f1.u_2.I, and the call returns
 * kotlin.Unit.INSTANCE.
 */
package app.training.ui;

public final class ValueContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final float value;
    public final boolean enabled;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ValueContent(String label, kotlin.jvm.functions.Function0 onClick, float value, boolean enabled, boolean highlighted, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, int changed) {

        this.label = label;
        this.onClick = onClick;
        this.value = value;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        f1.o_2 composer = (f1.o_2) p1;
        ((Number) p2).intValue();
        int $changed = f1.u_2.I(this.changed | 1);
        TrainingComposablesKt.ProgressButton(this.label, this.onClick, this.value, this.enabled, this.highlighted, this.onValueChange, this.modifier, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
