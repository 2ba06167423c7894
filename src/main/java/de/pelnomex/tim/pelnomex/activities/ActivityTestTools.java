/*
 * Screen for test settings. It turns a fake calculation date on or off in the user's test values,
 * offers date and time pickers, and adds one button per TestManipulation entry that shows the
 * entry's stored mode. onCreate stores today's year, zero-based month and day, which the date
 * picker starts from. setFakeDate2 keeps fakeDate and the date button label in step.
 * toogleFakeDate copies fakeDate into the test values only when it switches test mode on, so the
 * date picked before activating is the one applied.
 */
package de.pelnomex.tim.pelnomex.activities;

import base.BaseActivity;

import testtools.ManipulationMode;
import testtools.TestManipulation;

import listeners.ActivityClickListener;
import listeners.FakeDateSetListener;
import listeners.FakeTimeSetListener;
import listeners.ManipulationClickListener;

import storage.ManipulationStorage;

import tools.DateFormatter;

import insets.InsetsUtil;

import common.CommonHelpers;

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

import com.google.android.gms.internal.measurement.H1_2;

import de.talmeria.common.data.User;
import de.pelnomex.tim.pelnomex.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityTestTools extends BaseActivity {
    /**
     * Index passed to every ManipulationClickListener created in setupEnumButton.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Midnight of the chosen day, set by setFakeDate2 and copied into the test values when test
     * mode is switched on.
     */
    public Date fakeDate;
    public final FakeDateSetListener dateSetListener= new FakeDateSetListener(this);
    public Button toggleButton;
    public Button dateButton;
    public Button timeButton;
    public TextView currentDateText;
    public TextView dateText;
    /**
     * These are the picker's starting values: year, month and dayOfMonth come from onCreate, with
     * month zero-based as Calendar returns it. hour and minute keep their default 0 within this
     * class.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    public int hour;
    public int minute;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_tools);
        dateButton = findViewById(R.id.button_change_fakeDate);
        timeButton = findViewById(R.id.button_change_fakeTime);
        dateText = findViewById(R.id.activity_test_tools_TextView_current_calcdatum);
        currentDateText = findViewById(R.id.activity_test_tools_TextView_current_datum);
        toggleButton = findViewById(R.id.button_toggle);
        // The label names the action a click will take, so it reads deactivate while test mode is
        // on.
        if (((User) H1_2.n().y).getTestValues().isTestAktiv()) {
            toggleButton.setText(R.string.deactivate);
        }
        else{
            toggleButton.setText(R.string.activate);
        }

        // Shows the test values' calculation date next to the real current date.
        dateText.setText(this.getString(R.string.calc_date, DateFormatter.format(((User) H1_2.n().y).getTestValues().getDate())));
        currentDateText.setText(this.getString(R.string.current_date, DateFormatter.format(new Date())));


        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, but setFakeDate2 takes a one-based month. For example,
        // March is 2 here and 3 there.
        setFakeDate2(year ,month+1, dayOfMonth);
        Button deactivate_all_manipulations = (Button) findViewById(R.id.test_deactivate_all_manipulations);
        deactivate_all_manipulations.setOnClickListener(new ActivityClickListener(0,this));

        // One full-width button per entry is appended to content_container, in entry order.
        for (TestManipulation i : TestManipulation.getEntries()) {
            Button button = new Button(this);
            button.setBackgroundTintList(ColorStateList.valueOf(this.getColor(R.color.primary_light)));
            ((ViewGroup) findViewById(R.id.content_container)).addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setupEnumButton(button, i);
        }
        InsetsUtil.enableEdgeToEdge(this);
        View scrollView = findViewById(R.id.sv_activity_test_tools);
        View topView = findViewById(R.id.activity_test_tools_b_toggle);
        ArrayList topViews = new ArrayList(1);
        View bottomView = findViewById(R.id.activity_test_tools_b_toggle);
        ArrayList bottomViews = new ArrayList(1);
        // The toggle view is the inset target for both the top and the bottom.
        InsetsUtil.applyInsets(scrollView, CommonHelpers.listWith(topView, topViews, topView, topViews), CommonHelpers.listWith(bottomView, bottomViews, bottomView, bottomViews));
    }
    public void changeFakeDate(View view){
        // Id 999 is matched in onCreateDialog, which builds the date picker.
        showDialog(999);
    }
    public void changeFakeTime(View view){
        // Opens a 24-hour time picker starting at hour and minute.
        new TimePickerDialog(this, new FakeTimeSetListener(this), hour, minute, true).show();

    }
    /**
     * Switching off leaves the stored fake date untouched. In both directions, the two date texts
     * are refreshed afterwards.
     */
    public void toogleFakeDate(View view){
        if (((User) H1_2.n().y).getTestValues().isTestAktiv()){
            ((User) H1_2.n().y).getTestValues().setTestAktiv(false);
            toggleButton.setText(getString(R.string.activate));
        } else {
            ((User) H1_2.n().y).getTestValues().setTestAktiv(true);
            ((User) H1_2.n().y).getTestValues().setFakeDate(fakeDate);
            toggleButton.setText(getString(R.string.deactivate));
        }
        dateText.setText(this.getString(R.string.calc_date, DateFormatter.format(((User) H1_2.n().y).getTestValues().getDate())));
        currentDateText.setText(this.getString(R.string.current_date, DateFormatter.format(new Date())));
    }

    public final void setFakeDate2(int year,int month,int day) {
        // The label is day/month/year, so day 5 and month 3 give "5/3/" followed by the year.
        dateButton.setText((new StringBuilder()).append(day).append("/").append(month).append("/").append(year));
        Calendar cal = Calendar.getInstance();
        // Converts the one-based month back to Calendar's zero-based form and sets hour and minute
        // to 0. Seconds and milliseconds keep the values of the current time.
        cal.set(year, month - 1, day, 0, 0);
        fakeDate = cal.getTime();
    }
    @Override
    public final Dialog onCreateDialog(int id) {
        switch(id){
            case 999:
                return new DatePickerDialog(this, dateSetListener, year,month,dayOfMonth);
        }
        return null;
    }
    public final void setupEnumButton(Button button, TestManipulation i) {
        // The mode is read from ManipulationStorage for this entry, and the label is "NAME: MODE".
        ManipulationMode effect = ManipulationStorage.getMode(this, i);
        button.setText(i.name() + ": " + effect.name());
        button.setOnClickListener(new ManipulationClickListener(this, i, effect, button, DEFAULT_INDEX));
    }

}
