// Stand-ins (made-up names): Compose's per-thread value map (snapshot thread locals):
// sorted thread ids with their values, copied on each new thread.
package threadmap

class ThreadMap(private val size: Int, private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun find(key: Long): Int {
        val index = java.util.Arrays.binarySearch(keys, 0, size, key)
        return if (index >= 0) index else -1
    }

    /**
     * Copies every entry, null values included, unlike Compose's ThreadMap, which drops entries
     * whose value is null when it copies.
     */
    fun newWith(key: Long, value: Any?): ThreadMap {
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        var j = 0
        var placed = false
        for (i in 0 until size) {
            if (!placed && keys[i] > key) {
                newKeys[j] = key; newValues[j] = value; j++; placed = true
            }
            newKeys[j] = keys[i]; newValues[j] = values[i]; j++
        }
        if (!placed) {
            newKeys[j] = key; newValues[j] = value
        }
        return ThreadMap(size + 1, newKeys, newValues)
    }
}

object ThreadMaps {
    @JvmField
    val EMPTY = ThreadMap(0, LongArray(0), emptyArray())

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}

object MainThread {
    @JvmField
    val id: Long = android.os.Looper.getMainLooper().thread.id
}
