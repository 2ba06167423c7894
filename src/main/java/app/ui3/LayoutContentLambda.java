/*
 * Stores the arguments for a slot-based content call and replays them when invoked with a
 * Composer. The kind field picks the target: 0 calls DialogLayout.content and any other value
 * calls SheetLayout.content, with the same fourteen content arguments in the same order. Both
 * paths OR bit 1 into changedFlags before converting it. They differ only in how changedFlags2 is
 * passed on, so the two targets must accept the same parameter list.
 */
package app.ui3;

import app.dispatch.TextStyleHolder;
import compose.Composer;
import compose.ComposerKt;
import compose2.ComposableBlock;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import window.WindowProperties;

public final class LayoutContentLambda implements Function2 {

    /**
     * Routing value, taken from the last constructor argument. Only 0 is tested, so any other
     * number, negative ones included, goes to the sheet path.
     */
    public final int kind;
    public final Function0 contentSlot;
    public final ComposableBlock modifier;
    public final Modifier alignment;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 prefixContent;
    public final Function2 suffixContent;
    public final TextStyleHolder shape;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final float elevation;
    public final WindowProperties insets;

    /**
     * Changed-mask words captured from the calling site. changedFlags always gets bit 1 set on
     * replay, while changedFlags2 is converted only on the dialog path.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public LayoutContentLambda(
            Function0 contentSlot,
            ComposableBlock modifier,
            Modifier alignment,
            Function2 leadingContent,
            Function2 trailingContent,
            Function2 prefixContent,
            Function2 suffixContent,
            TextStyleHolder shape,
            long containerColor,
            long contentColor,
            long borderColor,
            long disabledColor,
            float elevation,
            WindowProperties insets,
            int changedFlags,
            int changedFlags2,
            int kind) {
        this.kind = kind;
        this.contentSlot = contentSlot;
        this.modifier = modifier;
        this.alignment = alignment;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.elevation = elevation;
        this.insets = insets;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Only the composer is used. The second invoke argument is never read on either path.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                // ORing in 1 forces the lowest bit before conversion. For example, a captured
                // value of 6 becomes 7 and is then passed through updateChangedFlags.
                int changed = ComposerKt.updateChangedFlags(changedFlags | 1);
                int changed2 = ComposerKt.updateChangedFlags(changedFlags2);
                DialogLayout.content(contentSlot, modifier, alignment, leadingContent, trailingContent, prefixContent, suffixContent, shape, containerColor, contentColor, borderColor, disabledColor, elevation, insets, composer, changed, changed2);
                break;
            }
            default: {
                // Unlike case 0, this path converts only the first mask. changedFlags2 reaches
                // SheetLayout.content unchanged.
                int changed = ComposerKt.updateChangedFlags(changedFlags | 1);
                SheetLayout.content(contentSlot, modifier, alignment, leadingContent, trailingContent, prefixContent, suffixContent, shape, containerColor, contentColor, borderColor, disabledColor, elevation, insets, composer, changed, changedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
