/*
 * Turns the current user's profile, training settings and questionnaire answers into a flat string
 * map of subscriber attributes and sends it to RevenueCat. The user is taken once, at
 * construction, from the app's task handler. buildAttributes assembles the map from that user.
 * updateAttributes sets email and display name on the shared Purchases instance, then sends the
 * map and logs it. An exception while building the map is caught there, so it skips only the step
 * it happens in.
 */
package app.purchases

import android.content.Context
import android.util.Log
import app.core.AppTaskHandler
import app.AppUtils.Companion.getSplitCount
import app.questionnaire.QuestAnswerType
import com.revenuecat.purchases.Purchases
import de.talmeria.common.data.Language
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SplitType as Split
import de.talmeria.common.data.user.MiscData
import de.talmeria.common.data.user.TrainData
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExperienceLevel
import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue
import preferences.NotificationSettings
import util.MathUtils

class RevenueCatAttributes(val context: Context) {

    /**
     * The handler is read only here, so a different User placed in the handler later is not seen;
     * the cast throws if the handler's second value is not a User.
     */
    val user: User = AppTaskHandler.getInstance().second as User
    
    val logTag: String = RevenueCatAttributes::class.java.simpleName
    
    /**
     * Joins with a bare comma and no spaces, so [1, 2] gives "1,2" and an empty list gives an
     * empty string.
     */
    fun List<*>.toCommaSeparatedList(): String {
        return this.joinToString(separator = ",") { it.toString() }
    }

    fun buildAttributes(): LinkedHashMap<String, String> {
        // Needs that exact German label in the extra goals; a null list counts as off.
        val muskelaufbau = user.currentGoalDetail.addGoals?.contains("Stärker werden") ?: false
        val notificationSettings = NotificationSettings(context)
        val goal = MiscData.ggetFullGoalOrNull(user)
        // Must be non-null: the prioritized-muscles entry unwraps it with !!, so a null focus
        // throws before any map is returned.
        val muscleFocus = TrainData.ggetMuscleFocus(user)
        val language = Language.getByLanguageCodeOrDefault(Locale.getDefault().language).toString()

        // Entry order becomes the map's order. A null gender gives the text "null", and a missing
        // birthdate formats the epoch instant. Training minutes are divided by 60 before rounding,
        // so 90 becomes 1.5. A split preference of 0 prefixes the tracking id with leaveToCoach_.
        // The nutrition answer is read as a list of Booleans: index 0 gives standard, otherwise
        // index 2 gives vegan, otherwise vegetarian.
        val pageFields: Array<Pair<String, String>> = arrayOf(
            "gender" to "${user.privateData.gender?.name.toString().lowercase()}",
            "height" to MathUtils.roundValue(user.privateData.height).toString(),
            "weight" to MathUtils.roundValue(user.calculatedData.currentWeight).toString(),
            "kfa" to MathUtils.roundValue(user.miscData.bodyFatSelfEstimation).toString(),
            "training_days" to user.trainData.availableTrainingdays.toString(),
            "training_time" to MathUtils.roundValue(user.trainData.availableTrianingtime.toFloat() / 60).toString(),
            "birthdate" to SimpleDateFormat("dd.MM.yyyy").format(user.privateData.birthdate ?: Date(0)),
            "split" to (if (user.trainData.splitPreference == 0) "leaveToCoach_" else "") + Split.findById(user.getSplitCount()).trackingId,
            "focus_strength" to if (muskelaufbau) "on" else "off",
            "enable_deloads" to if (user.trainData.forceDeload) "on" else "off",
            "mfc_email" to user.email,
            "training_experience" to (ExperienceLevel.findById(user.trainData.trainingExperienceID)?.keyword ?: "unknown"),
            "nutrition_style" to (QuestAnswerType.NUTRITION_STYLE.getAnswer(user) as ArrayList<*>).let { answers ->
                if (answers[0] as Boolean) "standard" else if (answers[2] as Boolean) "vegan" else "vegetarian"
            },
            "macro_tracking" to if (user.miscData.wantsToTrackMacros) "on" else "off",
            "macro_tracked_before" to if (user.miscData.trackedNutBefore) "on" else "off",
            "activity" to user.miscData.activityFactor.toString(),
            "macro_steps" to if (user.miscData.wantsToTrackActivity) "on" else "off",
            "marketing_source" to user.miscData.marketingSource,
            "equipment" to user.trainData.includedSpecificEquipmentIDs.joinToString(","),
            "muscles_prioritized" to PriorityMode.PRIORITIZE.fromFocus(muscleFocus!!).toCommaSeparatedList(),
            "muscles_deprioritized" to PriorityMode.DE_PRIORITIZE.fromFocus(muscleFocus).toCommaSeparatedList(),
            "muscles_excluded" to PriorityMode.EXCLUDE.fromFocus(muscleFocus).toCommaSeparatedList(),
            "language" to language,
        )

        val baseAttributes = mapOf(*pageFields)
        val goalInfo = if (goal != null) {
            // A gwg within 0.0001 of zero counts as recomposition. So 0.00005 gives recomposition,
            // 0.25 gives maxMuscles and -0.5 gives maxFatReduction.
            val goalField =
                if (goal.gwg.absoluteValue < 0.0001f) "recomposition" else if (goal.gwg > 0) "maxMuscles" else "maxFatReduction"
            val goalWeight = "${MathUtils.roundValue(goal.goalWeight)}"

            mapOf("goal" to goalField, "goal_weight" to goalWeight)
        } else mapOf()

        // The Kotlin standard library's map plus returns a LinkedHashMap, which the cast relies
        // on. Goal fields come after the base entries and win on a shared key; with no goal they
        // are simply absent.
        return (baseAttributes + goalInfo) as LinkedHashMap<String, String>
    }

    fun updateAttributes() {
        val user = user
        Purchases.sharedInstance.run {
            // Email and display name are set outside the try blocks, so an error here is not
            // caught in this method.
            setEmail(user.email)
            setDisplayName(user.privateData.firstname)
        }
        Log.d("MfcRevenueCat", "print Attributes updateAttributes ${user.email}")
        // Send and log are separate try blocks, so a failure building the map for RevenueCat does
        // not stop the log attempt, which builds the map a second time.
        try {
            Purchases.sharedInstance.setAttributes(buildAttributes())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val str = buildAttributes().entries.joinToString("\n")
            Log.d(logTag, "print Attributes Map Map: $str")
        } catch (e: Exception) {
            Log.d("MfcRevenueCat", "print Attributes Map crash")
            e.printStackTrace()
        }
    }
}
