/*
 * Captures up to three object arguments and two ints, then on Function2.invoke with (composer,
 * int) casts them back and calls the UI function chosen by kind. The fields first, second and
 * third are untyped slots. Which argument each slot holds, and the cast applied to it, changes per
 * kind. The constructor used and the branch in invoke must therefore agree, or a
 * ClassCastException surfaces at invoke time, not at construction. Kinds 0 to 3 adjust one int and
 * return kotlin.Unit.INSTANCE, while kinds 4 and up pass everything through and return the
 * callee's result. Constructors fix kinds 1 to 4; the three six-argument constructors take kind as
 * an argument.
 */
package app.dratavio;

import app.teldavo.ExerciseData;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

public final class ComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Kind 0 has no dedicated constructor, so it must be built with one of the six-argument
     * constructors, like every kind from 5 up.
     */
    public final int       kind;
    /**
     * In kind 0 it goes through f1.u_2.I(flags | 1). In kinds 1 to 3 it is a plain data argument:
     * TimerHeader's first int, the index for c0.p_2.d, or the second argument of c1.yb_2.k. From
     * kind 4 on it is forwarded unchanged.
     */
    public final int       flags;
    public final Object    first;
    public final Object    second;
    /**
     * Usually holds the Modifier, but kinds 2, 11, 14, 20 and 25 cast it to c0.y0, String, List,
     * String and y.w1_2 respectively.
     */
    public final Object    third;
    /**
     * Kind 0 forwards it unchanged after the flags, and kinds 1 and 2 pass f1.u_2.I(changed | 1).
     * Kind 3 uses it as the contentPadding argument, and kinds 4 and up forward it unchanged.
     */
    public final int       changed;

    /** kind 1: (Int, String, Int?, Modifier, Int) */
    public ComposableLambda(int flags, String label, Integer progress, androidx.compose.ui.Modifier modifier,
                            int changed) {
        // The int given here becomes flags and is forwarded as is; changed is the value later ORed
        // with 1.
        this.kind = 1;
        this.flags = flags;
        this.first = label;
        this.second = progress;
        this.third = modifier;
        this.changed = changed;
    }

    /** kind 2: (Object, Int, y0, e_2, Int) */
    public ComposableLambda(Object context, int index, c0.y0 scope, n1.e_2 block,
                            int changed) {
        // index is stored in flags and handed to c0.p_2.d as its second argument, between context
        // and scope.
        this.kind = 2;
        this.first = context;
        this.flags = index;
        this.third = scope;
        this.second = block;
        this.changed = changed;
    }

    /** kind 3: (Modifier, Int, ac_2, Int, cb_2, Int); the last value is not stored */
    public ComposableLambda(androidx.compose.ui.Modifier modifier, int navigationBarsPadding, c1.ac_2 scrollState,
                            int contentPadding, c1.cb_2 scrollPosition, int unused) {
        // Slots are reused: scrollState goes to first, scrollPosition to second and contentPadding
        // to changed, matching the argument order c1.yb_2.k expects in invoke.
        this.kind = 3;
        this.third = modifier;
        this.flags = navigationBarsPadding;
        this.first = scrollState;
        this.changed = contentPadding;
        this.second = scrollPosition;
    }

    /** kind 4: (Modifier, Function0, ConversationEnded, Int, Int) */
    public ComposableLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onConversationEndedCtaClicked,
                            ComposerState.ConversationEnded conversationEnded,
                            int flags, int changed) {
        // Fields are filled crosswise: the Modifier lands in third and conversationEnded in first,
        // which is the cast order in the kind-4 branch.
        this.kind = 4;
        this.third = modifier;
        this.second = onConversationEndedCtaClicked;
        this.first = conversationEnded;
        this.flags = flags;
        this.changed = changed;
    }

    /** any kind: (first, third, second, Int, Int, kind) */
    public ComposableLambda(Object first, Object third, Object second,
                            int flags, int changed, int kind) {
        // The second and third parameters swap on the way in, so the second argument goes to third
        // and the third to second. Java selects this constructor only when neither the first nor
        // the third argument is statically typed Modifier; otherwise one of the next two is more
        // specific. Example: (s1, s2, fn, f, c, 11) stores s2 in third, which
        // UploadSizeLimitDialogKt.a then reads as its second String.
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    /** any kind: (first, second, Modifier, Int, Int, kind) */
    public ComposableLambda(Object first, Object second, androidx.compose.ui.Modifier modifier,
                            int flags, int changed, int kind) {
        // Stores in parameter order. It is chosen whenever the third argument is statically a
        // Modifier and the first is not, as for kind 8, where the error state, the callback and
        // the Modifier land in first, second and third.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /** any kind: (Modifier, first, second, Int, Int, kind) */
    public ComposableLambda(androidx.compose.ui.Modifier modifier, Object first, Object second,
                            int flags, int changed, int kind) {
        // Overloads are chosen by static type. A first argument typed androidx.compose.ui.Modifier selects this
        // constructor, which stores it in third, not first. A call whose first and third arguments
        // are both typed androidx.compose.ui.Modifier fits this and the previous constructor equally and does not
        // compile.
        this.kind = kind;
        // Example: kind 5 built as (modifier, s, fn, f, c, 5) stores modifier in third, s in first
        // and fn in second, which is the order HomeCardScaffoldKt.a reads them.
        this.third = modifier;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0 -> {
                // o2 must be a non-null Number even in kinds 0 to 3, where its value is not passed
                // on; a null o2 throws on the next line.
                f1.o_2 composer = (f1.o_2) o1;
                ((Number) o2).intValue();
                ExerciseData data = (ExerciseData) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) third;
                kotlin.jvm.functions.Function0 onSwitched = (kotlin.jvm.functions.Function0) second;
                // Kind 0 adjusts flags and forwards changed as is, while kinds 1 and 2 do the
                // opposite, so moving a callee between these branches changes which int gets
                // adjusted.
                ExerciseComposablesKt.ExerciseDetails(data, modifier, onSwitched, composer,
                        f1.u_2.I(flags | 1), changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                f1.o_2 composer = (f1.o_2) o1;
                ((Number) o2).intValue();
                String label = (String) first;
                Integer progress = (Integer) second;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) third;
                // Here flags is TimerHeader's first data argument, so the adjustment falls on
                // changed instead; for example, changed 6 becomes f1.u_2.I(7).
                int updateChangedFlags = f1.u_2.I(changed | 1);
                ExerciseComposablesKt.TimerHeader(flags, label, progress, modifier, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                f1.o_2 composer = (f1.o_2) o1;
                ((Number) o2).intValue();
                // second is read as the n1.e_2 block and third as the c0.y0 scope, matching the
                // kind-2 constructor, which stored them crosswise.
                n1.e_2 composableBlock = (n1.e_2) second;
                Object context = first;
                c0.y0 scope = (c0.y0) third;
                int updateChangedFlags2 = f1.u_2.I(changed | 1);
                c0.p_2.d(context, flags, scope, composableBlock, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                f1.o_2 composer = (f1.o_2) o1;
                ((Number) o2).intValue();
                // changed is not adjusted here because it carries contentPadding from the kind-3
                // constructor and goes out in fourth position; the last argument is the fixed
                // f1.u_2.I(3079), independent of both ints.
                c1.yb_2.k((androidx.compose.ui.Modifier) third, flags, (c1.ac_2) first, changed, (c1.cb_2) second, composer, f1.u_2.I(3079));
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                // From here on each branch forwards flags, changed and o2's int unchanged and
                // returns the callee's result, whereas kinds 0 to 3 return kotlin.Unit.INSTANCE.
                return ConversationEndedCardKt.c((androidx.compose.ui.Modifier) third, (kotlin.jvm.functions.Function0) second,
                        (ComposerState.ConversationEnded) first, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 5 -> {
                return HomeCardScaffoldKt.a((androidx.compose.ui.Modifier) third, (String) first, (kotlin.jvm.functions.Function2) second,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 6 -> {
                return TicketHeaderKt.d((androidx.compose.ui.Modifier) third, (String) first, (i3.l_2) second,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 7 -> {
                return AvatarIconKt.m((androidx.compose.ui.Modifier) third, (AvatarWrapper) first,
                        (a2.z0) second, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 8 -> {
                return ConversationErrorScreenKt.b((ConversationUiState.Error) first,
                        (kotlin.jvm.functions.Function0) second, (androidx.compose.ui.Modifier) third, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 9 -> {
                return InlineSourcesSheetContentKt.d((List) first, (List) second, (androidx.compose.ui.Modifier) third,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 10 -> {
                return TeammateSheetContentKt.b((androidx.compose.ui.Modifier) third, (String) first,
                        (ExpandedTeamPresenceState) second, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 11 -> {
                // Both strings come from generic slots, with first read as the first String and
                // third as the second, so a six-argument constructor must place them there.
                return UploadSizeLimitDialogKt.a((String) first, (String) third, (kotlin.jvm.functions.Function0) second,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 12 -> {
                return EventRowKt.c((androidx.compose.ui.Modifier) third, (List) first, (AvatarWrapper) second, flags,
                        changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 13 -> {
                return FinStreamingRowKt.d((List) first, (StreamingPart) second, (androidx.compose.ui.Modifier) third,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 14 -> {
                // third is a List here, and among the generic constructors only the (first, third,
                // second) one can place a non-Modifier in third, so kind 14 objects pass the List
                // as the second constructor argument.
                return HelpCenterScreenKt.a((HelpCenterViewModel) first, (List) third,
                        (kotlin.jvm.functions.Function0) second, flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 15 -> {
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) first,
                        (kotlin.jvm.functions.Function1) second, (androidx.compose.ui.Modifier) third, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 16 -> {
                return ArticleRowComponentKt.c((androidx.compose.ui.Modifier) third, (CollectionDetailsRow.ArticleRow) first,
                        (kotlin.jvm.functions.Function1) second, flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 17 -> {
                return CollectionRowComponentKt.c((CollectionRowData) first, (kotlin.jvm.functions.Function1) second,
                        (androidx.compose.ui.Modifier) third, flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 18 -> {
                return io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt.c((androidx.compose.ui.Modifier) third,
                        (HomeUiState.Error.ErrorHeader) first, (kotlin.jvm.functions.Function0) second, flags, changed,
                        (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 19 -> {
                return ChatFullNotificationKt.f((Conversation) first, (AppConfig) second,
                        (androidx.compose.ui.Modifier) third, flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 20 -> {
                // All three slots are Strings, read in the order first, third, second; with the
                // (first, third, second) constructor that is simply the constructor's argument
                // order one, two, three.
                return InAppNotificationCardKt.d((String) first, (String) third, (String) second,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 21 -> {
                return CodeBlockKt.b((Block) first, (androidx.compose.ui.Modifier) third, (kotlin.jvm.functions.Function1) second, flags,
                        changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 22 -> {
                return VideoFileBlockKt.b((androidx.compose.ui.Modifier) third, (String) first, (String) second, flags,
                        changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 23 -> {
                return SurveyTopBarComponentKt.f((TopBarState) first, (kotlin.jvm.functions.Function0) second,
                        (androidx.compose.ui.Modifier) third, flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 24 -> {
                return FIleAttachmentListKt.b((androidx.compose.ui.Modifier) third, (String) first, (FileType) second,
                        flags, changed, (f1.o_2) o1, ((Number) o2).intValue());
            }
            case 25 -> {
                // third is cast to y.w1_2, which again can only be placed there through the
                // (first, third, second) constructor.
                return TicketsScreenKt.e((TicketsScreenUiState.Content) first,
                        (y.w1_2) third, (kotlin.jvm.functions.Function1) second, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            case 26 -> {
                return IntercomCardKt.b((androidx.compose.ui.Modifier) third, (IntercomCardStyle.Style) first,
                        (kotlin.jvm.functions.Function3) second, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
            default -> {
                // The default covers kind 27 and any other value without its own case, so a kind
                // number outside the table fails only when these casts meet slot types they cannot
                // convert.
                return PreviewUriKt.e((androidx.compose.ui.Modifier) third, (r2.i_2) first,
                        (IntercomPreviewFile) second, flags, changed, (f1.o_2) o1,
                        ((Number) o2).intValue());
            }
        }
    }
}
