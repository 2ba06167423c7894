// Stand-in: Compose's MutableVector (made-up name): content array and size.
package app.vector

class ItemVector(initial: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var content: Array<Any?> = initial as Array<Any?>
    @JvmField var size: Int = 0

    fun clear() {
        for (i in 0 until size) content[i] = null
        size = 0
    }
}
