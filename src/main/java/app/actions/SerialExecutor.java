/*
 * Runs runnables on a wrapped ExecutorService. enqueue continues each new task from the current
 * tail task via continueWithTask and stores the result as the new tail. execute skips that chain
 * and hands the runnable straight to the executor.
 */
package app.actions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.AppUtilsKt;
import app.tasks.CompletableTask;

public final class SerialExecutor implements Executor {
    public final Object lock;
    public final ExecutorService executor;
    public CompletableTask tail;

    public SerialExecutor(ExecutorService executor) {
        this.lock = new Object();
        // Starts from an already completed task so the first enqueue has a tail to chain onto.
        this.tail = AppUtilsKt.completedTask(null);
        this.executor = executor;
    }

    // Appends the runnable to the end of the task chain
    public final CompletableTask enqueue(Runnable runnable) {
        // The lock makes reading and replacing tail one step, so two concurrent callers cannot
        // both chain onto the same old tail.
        synchronized (lock) {
            return this.tail = tail.continueWithTask(executor, new DelegatingCallback(1, runnable));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
