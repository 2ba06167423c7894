package app.pickers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools;

/**
 * Applies the date chosen in the test tools (the picker's month is 0-based) to the stored and the
 * shown fake date, beside TimeSetListener for the time.
 */
public final class ItemSize implements DatePickerDialog.OnDateSetListener {
    public final ActivityTestTools activity;

    public ItemSize(ActivityTestTools activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        activity.fakeYear = year;
        activity.fakeMonth = month;
        activity.fakeDay = day;
        activity.applyFakeDate(year, month + 1, day);
    }
}
