/*
 * Delivers DecodeItems through a StateHub that DataFlows.create builds with capacity 1 and
 * OverflowMode.DROP_OLDEST. offer never suspends; send may suspend.
 */
package app.flow;

import app.buffers.OverflowMode;
import async.Continuation;
import flows.DataFlows;
import flows.StateHub;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class EventBuffer implements DecodeResult {
   public final StateHub buffer;

   public EventBuffer() {
      StateHub buffer = DataFlows.create(1, OverflowMode.DROP_OLDEST);
      this.buffer = buffer;
   }

   public final boolean offer(DecodeItem item) {
      return this.buffer.tryEmit(item);
   }

   public final Object send(DecodeItem item, Continuation continuation) {
      Object result = this.buffer.emit(item, continuation);
      // The suspension marker must go back unchanged so the caller's coroutine can be resumed
      // later; any other result from emit is reported as Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
