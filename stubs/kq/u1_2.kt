// Stand-in for a library-internal class of kotlinx.coroutines (the ThreadState of
// runInterruptible): only the members androidx.lifecycle.t_2 kind 9 names. C the completion
// handle, D the updater of its state (0 working, 1 done, 2 interrupting, 3 interrupted); when the
// job is cancelled while working, the thread that made it is interrupted; l() ends the work and
// clears an interrupt that came from here; m(state) rejects a state that can't occur.
package kq

import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class u1_2 : (Throwable?) -> Unit {
    private val thread: Thread = Thread.currentThread()

    @JvmField
    var C: DisposableHandle? = null

    @Volatile
    @JvmField
    var state: Int = 0

    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = D.get(this)
            if (current != 0) return
            if (D.compareAndSet(this, 0, 2)) {
                thread.interrupt()
                D.set(this, 3)
                return
            }
        }
    }

    fun l() {
        while (true) {
            val current = D.get(this)
            when (current) {
                0 -> if (D.compareAndSet(this, 0, 1)) {
                    C?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    C?.dispose()
                    return
                }
                else -> m(current)
            }
        }
    }

    companion object {
        @JvmField
        val D: AtomicIntegerFieldUpdater<u1_2> = AtomicIntegerFieldUpdater.newUpdater(u1_2::class.java, "state")

        @JvmStatic
        fun m(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
