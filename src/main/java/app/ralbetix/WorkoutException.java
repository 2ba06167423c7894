/*
 * Checked exception, since it extends Exception; ContinuationStepJ and ContinuationStepK declare
 * it on invokeSuspend.
 */
package app.ralbetix;

public final class WorkoutException extends Exception {
    public WorkoutException() {
    }

    public WorkoutException(String str) {
        super(str);
    }

    public WorkoutException(String str, Throwable th) {
        super(str, th);
    }
}
