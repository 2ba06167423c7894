/*
 * Holds the seven DayOfWeek constants as one shared EnumEntries built from values().
 */
package app.calendar;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;

public abstract class CalendarDays {
    public static final EnumEntries DAYS_OF_WEEK = com.bumptech.glide.d_2.i(DayOfWeek.values());
}
