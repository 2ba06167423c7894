package de.pelnomex.tim.pelnomex.mfc_act.helpers

import de.talmeria.common.data.User

internal object GoalResolver {

    /**
     * Resolves the [GoalType] of a user based on their last program creation weight.
     *
     * @param user The User object containing the user's last program creation weight.
     * @return The [GoalType] resolved based on the user's last program creation weight.
     * If an exception occurs while resolving the goal, the default [GoalType.RECOMP] is returned.
     */
    fun resolveGoal(user: User): GoalType {
        try {
            // Only the sign matters: negative gives LOSE, positive gives GAIN, and zero or NaN
            // gives RECOMP.
            val lastProgramCreationWeight: Float = user.ggetLastGWG()
            return when {
                lastProgramCreationWeight < 0 -> GoalType.LOSE
                lastProgramCreationWeight > 0 -> GoalType.GAIN
                else -> GoalType.RECOMP
            }
        } catch (e: Exception) {
            // A failure is printed and RECOMP is returned, so callers never see the exception.
            e.printStackTrace()
            return GoalType.RECOMP
        }
    }
}
