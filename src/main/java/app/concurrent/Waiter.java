package app.concurrent;

public final class Waiter {
   /**
    * Shared sentinel whose thread stays null.
    */
   public static final Waiter UNSET_WAITER = new Waiter(0);
   public volatile Thread thread;
   public volatile Waiter next;

   public Waiter() {
      // Records the constructing thread through whichever atomic helper is active.
      AsyncFuture.ATOMIC_HELPER.K(this, Thread.currentThread());
   }

   // Builds the sentinel without registering a thread.
   public Waiter(int marker) {
   }
}
