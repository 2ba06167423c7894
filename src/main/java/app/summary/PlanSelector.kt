package app.summary

/** The summary's week/day choice by its position in the selector (0 the day, else the week). */
object PlanSelector {
    @JvmStatic
    fun fromSelection(selected: Int): DayWeekType = if (selected == 0) DayWeekType.DAY else DayWeekType.WEEK
}
