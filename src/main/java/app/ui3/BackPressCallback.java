/*
 * Routes back-gesture events from BackCallback to the scope and action passed in. A completed
 * press runs onBack directly on the calling thread. Start, progress and cancel each launch a new
 * coroutine on scope that carries this callback, so the work for those events runs asynchronously.
 */
package app.ui3;

import animation.AnimatableState;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import app.effects.ActionCoroutine;
import handlers.BackAction;
import ui2.BackCallback;
import ui2.BackEvent;

public final class BackPressCallback extends BackCallback {
    public final CoroutineScope scope;
    public final AnimatableState animatable;
    public final BackAction onBack;

    /**
     * enabled goes straight to BackCallback. animatable is never read in this class; it is public
     * so code that is handed this callback can reach it.
     */
    public BackPressCallback(boolean enabled, CoroutineScope scope, AnimatableState animatable, BackAction onBack) {
        super(enabled);
        this.scope = scope;
        this.animatable = animatable;
        this.onBack = onBack;
    }

    @Override
    public final void onBackCancelled() {
        ActionCoroutine action = new ActionCoroutine(this, null, 4);
        CoroutineBuilders.launch(this.scope, null, null, action, 3);
    }

    @Override
    public final void onBackPressed() {
        this.onBack.invoke();
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        // Start and progress both use BackEventCoroutine and differ only in its last argument (0
        // here, 1 below). Every event launches its own coroutine, so rapid progress events can
        // queue up several of them.
        BackEventCoroutine coroutine = new BackEventCoroutine(this, backEvent, null, 0);
        CoroutineBuilders.launch(this.scope, null, null, coroutine, 3);
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        BackEventCoroutine coroutine = new BackEventCoroutine(this, backEvent, null, 1);
        CoroutineBuilders.launch(this.scope, null, null, coroutine, 3);
    }
}
