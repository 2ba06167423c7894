package app.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController

/**
 * Sends the app's analytics events (FirebaseAnalytics): an event name with at most one parameter.
 */
object AnalyticsLogger {
    private fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppController.appContext)

    private fun put(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> {}
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }

    /** Logs event; a non-null key adds value as its one parameter. */
    @JvmStatic
    @JvmOverloads
    fun logBasicEvent(event: AnalyticsEvent, key: String? = null, value: Any? = null) {
        logBasicEvent(event.label, key, value)
    }

    @JvmStatic
    fun logBasicEvent(eventName: String, key: String?, value: Any?) {
        val bundle = Bundle()
        if (key != null) put(bundle, key, value)
        analytics().logEvent(eventName, bundle)
    }

    /** The same as logBasicEvent. */
    @JvmStatic
    fun logEvent(event: AnalyticsEvent, key: String?, value: Any?) {
        logBasicEvent(event, key, value)
    }

    /** The user's plan size as user properties. */
    @JvmStatic
    fun logUserProperties() {
        val user = app.core.AppTaskHandler.getInstance().second as User? ?: return
        analytics().setUserProperty("training_weeks", user.trainData.trainingPlan.size.toString())
    }

    /** A move to the next training week, with where it was started from. */
    @JvmStatic
    fun logNextWeek(source: Int, user: User) {
        val bundle = Bundle()
        bundle.putInt("source", source)
        bundle.putInt("weekID", user.trainData.trainingPlan.size)
        analytics().logEvent("next_week", bundle)
    }

    /** Macros logged for a day. */
    @JvmStatic
    fun logNutrition(logged: Any?, macros: Any?, dayID: Int) {
        val bundle = Bundle()
        put(bundle, "logged", logged)
        put(bundle, "macros", macros)
        bundle.putInt("dayID", dayID)
        analytics().logEvent("log_nutrition", bundle)
    }

    /** Steps logged for a day. */
    @JvmStatic
    fun logNutritionSteps(logged: Any?, steps: Any?, dayID: Int) {
        val bundle = Bundle()
        put(bundle, "logged", logged)
        put(bundle, "steps", steps)
        bundle.putInt("dayID", dayID)
        analytics().logEvent("log_steps", bundle)
    }
}
