// Stand-in: a coroutine Job as SessionHelper's job slot sees it: a() is active, b(cause) cancels,
// C() joins. wrap hands on to a kotlinx.coroutines Job.
package kq

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

interface b1_2 {
    fun a(): Boolean

    fun b(cause: CancellationException?)

    suspend fun C()

    companion object {
        @JvmStatic
        fun wrap(job: Job): b1_2 = object : b1_2 {
            override fun a() = job.isActive
            override fun b(cause: CancellationException?) = job.cancel(cause)
            override suspend fun C() = job.join()
        }
    }
}
