package app.concurrent;

import com.google.android.gms.internal.play_billing.v1_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Compare-and-set on AsyncFuture and Waiter fields through field updaters. One updater per field.
 */
public final class UpdaterAtomicHelper extends v1_2 {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater waiterUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.waiterUpdater = waiterUpdater;
      this.listenersUpdater = listenersUpdater;
      this.valueUpdater = valueUpdater;
   }

   // Swaps the listeners; retries while the current value still equals the expected one.
   @Override
   public final boolean c(AsyncFuture future, FutureListener expect, FutureListener update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.listenersUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }

   // Swaps the value; retries while the current value still equals the expected one.
   @Override
   public final boolean d(AsyncFuture future, Object expect, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.valueUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }

   // Swaps the waiters; retries while the current value still equals the expected one.
   @Override
   public final boolean e(AsyncFuture future, Waiter expect, Waiter update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.waiterUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }

   // Sets the waiter's next link.
   @Override
   public final void J(Waiter waiter, Waiter next) {
      // lazySet is an ordered store without a full fence. Other threads may see it late unless a
      // later volatile write publishes it.
      this.nextUpdater.lazySet(waiter, next);
   }

   // Sets the waiter's thread.
   @Override
   public final void K(Waiter waiter, Thread thread) {
      // Same ordered, unfenced store as the next link.
      this.threadUpdater.lazySet(waiter, thread);
   }
}
