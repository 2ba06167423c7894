/*
 * Hides a boolean MutableState by writing false into it and runs the afterDismiss callback, with
 * classId deciding the order or handing the work elsewhere. classId 0 runs the callback while the
 * state is still true and then hides. classId 3 passes both to AudioPermissionHandlerKt.d and
 * returns its result. Every other value hides first and then calls back.
 */
package app.training.ui;

import androidx.compose.runtime.MutableState;
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides a visible state and runs a callback; the order depends on classId,
 * classId 3 delegates to the audio permission handler.
 */
public final class DismissAction implements Function0 {
    public final int classId;
    public final Function0 $afterDismiss;
    public final MutableState $visible$delegate;

    public DismissAction(Function0 afterDismiss, MutableState visibleState, int classId) {
        this.classId = classId;
        this.$afterDismiss = afterDismiss;
        this.$visible$delegate = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Because the callback runs before the write, it still sees the state as true.
                this.$afterDismiss.invoke();
                this.$visible$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.$visible$delegate.setValue(Boolean.FALSE);
                this.$afterDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.$visible$delegate.setValue(Boolean.FALSE);
                this.$afterDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 3:
                // This branch writes nothing itself and returns the handler's result rather than
                // Unit.
                return AudioPermissionHandlerKt.d(this.$afterDismiss, this.$visible$delegate);
            default: {
                this.$visible$delegate.setValue(Boolean.FALSE);
                this.$afterDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
