// Stand-in for Compose's internal frame awaiter (BroadcastFrameClock): a frame callback and the
// coroutine that waits for its result.
package frame

import kotlin.coroutines.Continuation

class FrameRequest(
    val callback: ((Long) -> Any?)?,
    val continuation: Continuation<Any?>?,
)
