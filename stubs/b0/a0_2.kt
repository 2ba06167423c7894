// Stand-in for a library-internal suspend lambda (made-up name, kind 22): waits for a kq.z_2 slot
// (androidx.lifecycle.t_2 kind 10 blocks on it through kq.z_2.C).
package b0

import kotlin.coroutines.Continuation

class a0_2(@JvmField val slot: kq.z_2.Slot, completion: Continuation<*>?, @JvmField val kind: Int)
