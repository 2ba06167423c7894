package app.food

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import analytics.onboarding.AppScreen
import app.core.AppTaskHandler
import app.exercise.view.CustomExerciseFragment
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.common.data.user.ChartPref
import de.pelnomex.tim.mfc.R

/**
 * The row menus that io.intercom.android.sdk.blocks.ActionClickListener opens: kind 12 a chart's
 * menu (a = alteno.AlteNoAdapter, b = the row's ChartPref: delete), kind 13 a custom exercise's menu
 * (a = app.exercise.view.ExerciseListAdapter, b = the row's entry, c = its holder: edit, delete).
 */
class RowMenuListener(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            12 -> if (item.itemId == R.id.alteno_delete) {
                // The chart leaves the list and the user's saved charts.
                val adapter = a as alteno.AlteNoAdapter
                val chartPref = b as ChartPref
                adapter.chartPrefs.remove(chartPref)
                (AppTaskHandler.getInstance().second as User?)?.miscData?.chartPrefs?.remove(chartPref)
                (a as androidx.recyclerview.widget.RecyclerView.Adapter<*>).notifyDataSetChanged()
                return true
            }
            13 -> if (item.itemId == R.id.customExerciseMenuEdit) {
                // Opens the editor on the user's custom exercise of that name.
                val entry = b as ExerciseCatalogEntry
                val holder = c as app.exercise.view.ExerciseViewHolder
                val user = AppTaskHandler.getInstance().second as User? ?: return false
                val custom = user.trainData.customExercises.firstOrNull { it.name == entry.name } ?: return false
                val activity = holder.itemView.context as FragmentActivity
                CustomExerciseFragment.newInstance(custom.newID, null, AppScreen.CUSTOM_EXERCISES)
                    .show(activity.supportFragmentManager, "edit_custom_exercise")
                return true
            }
        }
        if (kind == 13 && item.itemId == R.id.customExerciseMenuDelete) {
            // The custom exercise of that name leaves the user's list and the shown list.
            val entry = b as ExerciseCatalogEntry
            val adapter = a as app.exercise.view.ExerciseListAdapter
            val user = AppTaskHandler.getInstance().second as User? ?: return false
            user.trainData.customExercises.removeAll { it.name == entry.name }
            adapter.entries.remove(entry)
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }
}
