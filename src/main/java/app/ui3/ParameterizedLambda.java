/*
 * Captures the twelve arguments of one TextFieldImplKt.decorate call and replays that call when
 * invoked with a composer. It passes a fixed changed-flags value in place of the flags it
 * receives.
 */
package app.ui3;

import app.dispatch.TextStyleHolder;
import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import compose2.ComposableBlock;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParameterizedLambda implements Function2 {
    public final long borderColor;
    public final float alpha;
    public final Function2 first;
    public final long containerColor;
    public final Function2 second;
    public final long disabledColor;
    public final Function2 content;
    public final ComposableBlock typography;
    public final long elevation;
    public final Modifier shapeSet;
    public final TextStyleHolder colors;
    public final long contentColor;

    /**
     * Parameters are stored so that invoke passes them to decorate in the same positional order in
     * which they arrive here. The three Function2 values become content, first and second, and j
     * becomes contentColor. Reordering either list on its own swaps roles without a compile error
     * wherever the types match.
     */
    public ParameterizedLambda(ComposableBlock lambda, Modifier modifier, Function2 function2, Function2 function22, Function2 function23, TextStyleHolder textStyleHolder, long borderColor, float alpha, long containerColor, long j, long disabledColor, long elevation, int changed) {
        this.typography = lambda;
        this.shapeSet = modifier;
        this.content = function2;
        this.first = function22;
        this.second = function23;
        this.colors = textStyleHolder;
        this.borderColor = borderColor;
        this.alpha = alpha;
        this.containerColor = containerColor;
        this.contentColor = j;
        this.disabledColor = disabledColor;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // The flags are cast only for the null and type check; decorate always receives
        // updateChangedFlags(7).
        int i2 = ComposerKt.updateChangedFlags(7);
        TextFieldImplKt.decorate(typography, shapeSet, content, first, this.second, this.colors, this.borderColor, this.alpha, containerColor, contentColor, this.disabledColor, this.elevation, composer2, i2);
        return Unit.INSTANCE;
    }
}
