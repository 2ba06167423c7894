/*
 * Deferred composable call that stores the arguments of one of four rendering functions and
 * replays that call when invoked with a composer and an int. Each constructor records a fixed kind
 * from 0 to 3 and spreads its arguments over the shared primary, secondary, tertiary and callback
 * slots, so what a slot holds depends on the kind. invoke casts the slots back according to the
 * kind: kind 0 renders TrainingComposablesKt.ActionStateButton, kind 1
 * BottomBarButtonComponentKt.h, kind 2 TextBlockKt.e and kind 3 IntercomCardKt.a.
 */
package app.training.ui;

import f1.c3_2;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import y.a2_2;

public final class BlockRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3; invoke sends any value other than 0, 1 or 2
     * to the kind 3 branch.
     */
    public final int kind;
    public final Object primary;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Declared as jp.e_2 but holds a Function0 for kinds 0, 1 and 3 and a Function1 for kind 2,
     * and invoke casts it back to that type.
     */
    public final jp.e_2 callback;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 0: primary holds the goal state, secondary the count state, tertiary the content
     * padding and callback the click function.
     */
    public BlockRenderer(c3_2 goalState, boolean enabled, androidx.compose.ui.Modifier modifier, c3_2 countState, a2_2 contentPadding, kotlin.jvm.functions.Function0 onClick, int changed, int defaultFlags) {

        this.kind = 0;
        this.primary = goalState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.secondary = countState;
        this.tertiary = contentPadding;
        this.callback = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1: primary holds the block list, and callback, secondary and tertiary take the three
     * Function0 arguments in that order.
     */
    public BlockRenderer(androidx.compose.ui.Modifier p1, List p2, boolean p3, kotlin.jvm.functions.Function0 p4, kotlin.jvm.functions.Function0 p5, kotlin.jvm.functions.Function0 p6, int p7, int p8) {

        this.kind = 1;
        this.modifier = p1;
        this.primary = p2;
        this.enabled = p3;
        this.callback = p4;
        this.secondary = p5;
        this.tertiary = p6;
        this.changed = p7;
        this.defaultFlags = p8;
    }

    /**
     * Kind 2: the first Function1 goes to tertiary and the second to callback, with the enabled
     * flag between them in the parameter list.
     */
    public BlockRenderer(androidx.compose.ui.Modifier p1, BlockRenderData p2, SuffixText p3, kotlin.jvm.functions.Function1 p4, boolean p5, kotlin.jvm.functions.Function1 p6, int p7, int p8) {

        this.kind = 2;
        this.modifier = p1;
        this.primary = p2;
        this.secondary = p3;
        this.tertiary = p4;
        this.enabled = p5;
        this.callback = p6;
        this.changed = p7;
        this.defaultFlags = p8;
    }

    /**
     * Kind 3: the leading Function0 goes to callback, the card style to primary, the w.i_2 value
     * to secondary and the Function3 content to tertiary.
     */
    public BlockRenderer(kotlin.jvm.functions.Function0 p1, androidx.compose.ui.Modifier p2, boolean p3, IntercomCardStyle.Style p4, w.i_2 p5, kotlin.jvm.functions.Function3 p6, int p7, int p8) {

        this.kind = 3;
        this.callback = p1;
        this.modifier = p2;
        this.enabled = p3;
        this.primary = p4;
        this.secondary = p5;
        this.tertiary = p6;
        this.changed = p7;
        this.defaultFlags = p8;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                c3_2 goalCount = (c3_2) this.primary;
                c3_2 currentCount = (c3_2) this.secondary;
                a2_2 contentPadding = (a2_2) this.tertiary;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.callback;
                f1.o_2 composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                // Only case 0 discards p2 and sets the lowest bit of the captured flags. It
                // returns kotlin.Unit.INSTANCE rather than the call's result.
                int $changed = f1.u_2.I(this.changed | 1);
                TrainingComposablesKt.ActionStateButton(goalCount, this.enabled, this.modifier, currentCount, contentPadding, onClick, composer, $changed, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List blocks = (List) this.primary;
                kotlin.jvm.functions.Function0 onBlockCompleted = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 onTimerFinished = (kotlin.jvm.functions.Function0) this.secondary;
                kotlin.jvm.functions.Function0 onIsCompleteCheck = (kotlin.jvm.functions.Function0) this.tertiary;
                f1.o_2 composer = (f1.o_2) p1;
                // Kinds 1 to 3 unbox the second argument as an Integer, which throws on null, and
                // pass it last, after the captured changed and defaultFlags, returning whatever
                // the callee returns.
                int $changed = (Integer) p2;
                return BottomBarButtonComponentKt.h(this.modifier, blocks, this.enabled, onBlockCompleted, onTimerFinished, onIsCompleteCheck, this.changed, this.defaultFlags, composer, $changed);
            }
            case 2: {
                BlockRenderData block = (BlockRenderData) this.primary;
                SuffixText intercomTheme = (SuffixText) this.secondary;
                kotlin.jvm.functions.Function1 onFormComplete = (kotlin.jvm.functions.Function1) this.tertiary;
                kotlin.jvm.functions.Function1 onAnswer = (kotlin.jvm.functions.Function1) this.callback;
                f1.o_2 composer = (f1.o_2) p1;
                int $changed = (Integer) p2;
                return TextBlockKt.e(this.modifier, block, intercomTheme, onFormComplete, this.enabled, onAnswer, this.changed, this.defaultFlags, composer, $changed);
            }
            default: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.callback;
                IntercomCardStyle.Style style = (IntercomCardStyle.Style) this.primary;
                w.i_2 flowState = (w.i_2) this.secondary;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.tertiary;
                f1.o_2 composer = (f1.o_2) p1;
                int $changed = (Integer) p2;
                return IntercomCardKt.a(onClick, this.modifier, this.enabled, style, flowState, content, this.changed, this.defaultFlags, composer, $changed);
            }
        }
    }
}
