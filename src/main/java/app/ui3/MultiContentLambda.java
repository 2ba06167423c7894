/*
 * One Function2 class serves four unrelated composable calls, and which one runs depends on the
 * constructor used. Each constructor fixes kind and stores its main object in target, a second
 * object in extra, and a long and an int in value and flags. invoke casts target and extra back to
 * the types that constructor accepted, so each kind must stay paired with its constructor or the
 * casts fail. Only kind 1 reads the second invoke argument and returns the callee's result. The
 * other kinds return Unit.
 */
package app.ui3;

import app.callbacks.AppUtils;
import app.exercise.ExerciseVideoIdentifier;
import app.ui.composables.ComponentsKt;
import compose.Composer;
import compose.ComposerKt;
import compose2.ComposableBlock;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionHeaderKt;
import kotlin.Unit;
import ui5.ErrorColors;

public final class MultiContentLambda implements Function2 {

    public final int kind;

    public final Object target;

    public final int flags;

    public final Object extra;

    public final long value;

    /**
     * Kind 0. The trailing int is accepted but not stored.
     */
    public MultiContentLambda(BarRenderer barRenderer, int flags, Modifier modifier, long value, int i) {
        this.kind = 0;
        this.target = barRenderer;
        this.flags = flags;
        this.extra = modifier;
        this.value = value;
    }

    /**
     * Kind 1. Here flags is a plain argument for the header call, not a changed mask.
     */
    public MultiContentLambda(QuestionState state, ErrorColors errorColors, long value, int flags) {
        this.kind = 1;
        this.target = state;
        this.extra = errorColors;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Kind 3, which reaches the default branch of invoke. The int i is accepted but not stored.
     */
    public MultiContentLambda(ExerciseVideoIdentifier identifier, long value, Modifier modifier, int i, int flags) {
        this.kind = 3;
        this.target = identifier;
        this.value = value;
        this.extra = modifier;
        this.flags = flags;
    }

    public MultiContentLambda(Function0 function0, long value, ComposableBlock composableBlock, int flags) {
        this.kind = 2;
        this.target = function0;
        this.value = value;
        this.extra = composableBlock;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                BarRenderer barRenderer = (BarRenderer) this.target;
                Modifier modifier2 = (Modifier) this.extra;
                // The mask comes from the fixed 3121, while this.flags is passed as render's first
                // argument rather than as a mask.
                int changed = ComposerKt.updateChangedFlags(3121);
                barRenderer.render(this.flags, modifier2, this.value, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                QuestionState questionState = (QuestionState) this.target;
                ErrorColors errorColors = (ErrorColors) this.extra;
                // The second argument must be an Integer here. It is passed straight through as
                // the changed mask, without updateChangedFlags.
                int intValue = (Integer) p2;
                return UploadFileQuestionHeaderKt.a(questionState, errorColors, this.value, this.flags, (Composer) p1, intValue);
            }
            case 2: {
                Function0 function0 = (Function0) this.target;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                // Kind 2 is the only path that derives its mask from this.flags, with bit 1 forced
                // on.
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                ComponentsKt.sheetContainer(function0, this.value, composableBlock, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            default: {
                ExerciseVideoIdentifier identifier = (ExerciseVideoIdentifier) this.target;
                Modifier modifier2 = (Modifier) this.extra;
                int changed = ComposerKt.updateChangedFlags(1);
                // flags is passed after the converted mask as the final argument, not merged into
                // it.
                AppUtils.exerciseVideo(identifier, this.value, modifier2, (Composer) p1, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
