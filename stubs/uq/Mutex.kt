// Stand-ins: kotlinx.coroutines' Mutex under made-up names: e_2.a() makes one; d_2.b() locks (suspending),
// d_2.a(owner) unlocks.
package uq

import kotlinx.coroutines.sync.Mutex

class d_2 {
    private val mutex = Mutex()

    suspend fun b() = mutex.lock(null)

    fun a(owner: Any?) = mutex.unlock(owner)
}

object e_2 {
    @JvmStatic
    fun a(): d_2 = d_2()
}
