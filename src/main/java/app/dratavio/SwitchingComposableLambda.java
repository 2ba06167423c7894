/*
 * Stores the arguments for one of three composable calls and replays it when invoked as a
 * kotlin.jvm.functions.Function2: DrataVioComposables.showLabel, JumpToBottomKt.a or
 * ButtonRow.Content. Each constructor fixes caseIndex. argument holds a String for cases 0 and 1
 * and a kotlin.jvm.functions.Function3 for the default branch. All three calls share the Modifier,
 * both colors and both ints.
 */
package app.dratavio;

import components.ButtonRow;

import io.intercom.android.sdk.ui.component.JumpToBottomKt;

public final class SwitchingComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final int changed;
    public final Object argument;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final long primaryColor;
    public final long secondaryColor;

    /**
     * The kotlin.jvm.functions.Function3 content parameter selects this overload. It sets caseIndex 2, which invoke
     * handles in the default branch.
     */
    public SwitchingComposableLambda(androidx.compose.ui.Modifier modifier, long primaryColor, long secondaryColor, kotlin.jvm.functions.Function3 content, int changedFlags, int changed) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.argument = content;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    /**
     * This overload and the next take the same parameter types in a different order. The
     * Modifier-first one yields caseIndex 1 and the String-first one caseIndex 0.
     */
    public SwitchingComposableLambda(androidx.compose.ui.Modifier modifier, String text, long primaryColor, long secondaryColor, int changedFlags, int changed) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.argument = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    public SwitchingComposableLambda(String text, long primaryColor, long secondaryColor, androidx.compose.ui.Modifier modifier, int changedFlags, int changed) {
        this.caseIndex = 0;
        this.argument = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 2 set bit 0 of changedFlags through f1.u_2.I, pass changed
                // untouched, ignore $changed and return kotlin.Unit.INSTANCE.
                DrataVioComposables.showLabel(this.modifier, (String) this.argument, this.primaryColor, this.secondaryColor, (f1.o_2) $composer, f1.u_2.I(this.changedFlags | 1), this.changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Case 1 forwards both ints unmodified together with $changed unboxed from
                // Integer, and returns whatever JumpToBottomKt.a returns.
                return JumpToBottomKt.a(this.modifier, (String) this.argument, this.primaryColor, this.secondaryColor, this.changedFlags, this.changed, (f1.o_2) $composer, ((Integer) $changed).intValue());
            default:
                ButtonRow.Content(this.modifier, this.primaryColor, this.secondaryColor, (kotlin.jvm.functions.Function3) this.argument, (f1.o_2) $composer, f1.u_2.I(this.changedFlags | 1), this.changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
