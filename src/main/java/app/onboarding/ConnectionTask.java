/*
 * A Function0 that runs one of two jobs, chosen by kind. Kinds 0 and 1 pass the stored Workout to
 * a Function1 receiver. Kind 2, which the two-argument constructor sets, drives a reader loop over
 * a connection and then hands that connection error codes chosen by how the loop ended. Any
 * throwable from invoke is rethrown unchanged, without wrapping.
 */
package app.onboarding;

import app.teldavo.Workout;

import java.io.IOException;

import kotlin.Unit;

import lr.u_2;

public final class ConnectionTask implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object argument;
   public final Object receiver;

   public ConnectionTask(kotlin.jvm.functions.Function1 receiver, Workout argument, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ConnectionTask(lr.q_2 argument, u_2 receiver) {
      this.kind = 2;
      this.argument = argument;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 0:
               {
                  ((kotlin.jvm.functions.Function1) this.receiver).invoke((Workout) this.argument);
                  return Unit.INSTANCE;
               }
            case 1:
               {
                  ((kotlin.jvm.functions.Function1) this.receiver).invoke((Workout) this.argument);
                  return Unit.INSTANCE;
               }
            default:
               {
                  // Reads frames until the peer stops, then closes the connection with the matching error codes
                  lr.q_2 connection = (lr.q_2) this.argument;
                  u_2 reader = (u_2) this.receiver;
                  lr.c_2 connectionErrorCode = lr.c_2.INTERNAL_ERROR;
                  lr.c_2 streamErrorCode = lr.c_2.INTERNAL_ERROR;
                  IOException errorException = null;
                  try {
                     // If the first call, made with true, returns false, an IOException is thrown,
                     // so both codes become PROTOCOL_ERROR.
                     if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                     }
                     // Only the calls' own false result ends this loop normally.
                     while (reader.a(false, this)) {}
                     // Reached only after a normal loop end: NO_ERROR for the connection, CANCEL
                     // for streams.
                     connectionErrorCode = lr.c_2.NO_ERROR;
                     streamErrorCode = lr.c_2.CANCEL;
                  } catch (IOException e) {
                     errorException = e;
                     connectionErrorCode = lr.c_2.PROTOCOL_ERROR;
                     streamErrorCode = lr.c_2.PROTOCOL_ERROR;
                  } finally {
                     // Runs on every outcome. Any throwable other than an IOException leaves both
                     // codes at INTERNAL_ERROR with a null exception, and fr.b_2.c(reader) is
                     // still called.
                     connection.a(connectionErrorCode, streamErrorCode, errorException);
                     fr.b_2.c(reader);
                  }
                  return Unit.INSTANCE;
               }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
