package app.summary

/**
 * Whether a summary covers one training day or a whole week. The id travels as a fragment
 * argument ("type").
 */
enum class DayWeekType(@get:JvmName("idValue") val id: String) {
    DAY("day"),
    WEEK("week");

    /** The same id, for callers that ask for it as a function. */
    fun getId(): String = id

    companion object {
        @JvmStatic
        fun fromId(id: String): DayWeekType = TimeRangeLookup.fromId(id)
    }
}
