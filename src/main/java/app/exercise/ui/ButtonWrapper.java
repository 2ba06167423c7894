/*
 * Stores the arguments of a training-screen composable so it can be called later as a two-argument
 * function taking an f1.o_2 and an Integer. The kind given to the constructor picks the target: 0
 * calls TrainingScreenKt.TrainingMenuContent and any other value calls
 * TrainingScreenKt.TrainingScreen. Both get the same five stored values, the f1.o_2, and the
 * stored changed mask with its low bit set, passed through f1.u_2.I.
 */
package app.exercise.ui;

import kotlin.Unit;

public final class ButtonWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback1;
    public final TrainingScreenListener listener;
    public final kotlin.jvm.functions.Function0 callback2;
    public final kotlin.jvm.functions.Function0 callback3;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ((Integer)obj2).getClass();
                TrainingScreenKt.TrainingMenuContent(this.flag, this.callback1, this.listener, this.callback2, this.callback3, (f1.o_2) obj, f1.u_2.I(this.changed | 0x1));
                break;
            }
            default: {
                ((Integer)obj2).getClass();
                TrainingScreenKt.TrainingScreen(this.flag, this.callback1, this.listener, this.callback2, this.callback3, (f1.o_2) obj, f1.u_2.I(this.changed | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ButtonWrapper(boolean bl, kotlin.jvm.functions.Function0 function0, TrainingScreenListener trainingScreenListener, kotlin.jvm.functions.Function0 function2, kotlin.jvm.functions.Function0 function3, int i, int kind) {
        this.kind = kind;
        this.flag = bl;
        this.callback1 = function0;
        this.listener = trainingScreenListener;
        this.callback2 = function2;
        this.callback3 = function3;
        this.changed = i;
    }
}
