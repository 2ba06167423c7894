package app.food

import android.util.Log
import app.common.UserCallback
import app.core.AppTaskHandler
import app.requests.ResponseListener
import de.talmeria.common.data.User
import de.talmeria.common.dto.FetchCurrentTWResponse
import de.talmeria.common.dto.ForceNextTWResponse
import de.talmeria.common.dto.QuestionCatalogChangeResponse

/**
 * The listener of the app's REST responses; [kind] picks what a response does:
 * - 9, the question-catalog change ([first] the UserCallback to tell): the server's copy of the
 *   user replaces the held one, keeping the held training plan with its last week replaced by the
 *   week the server rebuilt from the new answers; the user is saved, then the callback is told;
 * - 12, the first plan of a user without an account ([first] the UserCallback, [second] the
 *   pre-user): the server keeps that plan under the pre-user's UUID, so only the callback is told.
 * - 10, the reset of the user's data (settings; [first] the UserCallback, [second] the user): the
 *   server answers with no body, so only the callback is told.
 * - 7, the next training week (CoreAct.requestNextTrainingWeek; [first] the user, [second] the
 *   UserCallback): the server's week replaces the plan's week at its index (or is added), the
 *   user is saved, then the callback is told;
 * - 6, the current training week (WeekFetcher.fetchWeekAfterCalc; the same roles as 7).
 * The other kinds' bodies belong to their callers' parts.
 */
class ResponseHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    ResponseListener {
    /** Kind 29 (QuestFragment's muscle focus sheet) reads [first] as its fragment, [second] as its view. */
    @JvmField val target: Any? = first
    @JvmField val extra: Any? = second

    override fun onResponse(response: Any?) {
        when (kind) {
            9 -> {
                val change = response as QuestionCatalogChangeResponse
                val handler = AppTaskHandler.getInstance()
                val held = handler.second as User
                val user = change.userWithoutTrainingPlan ?: held
                val plan = ArrayList(held.trainData.trainingPlan ?: emptyList())
                change.lastTrainingWeek?.let { week ->
                    if (plan.isEmpty()) plan.add(week) else plan[plan.size - 1] = week
                }
                user.trainData.trainingPlan = plan
                handler.updateUser(user)
                (first as UserCallback).onUserLoaded(user)
            }
            6, 7 -> {
                val next = response as? ForceNextTWResponse
                val current = response as? FetchCurrentTWResponse
                val index = next?.trainingWeekIndex ?: current!!.trainingWeekIndex
                val week = next?.trainingWeek ?: current!!.trainingWeek
                val user = first as User
                val plan = user.trainData.trainingPlan
                if (index in plan.indices) plan[index] = week
                else plan.add(week)
                AppTaskHandler.getInstance().updateUser(user)
                (second as UserCallback).onUserLoaded(user)
            }
            10, 12 -> (first as UserCallback).onUserLoaded(second as User)
            else -> Log.w("ResponseHandler", "response of kind $kind not handled")
        }
    }
}
