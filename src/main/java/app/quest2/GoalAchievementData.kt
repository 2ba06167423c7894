/*
 * Projects the weight at a goal event by scaling the change from start to goal by how far the
 * event lies toward the date the goal weight is reached.
 */
package app.quest2

import java.util.Date

data class GoalAchievementData(
    val startWeightKg: Double,
    val goalWeightKg: Double,
    val goalEvent: GoalEventOption,
    val goalWeightReachDate: Date,
    val goalEventDate: Date?,
    val now: Date
) {

    val goalReached = goalWeightKg - startWeightKg > 0

    /**
     * An event 10 days ahead with the goal reached in 20 days gives 0.5, so a start of 80 and a
     * goal of 70 projects 75 kg. No event date gives 0, and the result is clamped to 0..1.
     */
    val progress = (goalEventDate?.time?.let {
        (it - now.time) / (goalWeightReachDate.time - now.time).toDouble()
    } ?: 0.0).coerceIn(0.0, 1.0)

    val achievedDelta = (goalWeightKg - startWeightKg) * progress

    val currentWeightKg = startWeightKg + achievedDelta

    /** The day the forecast starts (today). */
    val startDate: Date get() = now

    /** The weight forecast for the event date. */
    val weightAtEventDate: Double get() = currentWeightKg
}
