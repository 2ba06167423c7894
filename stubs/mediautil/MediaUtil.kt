// Stand-ins (made-up names): media3's util helpers, byte reader and timestamp adjuster as
// MultiTypeHolder's subtitle and TS reader kinds use them.
package mediautil

import android.os.Handler
import android.os.Looper

object MediaUtil {
    @JvmStatic
    fun createHandlerForCurrentLooper(callback: Handler.Callback?): Handler =
        Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)

    /** The index of the first element >= value (> value unless inclusive), or the size when none is. */
    @JvmStatic
    fun binarySearchCeil(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) {
            index = index.inv()
        } else {
            while (index + 1 < array.size && array[index + 1] == value) index++
            if (!inclusive) index++
        }
        return index
    }
}

class ParsableByteArray(@JvmField val data: ByteArray, @JvmField var position: Int = 0) {
    fun bytesLeft(): Int = data.size - position
}

class TimestampAdjuster(@JvmField var timestampOffsetUs: Long) {
    @JvmField var lastUnadjustedTimestampUs: Long = -9223372036854775807L
    @JvmField var firstSampleTimestampUs: Long = -9223372036854775807L

    fun getFirstSampleTimestampUs(): Long = firstSampleTimestampUs
}
