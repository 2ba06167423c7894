// Stand-ins (made-up names): media3's clamp helper, a byte reader and a timed data consumer.
package mediautil

object MediaMath {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

class ParsableBytes(@JvmField val data: ByteArray)

interface TimedDataConsumer {
    fun consume(timeUs: Long, data: ParsableBytes)
}
