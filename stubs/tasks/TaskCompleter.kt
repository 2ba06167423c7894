// Stand-in for Firebase Messaging's task completer (unserved SDK): whoever waits on it is released
// when signalComplete is called.
package tasks

import java.util.concurrent.CountDownLatch

class TaskCompleter {
    private val latch = CountDownLatch(1)

    @Volatile
    var result: Any? = null
        private set

    fun signalComplete(value: Any?) {
        result = value
        latch.countDown()
    }

    fun await() = latch.await()
}
