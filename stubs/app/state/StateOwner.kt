// Stand-in for a library-internal owner of saved states by id (SwitchRunnable kind 26).
package app.state

import android.util.LongSparseArray

class StateOwner {
    @JvmField
    val states = LongSparseArray<Any?>()
}
