/*
 * Lets Compose call the number field through the two-argument lambda shape, forwarding the seven
 * captured values unchanged to TrainingComposablesKt.NumberField.
 */
package app.training.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Renders the number field of an exercise set with the captured arguments. */
public final class TextFieldLambda implements Function2 {
    public final ComponentFocusState $activeFocusState;
    public final boolean $enabled;
    public final String $label;
    public final Modifier $modifier;
    public final Function0 $onDone;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final Number $value;

    /**
     * The final int parameter is accepted but never stored.
     */
    public TextFieldLambda(ComponentFocusState activeFocusState, Number value, String label, kotlin.jvm.functions.Function1 onValueChange, boolean enabled, Modifier modifier, Function0 onDone, int unusedFlags) {
        this.$activeFocusState = activeFocusState;
        this.$value = value;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changed value is only cast and null-checked. The flags passed on always
        // come from f1.u_2.I given 1, whatever the caller sent.
        int changed = f1.u_2.I(1);
        // Returns Unit, not the composable's result, so callers cannot observe what NumberField
        // returns.
        TrainingComposablesKt.NumberField(this.$activeFocusState, this.$value, this.$label, this.$onValueChange, this.$enabled, this.$modifier, this.$onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
