// Stand-in for Room's internal foreign-key row (PRAGMA foreign_key_list: id, seq, from, to), which
// Room keeps package-private; AppUtils.readRowsFromCursor builds and sorts these.
package qa

class f_2(
    @JvmField val id: Int,
    @JvmField val sequence: Int,
    @JvmField val from: String,
    @JvmField val to: String,
) : Comparable<f_2> {
    /** Rows sort by key id, then by their place within the key. */
    override fun compareTo(other: f_2): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
