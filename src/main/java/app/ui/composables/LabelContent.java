/*
 * Composable callback that draws the stored label through styledText, passing on the stored
 * modifier, the three colour values, the click handler, the style and the elevation.
 */
package app.ui.composables;

import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import styling.LabelStyle;

public final class LabelContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final long textColor;
    public final long background;
    public final Function1 onClick;
    public final LabelStyle shape;
    public final long elevation;
    /**
     * flags is ORed with 1 and passed through updateChangedFlags when drawing, while flags2 is
     * passed to styledText as it is.
     */
    public final int flags;
    public final int flags2;

    public LabelContent(String label, Modifier modifier, long color, long textColor, long background, Function1 onClick, LabelStyle shape, long elevation, int flags, int flags2) {
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.textColor = textColor;
        this.background = background;
        this.onClick = onClick;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * The Integer parameter is not read; the changed flags come only from the stored flags.
     */
    public final void invoke(Composer composer, Integer n) {
        ComponentsKt.styledText(this.label, this.modifier, this.color, this.textColor, this.background, this.onClick, this.shape, this.elevation, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.flags2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unboxes object2 through Number and reboxes it into the Integer overload, which ignores
        // it. The callback then returns Unit as Function2 requires.
        this.invoke((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
