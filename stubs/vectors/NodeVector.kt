// Stand-in: Compose runtime's MutableVector (a growable array: content, size, add, removeLast).
package vectors

class NodeVector(initial: Array<*>) {
    @JvmField var content: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))
    @JvmField var size: Int = 0

    fun add(value: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = value
        return true
    }

    fun removeLast(): Any? {
        val value = content[--size]
        content[size] = null
        return value
    }
}
