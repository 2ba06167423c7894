/*
 * Adapts several composable calls to the two-argument Function2 shape. A constructor fixes kind
 * and stores up to four payload objects plus two int flag words, and invoke later casts the
 * payloads back and dispatches on kind. The four payload fields are reused with a different type
 * for each kind, so each constructor's parameter-to-field mapping must match the casts in its
 * switch branch. Kinds 1 to 6 and the default pass the payloads, changed, changedBits, the
 * composer from arg1 and the int from arg2 to a library function and return its result, while kind
 * 0 calls DrataVioComposables.showIconButton and returns kotlin.Unit.INSTANCE.
 */
package app.dratavio;

import app.ui3.c9_2;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

public final class ComposableSlotLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Its type depends on kind: a Function0 for kinds 0, 1 and 6, a String for kinds 2 and 4, a
     * List for kind 3, a HelpCenterViewModel for kind 5 and IntercomColors in the default branch.
     */
    public final Object primary;
    /**
     * A String for kinds 0, 1, 2, 4 and 5, a Function1 for kinds 3 and 6, and a c9_2 in the
     * default branch.
     */
    public final Object label;
    /**
     * An f2.c_2 painter for kind 0, a List for kinds 1 and 2, a Function1 for kinds 3, 4 and 5, a
     * PreviewUiState for kind 6 and IntercomTypography in the default branch.
     */
    public final Object items;
    /**
     * A Modifier for kinds 0 to 4 and 6, the second Function1 callback for kind 5 and a Function2
     * content lambda in the default branch.
     */
    public final Object secondary;

    /**
     * Flag word handed to the callee as stored, except in kind 0, which sets bit 0 first.
     */
    public final int changed;
    /**
     * Forwarded unaltered by every branch, kind 0 included.
     */
    public final int changedBits;

    /**
     * Fixes kind 5, and the second Function1 lands in secondary, which case 5 reads as its second
     * callback.
     */
    public ComposableSlotLambda(HelpCenterViewModel model, String label, kotlin.jvm.functions.Function1 items, kotlin.jvm.functions.Function1 secondary, int changed, int changedBits) {
        kind = 5;
        primary = model;
        this.label = label;
        this.items = items;
        this.secondary = secondary;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Here the caller supplies kind. Values outside 0-6 reach the default branch, which expects
     * IntercomColors, IntercomTypography, c9_2 and kotlin.jvm.functions.Function2 in primary, items, label and secondary.
     */
    public ComposableSlotLambda(Object primary, Object items, Object label, Object secondary, int changed, int changedBits, int kind) {
        // kind is stored as given and nothing is cast here, so a payload that does not match the
        // chosen kind fails only when invoke runs.
        this.kind = kind;
        this.primary = primary;
        this.items = items;
        this.label = label;
        this.secondary = secondary;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 6, and the parameter order differs from the field order, so the Function0 ends up
     * in primary and the PreviewUiState in items, as case 6 expects.
     */
    public ComposableSlotLambda(androidx.compose.ui.Modifier secondary, PreviewUiState items, kotlin.jvm.functions.Function1 label, kotlin.jvm.functions.Function0 primary, int changed, int changedBits) {
        kind = 6;
        this.secondary = secondary;
        this.items = items;
        this.label = label;
        this.primary = primary;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Here the caller also supplies kind. This layout, with strings in label and primary, fits
     * kinds 2 and 4. Kind 0 would fail its cast of primary to kotlin.jvm.functions.Function0.
     */
    public ComposableSlotLambda(androidx.compose.ui.Modifier secondary, String label, String primary, Object items, int changed, int changedBits, int kind) {
        // Besides the two strings, kind 2 reads items as a List and kind 4 reads it as a
        // Function1.
        this.kind = kind;
        this.secondary = secondary;
        this.label = label;
        this.primary = primary;
        this.items = items;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 1, with the List going to items and the Function0 to primary, matching the casts
     * in case 1.
     */
    public ComposableSlotLambda(androidx.compose.ui.Modifier secondary, String label, List items, kotlin.jvm.functions.Function0 primary, int changed, int changedBits) {
        kind = 1;
        this.secondary = secondary;
        this.label = label;
        this.items = items;
        this.primary = primary;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 3, which reads the List from primary and its first and second Function1 from
     * items and label.
     */
    public ComposableSlotLambda(androidx.compose.ui.Modifier secondary, List primary, kotlin.jvm.functions.Function1 items, kotlin.jvm.functions.Function1 label, int changed, int changedBits) {
        kind = 3;
        this.secondary = secondary;
        this.primary = primary;
        this.items = items;
        this.label = label;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * arg1 is always cast to f1.o_2 and used as the composer, and every kind except 0 also unboxes
     * arg2 as an Integer, so a null or non-Integer arg2 throws there.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Dispatch depends on kind alone, so for example kind 7 or -1 falls through to the default
        // branch.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 lambda = (kotlin.jvm.functions.Function0) primary;
                f2.c_2 painter = (f2.c_2) items;
                String contentDescription = (String) label;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                f1.o_2 composer = (f1.o_2) arg1;
                // Only kind 0 ORs 1 into changed and ignores arg2. Every other kind forwards
                // changed, changedBits and arg2 unaltered and returns the callee's result instead
                // of kotlin.Unit.INSTANCE.
                int calculatedChanged = f1.u_2.I(changed | 1);
                // Worked example: with changed = 6, the value handed on is f1.u_2.I applied to 6 |
                // 1 = 7, while the field itself keeps 6.
                DrataVioComposables.showIconButton(lambda, painter, contentDescription, modifier, composer, calculatedChanged, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                String text = (String) label;
                List list = (List) items;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) primary;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // In cases 1 to 6 and the default, the callee receives the payloads first, then
                // changed and changedBits, then the composer and arg2.
                return FooterNoticeKt.g(modifier, text, list, action, changed, changedBits, composer, intValue);
            }
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                String text = (String) label;
                String secondText = (String) primary;
                List list = (List) items;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Case 2 reuses primary as a second String next to label.
                return FooterNoticeKt.c(modifier, text, secondText, list, changed, changedBits, composer, intValue);
            }
            case 3: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                List list = (List) primary;
                kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) items;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) label;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Case 3 is the only case that takes its List from primary rather than from items.
                return GifGridKt.h(modifier, list, firstCallback, secondCallback, changed, changedBits, composer, intValue);
            }
            case 4: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                String text = (String) label;
                String secondText = (String) primary;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) items;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Same field layout as case 2, except that items must hold a Function1 rather than
                // a List.
                return MergedConversationRowKt.d(modifier, text, secondText, callback, changed, changedBits, composer, intValue);
            }
            case 5: {
                HelpCenterViewModel viewModel = (HelpCenterViewModel) primary;
                String collectionId = (String) label;
                kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) items;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) secondary;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Unlike the other kinds, case 5 has no Modifier, and secondary holds a callback.
                return HelpCenterCollectionDetailsScreenKt.c(viewModel, collectionId, firstCallback, secondCallback, changed, changedBits, composer, intValue);
            }
            case 6: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) secondary;
                PreviewUiState state = (PreviewUiState) items;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) label;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) primary;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // The result of PreviewBottomBarKt.a is returned as is.
                return PreviewBottomBarKt.a(modifier, state, callback, action, changed, changedBits, composer, intValue);
            }
            default: {
                IntercomColors colors = (IntercomColors) primary;
                IntercomTypography typography = (IntercomTypography) items;
                c9_2 shapes = (c9_2) label;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) secondary;
                f1.o_2 composer = (f1.o_2) arg1;
                int intValue = (Integer) arg2;
                // Reached for any kind outside 0 to 6, and it needs the payload types named in the
                // second constructor's comment.
                return IntercomThemeKt.b(colors, typography, shapes, content, changed, changedBits, composer, intValue);
            }
        }
    }
}
