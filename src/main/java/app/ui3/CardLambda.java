/*
 * Captures every argument of a CardStyles.card call and replays the call on the same styles
 * instance when invoked with a composer. The second argument to invoke is ignored.
 */
package app.ui3;

import kotlin.Unit;
import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import app.dispatch.TextStyleHolder;
import kotlin.jvm.functions.Function2;
import interaction.InteractionSource;

public final class CardLambda implements Function2 {
    public final CardStyles styles;
    public final boolean enabled;
    public final boolean selected;
    public final InteractionSource interaction;
    public final Modifier modifier;
    public final CardColors colors;
    public final TextStyleHolder textStyle;
    public final float elevation;
    public final float tonalElevation;
    /**
     * changed and defaults are the flag words from the original call, kept so the replay passes
     * them back.
     */
    public final int changed;
    public final int defaults;

    public CardLambda(CardStyles styles, boolean enabled, boolean selected, InteractionSource interaction, Modifier modifier, CardColors colors, TextStyleHolder textStyle, float elevation, float tonalElevation, int changed,
            int defaults) {
        this.styles = styles;
        this.enabled = enabled;
        this.selected = selected;
        this.interaction = interaction;
        this.modifier = modifier;
        this.colors = colors;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed value gets its lowest bit set before updateChangedFlags. For example,
        // 0 becomes 1 and 6 becomes 7. defaults is passed through unchanged.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        this.styles.card(this.enabled, this.selected, this.interaction, this.modifier, this.colors, this.textStyle, this.elevation, this.tonalElevation, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
