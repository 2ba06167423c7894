/*
 * Forwards a date picked in a date picker dialog to the test-tools activity, turning the picker's
 * zero-based month into a one-based month.
 */
package app.pickers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ActivityTestTools activity;

    public DateSetListener(final ActivityTestTools activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker reports months from 0, so choosing March gives month 2, and the activity
        // receives 3.
        this.activity.applyFakeDate(year, (month + 1), day);
    }
}
