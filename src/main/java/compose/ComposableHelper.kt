package compose

import android.content.Context
import app.core.AppTaskHandler
import com.github.mikephil.charting.data.PieEntry
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.User
import de.talmeria.common.data.user.miscdate.Macros
import java.util.Date

/**
 * The slices of the macro pie charts, in the order of the macro colours: protein, carbs, fat
 * (grams). Macros that are not set count as 0.
 */
object ComposableHelper {

    /** The current goal's split (the goal header of a nutrition page). */
    @JvmStatic
    fun getPieChartData(context: Context): ArrayList<PieEntry> {
        val goals = (AppTaskHandler.getInstance().second as User).miscData.goalMacros
        return slices(context, if (goals.isEmpty()) Macros() else goals[goals.size - 1].macros)
    }

    /** The split of everything logged up to today (the nutrition statistics). */
    @JvmStatic
    fun getMacroSlices(context: Context): ArrayList<PieEntry> {
        val total = Macros(0f, 0f, 0f)
        val now = Date()
        for (day in (AppTaskHandler.getInstance().second as User).miscData.macroDateList) {
            if (day.date.after(now)) break
            total.protein += grams(day.macros.protein)
            total.carb += grams(day.macros.carb)
            total.fat += grams(day.macros.fat)
        }
        return slices(context, total)
    }

    private fun grams(value: Float) = if (value > 0f) value else 0f

    private fun slices(context: Context, macros: Macros) = arrayListOf(
        PieEntry(grams(macros.protein), context.getString(R.string.protein)),
        PieEntry(grams(macros.carb), context.getString(R.string.carbs)),
        PieEntry(grams(macros.fat), context.getString(R.string.fat)),
    )
}
