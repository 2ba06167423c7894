/*
 * Holds eight shape slots, each set from the matching DefaultShapes value, and gives them value
 * semantics. equals compares the slots one by one, hashCode folds the same eight hashes, and
 * toString lists them all. Instances can therefore be compared by content and used as map or set
 * keys.
 */
package app.ui3

class Shapes {
    val extraSmall: Shape = DefaultShapes.extraSmall
    val small: Shape = DefaultShapes.small
    val medium: Shape = DefaultShapes.medium
    val large: Shape = DefaultShapes.large
    val extraLarge: Shape = DefaultShapes.extraLarge
    val largeIncreased: Shape = DefaultShapes.largeIncreased
    val extraLargeIncreased: Shape = DefaultShapes.extraLargeIncreased
    val extraExtraLarge: Shape = DefaultShapes.extraExtraLarge

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extraLargeIncreased != other.extraLargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    /**
     * Each step multiplies by 31 before adding the next hash, so slot order affects the result.
     * Instances that equals treats as equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extraLargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased, extraLarge=$extraLarge, extralargeIncreased=$extraLargeIncreased, extraExtraLarge=$extraExtraLarge)"
    }
}
