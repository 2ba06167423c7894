/*
 * Runs the stored callback and then one TrainingScreenListener event, chosen by kind: 0 calls
 * onNext, 1 onMenu, 2 onDiscard and any other value onFinish. The callback always runs first, so
 * its effects are in place before the listener reacts, and an exception from it skips the event.
 */
package app.exercise.ui;

import kotlin.Unit;

public final class NavCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;
    public final TrainingScreenListener listener;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke();
                this.listener.onNext();
                break;
            }
            case 1: {
                this.callback.invoke();
                this.listener.onMenu();
                break;
            }
            case 2: {
                this.callback.invoke();
                this.listener.onDiscard();
                break;
            }
            default: {
                this.callback.invoke();
                this.listener.onFinish();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public NavCallback(kotlin.jvm.functions.Function0 function0, TrainingScreenListener trainingScreenListener, int i) {
        this.kind = i;
        this.callback = function0;
        this.listener = trainingScreenListener;
    }
}
