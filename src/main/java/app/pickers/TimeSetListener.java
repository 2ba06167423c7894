/*
 * Stores a picked hour and minute on the test-tools activity and shows them on its fake-time
 * button. It then writes them into the activity's fakeDate, keeping that date's year, month and
 * day.
 */
package app.pickers;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ActivityTestTools activity;

    public TimeSetListener(ActivityTestTools activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        activity.fakeHour = hour;
        activity.fakeMinute = minute;
        activity.fakeTimeButton.setText(activity.getString(R.string.datasetTools_time, hour, minute));

        Calendar cal = Calendar.getInstance();
        cal.setTime(activity.fakeDate);
        // Calendar.set with five fields leaves seconds and milliseconds as they were in the old
        // fakeDate, so only the hour and minute change.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), hour, minute);
        activity.fakeDate = cal.getTime();
    }
}
