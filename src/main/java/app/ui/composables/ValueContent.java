/*
 * Composable callback that draws horizontal pager indicators from the stored scroll state,
 * modifier, two colours, width, height and click handler.
 */
package app.ui.composables;

import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui3.ListScrollState;

public final class ValueContent implements Function2 {
    public final ListScrollState style;
    public final Modifier modifier;
    public final long color;
    public final long background;
    public final float width;
    public final float height;
    public final Function1 onClick;

    public ValueContent(ListScrollState style, Modifier modifier, long color, long background, float width, float height, Function1 onClick, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.background = background;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
    }

    /**
     * The incoming Integer is not read.
     */
    public final void invoke(Composer composer, Integer n) {
        // The changed flags always come from the constant 1 rather than from any stored or
        // incoming value. The two colours are passed before width and height, in constructor
        // order.
        ComponentsKt.horizontalPagerIndicators(this.style, this.modifier, this.color, this.background, this.width, this.height, this.onClick, composer, ComposerKt.updateChangedFlags(1));
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, (Integer)object2);
        return Unit.INSTANCE;
    }
}
