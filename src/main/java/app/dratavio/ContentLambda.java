/*
 * Wraps one showOptionList call as a two-argument function of a composer, so the composable can be
 * run again with the same key, items, layout values and change flags. invoke ignores its second
 * argument, replays the stored values and returns Unit.
 */
package app.dratavio;

import java.util.List;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final Integer key;
    public final List items;
    public final kotlin.jvm.functions.Function1 content;
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final kotlin.jvm.functions.Function3 arrangement;
    public final n1.e_2 alignment;
    /**
     * Stored as given, and passed on as changed | 1, so f1.u_2.I always gets a value with the
     * lowest bit set.
     */
    public final int changed;
    public final int changedCompose;

    public ContentLambda(Integer key, List items, kotlin.jvm.functions.Function1 content, float width, androidx.compose.ui.Modifier modifier, float spacing, kotlin.jvm.functions.Function3 arrangement, n1.e_2 alignment, int changed, int changedCompose) {
        super();
        this.key = key;
        this.items = items;
        this.content = content;
        this.width = width;
        this.modifier = modifier;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.changed = changed;
        this.changedCompose = changedCompose;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer arrives as Object and is cast to f1.o_2; changedCompose is passed through
        // as stored.
        DrataVioComposables.showOptionList(key, items, content, width, modifier, spacing, arrangement, alignment, (f1.o_2) composer, f1.u_2.I(changed | 1), changedCompose);
        return kotlin.Unit.INSTANCE;
    }

}
