/*
 * A composable function with three modes, chosen by the constructor used. caseId 0 renders
 * ListContent, 1 renders ScreenContent, and 2 calls the imported message composer function. The
 * fields first to fourth hold different types in each mode, and invoke casts them according to
 * caseId.
 */
package app.ui3;

import io.intercom.android.sdk.m5.conversation.states.VoiceTranscriptionState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

public final class VoiceComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The value is fixed by the constructor; each of the three constructors sets a different
     * caseId and stores objects whose types the matching branch casts back.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final int flags;
    public final Object third;
    public final Object fourth;
    public final long key;

    public VoiceComposeLambda(ListContent listContent, Long l, int flags, ItemState itemState, androidx.compose.ui.Modifier modifier, long key, int i) {
        this.caseId = 0;
        this.first = listContent;
        this.second = l;
        this.flags = flags;
        this.third = itemState;
        this.fourth = modifier;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iJ;
        int iJ2;
        // A field whose object does not match the branch's expected type throws ClassCastException
        // here, not at construction.
        switch (this.caseId) {
            case 0:
                f1.o_2 composer = (f1.o_2) obj;
                ((Integer) obj2).getClass();
                // Case 0 derives its composer flags from a fixed constant instead of the flags
                // field; flags is still passed to render as a separate argument.
                iJ = f1.u_2.I(199681);
                ((ListContent) this.first).render((Long) this.second, this.flags, (ItemState) this.third, (androidx.compose.ui.Modifier) this.fourth, this.key, composer, iJ);
                return kotlin.Unit.INSTANCE;
            case 1:
                f1.o_2 composer2 = (f1.o_2) obj;
                ((Integer) obj2).getClass();
                iJ2 = f1.u_2.I(this.flags | 1);
                ScreenContent.render((kotlin.jvm.functions.Function0) this.first, this.key, (ScreenConfig) this.second, (q.c_2) this.third, (n1.e_2) this.fourth, composer2, iJ2);
                return kotlin.Unit.INSTANCE;
            default:
                f1.o_2 composer3 = (f1.o_2) obj;
                // The incoming Integer is unboxed and passed on with the flags. The helper's
                // return value becomes this function's result, and a null Integer throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                return MessageComposerKt.p((VoiceTranscriptionState) this.first, (nq.q1_2) this.second, this.key, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, this.flags, composer3, intValue);
        }
    }

    public VoiceComposeLambda(VoiceTranscriptionState voiceTranscriptionState, nq.q1_2 transcription, long j, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.caseId = 2;
        this.first = voiceTranscriptionState;
        this.second = transcription;
        this.key = j;
        this.third = function0;
        this.fourth = function02;
        this.flags = i;
    }

    public VoiceComposeLambda(kotlin.jvm.functions.Function0 function0, long j, ScreenConfig screenConfig, q.c_2 animatable, n1.e_2 content, int i) {
        this.caseId = 1;
        this.first = function0;
        this.key = j;
        this.second = screenConfig;
        this.third = animatable;
        this.fourth = content;
        this.flags = i;
    }
}
