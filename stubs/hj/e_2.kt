// Stand-in: Crashlytics' workers under a made-up name: b.a(runnable) runs a task on the disk worker
// (here at once).
package hj

class e_2 {
    @JvmField
    val b = Worker()

    class Worker {
        fun a(runnable: Runnable) = runnable.run()
    }
}
