package state

/** The day (day id) the nutrition add dialog logs to, and whether macro rows show portions. */
class NutritionViewState {
    @JvmField
    var dayID: Int = 0

    @JvmField
    var showPortions: Any? = false

    fun setPosition(dayId: Int) {
        dayID = dayId
    }

    fun setNutritionViewPosition(dayId: Int) {
        dayID = dayId
    }
}
