/*
 * Holds one week's day list and its shape; the view field stays null until other code assigns it.
 */
package calendar;

import java.util.ArrayList;

import calendarscroll.DayShape;

public final class WeekRow {
    public final ArrayList days;
    public WeekView view;
    public final DayShape size;
    public WeekRow(DayShape size, ArrayList days) {
        this.size = size;
        this.days = days;
    }
}
