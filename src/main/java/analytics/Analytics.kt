package analytics

import de.talmeria.core.service.restful.AppController
import org.json.JSONObject

/** The product analytics (Mixpanel) as the paywall restore, the referrer lookup and the follow-along actions use it. */
object Analytics {
    /** Sends the event [name] with its properties. */
    @JvmStatic
    fun logEvent(name: String, properties: Map<String, Any?>) {
        AppController.mixpanel.track(JSONObject(properties), name)
    }

    /** The properties every follow-along event carries: the workout's id, title, category and difficulty. */
    @JvmStatic
    fun paramsFor(workout: app.teldavo.DrataVioWorkout): MutableMap<String, Any?> = mutableMapOf(
        "workout_id" to workout.id,
        "workout_title" to workout.title,
        "workout_category" to workout.category.id,
        "workout_difficulty" to workout.difficulty.id,
    )

    /** logEvent under the music screen's name. */
    @JvmStatic
    fun track(name: String, properties: Map<String, Any?>) = logEvent(name, properties)

    /** Sets a flag of the user's profile. */
    @JvmStatic
    fun setFlag(flag: String, value: Boolean) {
        AppController.mixpanel.profile.setProperties(mapOf(flag to value))
    }
}
