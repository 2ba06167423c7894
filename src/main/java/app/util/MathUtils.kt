package app.util

import app.headers.BackwardCompat
import de.talmeria.common.data.Food
import de.talmeria.common.data.User
import de.talmeria.common.data.food.QuantifiedFoodNew
import de.talmeria.common.data.user.miscdate.Macros
import kotlin.math.roundToInt

/**
 * Logged macros are kept in the food diary as a food named "Macros" (the day's macro list is
 * computed from the diary, BackwardCompat.updateMacrosForDay).
 */
object MathUtils {

    /** Adds the macros to the day as one more entry. */
    @JvmStatic
    fun addMacros(user: User, dayID: Int, macros: Macros) {
        val day = user.miscData.foodDiary[dayID]
        day.addFoods(arrayListOf(macrosEntry(macros)))
        BackwardCompat.updateMacrosForDay(dayID, user)
    }

    /** Replaces the day's foods by one entry of the macros. */
    @JvmStatic
    fun setMacros(user: User, dayID: Int, macros: Macros) {
        val day = user.miscData.foodDiary[dayID]
        day.removeAllFoods()
        day.addFoods(arrayListOf(macrosEntry(macros)))
        BackwardCompat.updateMacrosForDay(dayID, user)
    }

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    private fun macrosEntry(macros: Macros): QuantifiedFoodNew {
        val food = Food()
        food.name = "Macros"
        food.macros = macros
        val entry = QuantifiedFoodNew()
        entry.food = food
        entry.amount = 1f
        entry.dayTime = QuantifiedFoodNew.DayTime.Breakfast
        return entry
    }
}
