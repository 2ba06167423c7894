// Stand-in for a library-internal class of the session-replay SDK (not served: see norlavo.NorlaVo):
// the recorder plugin's queue of events (SwitchRunnable kinds 24 and 25 push touch and frame
// events); nothing is sent.
package app.recorder

import java.util.concurrent.ConcurrentLinkedDeque
import session.replay.models.SessionEvent

class ReplayRecorder {
    @JvmField
    val eventQueue = ConcurrentLinkedDeque<SessionEvent>()
}
