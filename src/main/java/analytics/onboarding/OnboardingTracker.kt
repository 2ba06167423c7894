/*
 * Builds a user's tracked profile properties from the MixpanelQuest entries and sends onboarding
 * answers as Mixpanel events. Properties are each quest's readUserProperty with null values
 * dropped, plus a deload_week entry. mapKey renames property keys through keyMappings. Answers are
 * sent by looking up the quest for a QuestAnswerType and tracking its event with properties
 * collected under a German context.
 */
package analytics.onboarding

import android.content.Context
import android.util.Log
import app.questionnaire.QuestAnswerType
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import java.io.Serializable
import java.util.Locale

object OnboardingTracker {
    val keyMappings: List<Pair<String, String?>> = listOf(Pair("first_name", "\$first_name"), Pair("deload_week", "new_deload_week"))

    /**
     * Because the right-hand map wins on "+", deload_week always ends up as idOfNextPreferedDeload
     * + 1 (0 becomes 1), even if a quest also produced that key.
     */
    @JvmStatic
    fun buildUserProperties(user: User, context: Context): Map<String, Any?> =
        MixpanelQuest.entries.asSequence()
            .map { it.readUserProperty(user, context) }
            .filter { it.value != null }
            .associate { it.key to it.value } + mapOf("deload_week" to user.trainData.idOfNextPreferedDeload + 1)

    /** The user's tracked profile properties (compared before and after a change of answers). */
    fun collectProperties(user: User, context: Context): Map<String, Any?> = buildUserProperties(user, context)

    /**
     * Keys with no mapping pass through unchanged, so "first_name" becomes "$first_name" and "age"
     * stays "age".
     */
    fun mapKey(key: String) = keyMappings.find { it.first == key }?.second ?: key

    /** sendQuestAnswer under the name the onboarding's gender answer (ActionHandler kind 1) calls. */
    fun trackAnswer(questId: QuestAnswerType, answer: Serializable, context: Context) =
        sendQuestAnswer(questId, answer, context)

    fun sendQuestAnswer(
        questId: QuestAnswerType,
        answer: Serializable,
        context: Context,
    ) {
        // An answer type with no matching quest is logged and dropped, and no event is sent.
        val quest = MixpanelQuest.entries.find { it.id == questId } ?: run {
            Log.w("MixpanelOnboarding", "Could not send Mixpanel event for questID=$questId, no MixpanelQuest found")
            return
        }
        try {
            // Labels are always collected in German whatever the device language; this local
            // shadows the parameter.
            val context = AppController.createLocalizedContext(context, Locale.GERMAN)
            val labels = quest.collectProperties(answer, context, true)
            MixpanelHelpers.trackEvent(quest.eventName, labels)
        } catch (e: Exception) {
            Log.w("MixpanelOnboarding", "Failed to collect properties for event '${quest.eventName}'")
            e.printStackTrace()
        }
    }
}
