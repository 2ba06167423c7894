/*
 * On creation, compares the user's test-values date with the last check-in time stored in
 * preferences, logs the decision together with the training plan size, and runs
 * DailyCheckin.doDailyCheckin only when at least 30 minutes have passed.
 */
package app.common;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.AppTaskHandler;
import app.data.misc.MixedTaskHolder;
import app.data.misc.DailyCheckin;

import reporting.ErrorReporter;

import de.talmeria.common.data.User;

public abstract class DailyCheckinActivity extends MfcBaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setSoftInputMode(32);

        MixedTaskHolder mixedTaskHolder = new MixedTaskHolder(this, 22);
        java.util.Date serverDate = ((User) AppTaskHandler.getInstance().second).getTestValues().getDate();
        long deviceTime = ((User) AppTaskHandler.getInstance().second).getTestValues().getDate().getTime();
        // With no stored "lastCheckin", the default is the same test-values date read above, so
        // the gap is zero and no check-in runs.
        java.util.Date lastDate = new java.util.Date(((SharedPreferences) mixedTaskHolder.target).getLong("lastCheckin", deviceTime));

        // 30 * 60 * 1000 is 1,800,000 ms; a stored time 40 minutes earlier gives 2,400,000, so the
        // check-in runs.
        boolean needCheck = (serverDate.getTime() - lastDate.getTime()) >= 30 * 60 * 1000;

        ErrorReporter.getInstance().log(
                "DailyCheckin triggered - isStale: " + needCheck +
                ", current trainingPlan size: " + ((User) AppTaskHandler.getInstance().second).getTrainData().getTrainingPlan().size()
        );

        if (needCheck) {
            DailyCheckin.doDailyCheckin(mixedTaskHolder, false);
        }
    }
}
