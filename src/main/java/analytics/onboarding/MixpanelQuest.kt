package analytics.onboarding

import android.content.Context
import app.questionnaire.QuestAnswerType
import de.talmeria.common.data.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * How one onboarding question is reported to Mixpanel: its answer as the event
 * [eventName] ("onboarding_" + the question's name) and as the profile property [key] (the
 * question's name in lower case, renamed by [OnboardingTracker.mapKey]).
 */
class MixpanelQuest(val id: QuestAnswerType) {
    val key: String = id.name.lowercase(Locale.ROOT)
    val eventName: String = "onboarding_$key"

    /** The user's stored answer as a profile property (value null when unanswered). */
    fun readUserProperty(user: User, context: Context): Map.Entry<String, Any?> {
        val answer = id.getAnswer(user)
        return java.util.AbstractMap.SimpleEntry(OnboardingTracker.mapKey(key), answer?.let { format(it) })
    }

    /**
     * The properties of an answer: for an event ([asEvent]) the question and the answer, for a
     * profile the question's property alone.
     */
    fun collectProperties(answer: Any, context: Context, asEvent: Boolean): Map<String, Any?> =
        if (asEvent) linkedMapOf("quest" to key, "answer" to format(answer))
        else linkedMapOf(OnboardingTracker.mapKey(key) to format(answer))

    override fun toString(): String = key

    companion object {
        /** One entry for every question but UNKNOWN. */
        @JvmStatic
        val entries: List<MixpanelQuest> =
            QuestAnswerType.values().filter { it != QuestAnswerType.UNKNOWN }.map { MixpanelQuest(it) }

        /** Enum constants by their lower-case name, dates as yyyy-MM-dd, lists element by element. */
        fun format(value: Any): Any = when (value) {
            is Enum<*> -> value.name.lowercase(Locale.ROOT)
            is Date -> SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(value)
            is Collection<*> -> value.map { if (it == null) null else format(it) }
            is String, is Number, is Boolean -> value
            else -> value.toString()
        }
    }
}
