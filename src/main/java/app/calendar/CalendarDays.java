package app.calendar;

import java.time.DayOfWeek;

import app.enums.EnumEntriesList;

public abstract class CalendarDays {
    /**
     * Built once from DayOfWeek.values(), which runs Monday through Sunday.
     */
    public static final EnumEntriesList DAYS_OF_WEEK = com.bumptech.glide.d_2.i(DayOfWeek.values());
}
