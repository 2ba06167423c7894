/*
 * Stores the arguments for one InnerLayout.draw call so that the call can be passed around and run
 * later as a two-argument function. When invoked, it casts the first argument to a Composer and
 * replays the stored values. The second argument is ignored, and the flags constructor argument is
 * never kept.
 */
package app.ui3;

import app.ui.theme.ContentStyle;
import compose.Composer;
import compose.ComposerKt;
import compose2.ComposableBlock;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InnerContentLambda implements Function2 {
    public final ComposableBlock modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final ContentStyle layoutParams;
    public final long startColor;
    public final long endColor;

    public InnerContentLambda(
            ComposableBlock modifier,
            Function2 leadingContent,
            Function2 trailingContent,
            ContentStyle layoutParams,
            long startColor,
            long endColor,
            int flags) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.layoutParams = layoutParams;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        Composer composer2 = (Composer) composer;

        // The changed mask always comes from the constant 1, whatever the caller passed in.
        int changedFlags = ComposerKt.updateChangedFlags(1);
        InnerLayout.draw(modifier, leadingContent, trailingContent, layoutParams, startColor, endColor, composer2, changedFlags);

        return Unit.INSTANCE;
    }
}
