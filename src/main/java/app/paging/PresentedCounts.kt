/*
 * Holds the item counts presented before, after and around a list, and gives the prepend or append
 * count for a load. Instances compare equal by value across all four counts, even between
 * different subclasses.
 */
package app.paging

abstract class PresentedCounts(
    val prependCount: Int,
    val appendCount: Int,
    val leadingCount: Int,
    val trailingCount: Int,
) {
    fun countFor(loadType: LoadType): Int {
        return when (loadType) {
            // REFRESH has no single direction, so asking for its count is rejected instead of
            // answering with 0.
            LoadType.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
            LoadType.PREPEND -> prependCount
            LoadType.APPEND -> appendCount
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            !is PresentedCounts -> false
            else -> prependCount == other.prependCount && appendCount == other.appendCount && leadingCount == other.leadingCount && trailingCount == other.trailingCount
        }
    }

    override fun hashCode(): Int {
        // The four hashes are added, so equal instances hash alike; swapped counts also collide,
        // for example (1, 2, 0, 0) and (2, 1, 0, 0) both give 3.
        return +prependCount.hashCode() + appendCount.hashCode() + leadingCount.hashCode() + trailingCount.hashCode()
    }
}
