package belviren

/**
 * A static, immutable size with a [width] and [height].
 *
 * [width] and [height] can be either exact pixel sizes or dynamic layout
 * dimensions from views.
 */
class Size2(val width: Dimension, val height: Dimension) {

    /**
     * Shared instance; both dimensions are the original marker.
     */
    companion object {
        /** A [Size2] that represents the image's original size. */
        @JvmField
        val ORIGINAL = Size2(ItemSize.ORIGINAL, ItemSize.ORIGINAL)
    }

    /**
     * Compared by value, so any Size2 built from equal dimensions equals another, including
     * ORIGINAL.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Hash combines width and height the same way equals compares them.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
