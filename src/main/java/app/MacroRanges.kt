@file:JvmName("AppUtilsKt")

package app

import de.pelnomex.tim.pelnomex.activities.ActivityNutritionWeekviewWithEPF
import de.talmeria.common.data.user.miscdate.Macros

/**
 * The macros of the days leftIndex..rightIndex, one entry a day, then their average (at index
 * rightIndex - leftIndex + 1), the latest goal and goal minus average.
 */
fun buildMacroRange(leftIndex: Int, rightIndex: Int): ArrayList<Macros> =
    ActivityNutritionWeekviewWithEPF.getMacrosForDayRange(leftIndex, rightIndex) as ArrayList<Macros>
