/*
 * A two-argument composable lambda that draws the session dialog from a stored session id,
 * finished flag and dismiss callback. It ignores the incoming changed value and passes u_2.I(1)
 * instead.
 */
package app.onboarding;

import f1.u_2;

import kotlin.Unit;

public final class SessionContentLambda implements kotlin.jvm.functions.Function2 {
   public final long sessionId;
   public final boolean justFinished;
   public final kotlin.jvm.functions.Function0 onDismiss;

   /**
    * The marker is never read; it only sets this signature apart.
    */
   public SessionContentLambda(long sessionId, boolean justFinished, kotlin.jvm.functions.Function0 onDismiss, int marker) {
      this.sessionId = sessionId;
      this.justFinished = justFinished;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      f1.o_2 composer = (f1.o_2) first;
      ((Integer) second).getClass();
      int flags = u_2.I(1);
      TrainingComponents.SessionDialog(this.sessionId, this.justFinished, this.onDismiss, composer, flags);
      return Unit.INSTANCE;
   }
}
