/*
 * Holds whether a future was cancelled with an interrupt request, plus an optional cause. The
 * static block builds two shared instances with no cause, one per flag value, unless
 * AsyncFuture.CANCELLATION_DISABLED is set; in that case both stay null.
 */
package app.concurrent;

public final class CancellationState {
   public static CancellationState CANCELLED;
   public static CancellationState CANCELLED_INTERRUPTED;
   public final boolean wasInterrupted;
   public final Throwable cause;

   static {
      if (AsyncFuture.CANCELLATION_DISABLED) {
         CANCELLED = null;
         CANCELLED_INTERRUPTED = null;
      } else {
         CANCELLED = new CancellationState((Throwable)null, false);
         CANCELLED_INTERRUPTED = new CancellationState((Throwable)null, true);
      }
   }

   public CancellationState(Throwable cause, boolean wasInterrupted) {
      this.wasInterrupted = wasInterrupted;
      this.cause = cause;
   }
}
