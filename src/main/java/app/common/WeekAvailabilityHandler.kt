/*
 * Serves both as a factory for a SQLite open helper and as a callback run once a user has loaded.
 * On load it runs the daily check-in handling, clears the custom TW on the user held by
 * AppTaskHandler and saves that user locally. It then inspects the newest training week and, if
 * that week is unavailable, picks a message from its status reason.
 */
package app.common

import android.content.Context
import android.util.Log
import app.core.AppTaskHandler
import app.network3.MultiStateHolder
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class WeekAvailabilityHandler(val context: Context) : UserCallback, va.b_2 {
    /**
     * The name must be non-null and non-empty; the callback is cast to MultiStateHolder before
     * that check runs.
     */
    override fun a(configuration: ChipSelection): SupportSQLiteOpenHelper {
        val str = configuration.databaseName as String?
        val multiStateHolder = configuration.callback as MultiStateHolder
        if (str == null || str.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return wa.h_2(context, str, multiStateHolder, true, true)
    }

    override fun onUserLoaded(user: User) {
        Log.d(WeekFetcher.TAG, " fetchWeekAfterCalc onResponse currentavail=" + user.ggetLastTW().getIsAvailable())
        UiHelper.handleDailyCheckInResponse(user, this.context, null, false)
        Log.d(WeekFetcher.TAG, " fetchWeekAfterCalc onResponse uptUseravail=" + user.ggetLastTW().getIsAvailable())
        (AppTaskHandler.getInstance().second as User).getTrainData().setCustomTW(null)
        AppTaskHandler.getInstance().saveUserLocal(AppTaskHandler.getInstance().second as User)
        val tmpWeekCount = user.getTrainData().getTrainingPlan().size
        // The newest week is the plan's last entry; an empty plan makes this index -1 and throws.
        val newTW = user.getTrainData().getTrainingPlan().get(tmpWeekCount - 1)
        if (!newTW.getIsAvailable()) {
            // A missing reason is reported and then treated as -1, the unknown case.
            val reasonForStatus = newTW.getReasonForStatus() ?: run {
                cj.c_2.a().c(Exception("reasonForStatus is null"))
                "-1"
            }
            // Example: reason 4 maps to case 2, which shows the second contact message with 4
            // filled in.
            val caseCode = when (reasonForStatus) {
                "1" -> 0
                "2" -> 1
                "3", "4" -> 2
                else -> -1
            }
            val message = when (caseCode) {
                0 -> this.context.getString(R.string.training_list_loading_error_contact, reasonForStatus)
                1 -> this.context.getString(R.string.training_list_loading_progress)
                2 -> this.context.getString(R.string.training_list_loading_error_contact2, reasonForStatus)
                else -> this.context.getString(R.string.training_list_loading_error_unknown)
            }
            // Reason 2 gets its message built, but no toast is shown.
            if (!reasonForStatus.equals("2")) {
                nr.l_2.v(this.context, message, 2).show()
            }
        }
    }
}
