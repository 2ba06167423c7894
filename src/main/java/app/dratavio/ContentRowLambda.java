/*
 * Wraps three row composables that take the same text, subtext, flag and modifier behind one
 * Function2, and kind selects which one runs. Only the parameter order of the constructor used
 * decides kind. Kind 0 calls DrataVioComposables.showTitleSubtitle with changed OR 1, ignores arg2
 * and returns kotlin.Unit.INSTANCE. Kind 1 and the default pass changed, changedBits, the composer
 * and arg2 through unchanged and return the callee's result.
 */
package app.dratavio;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiRatingKt;

public final class ContentRowLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    public final String text;
    public final String subtext;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int changedBits;

    /**
     * The three constructors differ only in parameter order: text, subtext, modifier and flag
     * gives kind 0.
     */
    public ContentRowLambda(String text, String subtext, androidx.compose.ui.Modifier modifier, boolean flag, int changed, int changedBits) {
        kind = 0;
        this.text = text;
        this.subtext = subtext;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Text, subtext, flag and modifier gives kind 2, which invoke handles in its default branch.
     */
    public ContentRowLambda(String text, String subtext, boolean flag, androidx.compose.ui.Modifier modifier, int changed, int changedBits) {
        kind = 2;
        this.text = text;
        this.subtext = subtext;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Modifier first gives kind 1.
     */
    public ContentRowLambda(androidx.compose.ui.Modifier modifier, String text, String subtext, boolean flag, int changed, int changedBits) {
        kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.subtext = subtext;
        this.flag = flag;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                f1.o_2 composer = (f1.o_2) arg1;
                // Worked example: changed = 4 becomes 4 | 1 = 5 before f1.u_2.I is applied, and
                // the field keeps 4.
                int bridgedChanged = f1.u_2.I(changed | 1);
                DrataVioComposables.showTitleSubtitle(text, subtext, flag, modifier, composer, bridgedChanged, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                return BubbleMessageRowKt.i(text, subtext, flag, modifier, changed, changedBits, composer, intValue);
            }
            default: {
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Any kind other than 0 or 1 ends up here, so kind 2 calls EmojiRatingKt.c.
                return EmojiRatingKt.c(text, subtext, flag, modifier, changed, changedBits, composer, intValue);
            }
        }
    }
}
