/*
 * View holder carrying the start and end views, the item list and the start and end DayItems.
 */
package transitions;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import calendarscroll.DayItem;

import app.belvora.DayTitlesViewHolder;

import common.RecyclerViewHolder;

public final class SharedElementTransition extends RecyclerViewHolder {
    /**
     * The constructor does not set the two DayTitlesViewHolder fields, so they stay null until
     * assigned from outside.
     */
    public DayTitlesViewHolder startDayTitles;
    public DayTitlesViewHolder endDayTitles;
    public final View startView;
    public final View endView;
    public final ArrayList items;
    public final DayItem startItem;
    public final DayItem endItem;


    public SharedElementTransition(ViewGroup parent, View startView, View endView, ArrayList items, DayItem startItem, DayItem endItem) {
        // The parent ViewGroup itself is passed on as the holder's view.
        super(parent);
        this.startView = startView;
        this.endView = endView;
        this.items = items;
        this.startItem = startItem;
        this.endItem = endItem;
    }
}
