package app.decode

import app.common.UserCallback
import app.requests.ResponseListener
import app.saveUser
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingWeek

/**
 * The answer to adding an exercise by the user (AddExerciseController): the server sends the whole
 * latest week back, which replaces the user's latest week; the user is saved and [callback] told
 * (it moves the new exercise to the selected one's index). [day] is the day the exercise went to.
 */
class DecodeRequest(private val user: User, private val day: Int, private val callback: UserCallback) : ResponseListener {
    override fun onResponse(response: Any?) {
        val week = response as TrainingWeek
        val plan = user.trainData.trainingPlan
        if (plan.isEmpty()) plan.add(week) else plan[plan.size - 1] = week
        saveUser(user)
        callback.onUserLoaded(user)
    }
}
