// Stand-in: kotlinx.serialization's pool of char buffers (CharArrayPool internals) under made-up
// names: x is the pooled chars' total length, y_3 the pooled buffers.
package json

object CharArrayPoolConfig {
    /** The most chars the pool keeps. */
    const val maxSize: Int = 2 * 1024 * 1024
}

class CharArrayPoolHolder {
    @JvmField var x: Int = 0
    @JvmField val y_3: ArrayDeque<CharArray> = ArrayDeque()

    companion object {
        @JvmField
        val pool = CharArrayPoolHolder()
    }
}
