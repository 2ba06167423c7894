/*
 * Maps an id to its DayWeekType, falling back to WEEK.
 */
package app.summary

object TimeRangeLookup {

    fun fromId(id: String): DayWeekType =
        enumValues<DayWeekType>().find { it.getId() == id } ?: DayWeekType.WEEK

}
