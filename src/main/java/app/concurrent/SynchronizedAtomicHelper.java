/*
 * Compare-and-set for an AsyncFuture's listeners, value and waiters fields, done by locking the
 * future itself. The check and the write therefore happen as one step for every caller that locks
 * the same future. Each of c, d and e returns false without writing when the field is not the
 * expected reference.
 */
package app.concurrent;

import com.google.android.gms.internal.play_billing.v1_2;

public final class SynchronizedAtomicHelper extends v1_2 {
   @Override
   public final boolean c(AsyncFuture future, FutureListener expect, FutureListener update) {
      synchronized (future) {
         // The test is by identity, so an equal but distinct object counts as a mismatch.
         if (future.listeners != expect) {
            return false;
         }

         future.listeners = update;
      }

      return true;
   }

   @Override
   public final boolean d(AsyncFuture future, Object expect, Object update) {
      synchronized (future) {
         if (future.value != expect) {
            return false;
         }

         future.value = update;
      }

      return true;
   }

   @Override
   public final boolean e(AsyncFuture future, Waiter expect, Waiter update) {
      synchronized (future) {
         if (future.waiters != expect) {
            return false;
         }

         future.waiters = update;
      }

      return true;
   }

   @Override
   public final void J(Waiter waiter, Waiter next) {
      // This has no lock, unlike the three swaps above.
      waiter.next = next;
   }

   @Override
   public final void K(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }
}
