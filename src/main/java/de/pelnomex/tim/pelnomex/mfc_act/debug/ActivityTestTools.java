/*
 * Debug screen for faking the app's current date and inspecting split-test variants. onCreate
 * binds the views and shows whether the user's fake date is active, the date the app uses and the
 * real date. It seeds the picker fields from today, wires a report-sync button, and adds one
 * full-width button per FeatureFlag labelled with its group. Picking a date goes through
 * showDialog(999) and onCreateDialog. The date and time listeners receive this activity, and
 * applyFakeDate stores the chosen day in fakeDate. toogleFakeDate later writes fakeDate into the
 * user's test values, which every method reads from the AppTaskHandler singleton.
 */
package de.pelnomex.tim.pelnomex.mfc_act.debug;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.DailyCheckinActivity;
import app.core.AppTaskHandler;
import app.health.util.HealthUtils;
import app.pickers.ItemSize;
import app.pickers.TimeSetListener;
import app.subscription.ClickDispatcher;
import app.tracking.UiHelper;
import app.onboarding4.EdgeToEdgeUtils;
import app.training.ClickHandler;

import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;

import experiments.FeatureFlag;
import experiments.ParticipantGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityTestTools extends DailyCheckinActivity {

    /**
     * Seed values for the date picker. fakeMonth is zero-based, as Calendar and DatePickerDialog
     * expect.
     */
    public int fakeYear;
    public int fakeMonth;
    public int fakeDay;
    /**
     * Initial hour and minute of the time picker. onCreate does not seed them, so they start at 0.
     */
    public int fakeHour;
    public int fakeMinute;
    /**
     * Midnight of the chosen day. It is copied into the user's test values only when the fake date
     * is switched on.
     */
    public Date fakeDate;
    public TextView usedDateView;
    public TextView realDateView;
    public Button toggleDateButton;
    public Button fakeDateButton;
    public Button fakeTimeButton;
    /**
     * Date-set listener created with this activity. onCreateDialog passes it to the date picker.
     */
    public final ItemSize dateListener = new ItemSize(this);

    public static final int NO_VALUE = 0;

    public void changeFakeDate(View view) {
        // 999 is the only id onCreateDialog answers. The activity's managed-dialog mechanism calls
        // onCreateDialog with it.
        showDialog(999);
    }

    public void changeFakeTime(View view) {
        // The final true makes the picker use a 24-hour clock.
        new TimePickerDialog(this, new TimeSetListener(this), fakeHour, fakeMinute, true).show();
    }

    /**
     * month is one-based. For day 5 and month 3, the label reads "5/3/<year>" and Calendar
     * receives month 2, which is March.
     */
    public final void applyFakeDate(int year, int month, int day) {
        fakeDateButton.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
        Calendar calExp = Calendar.getInstance();
        // The five-argument set changes only year through minute. Seconds and milliseconds keep
        // the values getInstance returned at this moment.
        calExp.set(year, month - 1, day, 0, 0);
        fakeDate = calExp.getTime();
    }

    public final void bindTestButton(Button button, FeatureFlag flag) {
        // The label shows the enum names as "FLAG: GROUP". The click handler receives the flag,
        // its current group and the button itself.
        ParticipantGroup group = HealthUtils.getOrAssignSplitTestVariant(this, flag);
        button.setText(flag.name() + ": " + group.name());
        button.setOnClickListener(new ClickHandler(this, flag, group, button, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_tools);
        fakeDateButton = findViewById(R.id.tVTestToolsFakeDate);
        fakeTimeButton = findViewById(R.id.tVTestToolsFakeTime);
        usedDateView = findViewById(R.id.tVTestToolsUsedDate);
        realDateView = findViewById(R.id.tVTestToolsRealDate);
        toggleDateButton = findViewById(R.id.toogleFakeDateBtn);
        // The label reflects the user's stored isTestAktiv flag, so reopening the screen shows the
        // current state.
        if (((User) AppTaskHandler.getInstance().second).getTestValues().isTestAktiv()) {
            toggleDateButton.setText(R.string.datasetTools_fakeDateToggle_on);
        } else {
            toggleDateButton.setText(R.string.datasetTools_fakeDateToggle_off);
        }
        // getDate on the test values supplies the date shown as "used"; the next line shows the
        // device clock for comparison.
        usedDateView.setText(getString(R.string.datasetTools_currentDate, UiHelper.formatDateTime(((User) AppTaskHandler.getInstance().second).getTestValues().getDate())));
        realDateView.setText(getString(R.string.datasetTools_realDate, UiHelper.formatDateTime(new Date())));
        final Calendar calendar = Calendar.getInstance();
        // Calendar field numbers 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
        fakeYear = calendar.get(1);
        fakeMonth = calendar.get(2);
        fakeDay = calendar.get(5);
        // Adding 1 converts the zero-based month to the one-based form applyFakeDate expects, so
        // fakeDate starts as today at 00:00.
        applyFakeDate(fakeYear, fakeMonth + 1, fakeDay);
        Button triggerReportSync = findViewById(R.id.btn_synctocoach);
        triggerReportSync.setOnClickListener(new ClickDispatcher(2, this));

        // create dynamic Button for each FeatureFlag
        for (FeatureFlag flag : FeatureFlag.getEntries()) {
            Button btn = new Button(this);
            btn.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.colorPrimary)));
            // Buttons are appended in getEntries order, each at full width and wrapped height.
            ViewGroup splitTestsContainer = findViewById(R.id.splitTestsRoot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            splitTestsContainer.addView(btn,layoutParams);
            bindTestButton(btn,flag);
        }

        EdgeToEdgeUtils.setupEdgeToEdge(this);
        // use edge-to-edge-utils to handle insets
        View testToolsRoot = findViewById(R.id.testToolsRoot);
        // testToolsContent is passed in both lists; applyInsetsListener decides what each list
        // controls.
        EdgeToEdgeUtils.applyInsetsListener(testToolsRoot, List.of(
                        findViewById(R.id.testToolsContent))
                , List.of(
                        findViewById(R.id.testToolsContent))
        );
    }


    @Override
    public final Dialog onCreateDialog(int id) {
        if (id == 999) {
            // fakeMonth is passed zero-based, as DatePickerDialog requires.
            return new DatePickerDialog(this, dateListener, fakeYear, fakeMonth, fakeDay);
        }
        return null;
    }

    /**
     * Flips the user's isTestAktiv flag. Switching on also stores the current fakeDate; switching
     * off leaves the stored fake date as it was.
     */
    public void toogleFakeDate(View view) {
        if (((User) AppTaskHandler.getInstance().second).getTestValues().isTestAktiv()) {
            ((User) AppTaskHandler.getInstance().second).getTestValues().setTestAktiv(false);
            toggleDateButton.setText(getString(R.string.datasetTools_fakeDateToggle_off));
        } else {
            ((User) AppTaskHandler.getInstance().second).getTestValues().setTestAktiv(true);
            ((User) AppTaskHandler.getInstance().second).getTestValues().setFakeDate(fakeDate);
            toggleDateButton.setText(getString(R.string.datasetTools_fakeDateToggle_on));
        }
        // Both date labels are refreshed after the flip, so "used" reflects the new state.
        usedDateView.setText(getString(R.string.datasetTools_currentDate, UiHelper.formatDateTime(((User) AppTaskHandler.getInstance().second).getTestValues().getDate())));
        realDateView.setText(getString(R.string.datasetTools_realDate, UiHelper.formatDateTime(new Date())));
    }
}
