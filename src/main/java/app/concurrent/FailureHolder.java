/*
 * Wraps the Throwable a future failed with. The constructor calls getClass on it, so a null
 * failure throws NullPointerException before the field is set.
 */
package app.concurrent;

import com.google.android.gms.internal.play_billing.s1_2;

public final class FailureHolder {
   public final Throwable failure;

   static {
      new FailureHolder(new s1_2("Failure occurred while trying to finish a future.", 3));
   }

   public FailureHolder(Throwable failure) {
      boolean cancellationDisabled = AsyncFuture.CANCELLATION_DISABLED;
      failure.getClass();
      this.failure = failure;
   }
}
