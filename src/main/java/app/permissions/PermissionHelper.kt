package app.permissions

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.changeplan.ExplanationDialog
import app.measures.MeasureType
import de.pelnomex.tim.mfc.R
import de.talmeria.core.service.restful.AppController
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Whether a measurement may be recorded for a date, and the sheet that says why not. */
object PermissionHelper {
    /** A measurement may be recorded for today or an earlier day, never for a day to come. */
    @JvmStatic
    fun hasPermission(context: Context, type: MeasureType, date: Date): Boolean =
        !date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().isAfter(LocalDate.now())

    /** Explains that the date is not allowed. */
    @JvmStatic
    fun showPermissionDialog(fragmentManager: FragmentManager) {
        ExplanationDialog.create(AppController.appContext, R.string.bodystat_dateNotAllowed, R.string.quest_submitError_dateInFuture)
            .show(fragmentManager, "measurePermission")
    }
}
