// Stand-ins for library-internal classes of the session-replay SDK (not served): a captured touch
// (its point on the screen) and a captured frame (PNG bytes, and whether it starts a full
// snapshot); only the members SwitchRunnable kinds 24 and 25 name.
package app.replay

import android.graphics.Point

class TouchCapture(@JvmField val point: Point)

class FrameCapture(@JvmField val frame: ByteArray, @JvmField val fullSnapshot: Boolean)
