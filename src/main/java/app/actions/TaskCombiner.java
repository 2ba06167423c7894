/*
 * Builds one task that is driven by two pending tasks. A single ScheduleEventRunnable, holding the
 * completer, a flag starting at false and the wrapper, is registered as the completion listener on
 * both inputs. The completer's task is returned to the caller.
 */
package app.actions;

import app.cancellation.Bundle2;
import app.food.ScheduleEventRunnable;

import com.bumptech.glide.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.network3.DelegatingWrapper;

import app.tasks.CompletableTask;
import app.tasks.PendingTask;
import app.tasks.TaskCompleter;

public abstract class TaskCombiner {
    public static final i_2 EXECUTOR = new i_2(2);

    public static CompletableTask combine(PendingTask first, PendingTask second) {
        var wrapper = new DelegatingWrapper(14);
        var completer = new TaskCompleter((Bundle2) wrapper.token);
        // One flag instance reaches both listener callbacks through the shared runnable.
        var isCompleted = new AtomicBoolean(false);

        var runnable = new ScheduleEventRunnable(9, completer, isCompleted, wrapper);
        i_2 executor = EXECUTOR;

        first.addCompleteListener(executor, runnable);
        second.addCompleteListener(executor, runnable);
        return completer.task;
    }
}
