// Stand-in (made-up name): the range check of a binary search over a list (Kotlin's rangeCheck).
package app.tasks

object Bounds {
    @JvmStatic
    fun checkRange(size: Int, toIndex: Int) {
        if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/** A step of work a coroutine runs (ActionCoroutine kind 18). */
fun interface TaskStep {
    suspend fun execute()
}
