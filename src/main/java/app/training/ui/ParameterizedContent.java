/*
 * Deferred composable call that, when invoked with a composer and an int, renders
 * TrainingComposablesKt.ActionItem from the captured icon, text, click callback, modifier, enabled
 * flag, color, content and default flags. The incoming int is read but not used; the captured
 * changed value is ORed with 1 and passed through f1.u_2.I before the call, and
 * kotlin.Unit.INSTANCE is returned.
 */
package app.training.ui;

public final class ParameterizedContent implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    /**
     * Passed to ActionItem unchanged, unlike changed, which gets its lowest bit set first.
     */
    public final int defaultFlags;

    public ParameterizedContent(int icon, String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, long color, kotlin.jvm.functions.Function2 content, int changed, int defaultFlags) {

        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        f1.o_2 composer = (f1.o_2) p1;
        ((Number) p2).intValue();
        int $changed = f1.u_2.I(this.changed | 1);
        TrainingComposablesKt.ActionItem(this.icon, this.text, this.onClick, this.modifier, this.enabled, this.color, this.content, composer, $changed, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
