/*
 * Catalogue of goal events the user can pick. Each entry ties a GoalEvent category to string
 * resources for its emoji, picker title, date-quest title and achievement texts. The companion
 * gives one ordering per process: the five concrete events are shuffled, and OTHER then NO follow.
 * GoalEventQuestFragment uses that ordering both to list the options and to find the saved answer.
 */
package app.quest2

import androidx.annotation.StringRes
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent
import de.pelnomex.tim.mfc.R
import kotlin.collections.shuffled

/**
 * Only OTHER overrides the two achievement-screen parameters, so every other entry shows its
 * picker emoji and title there too. NO keeps its own emoji and title but reuses OTHER's date title
 * and achievement strings.
 */
enum class GoalEventOption(
    val category: GoalEvent,
    val emoji: Int,
    @param:StringRes val title: Int,
    @param:StringRes val dateQuestTitle: Int,
    @param:StringRes val achievementInTime: Int,
    @param:StringRes val achievementNotInTimeSuffix: Int,
    @param:StringRes val emojiOnAchievementScreen: Int = emoji,
    @param:StringRes val titleOnAchievementScreen: Int = title
) {
    VACATION(
        category = GoalEvent.VACATION,
        emoji = R.string.emoji_plane,
        title = R.string.quest_goal_event_vacation,
        dateQuestTitle = R.string.quest_goal_date_title_vacation,
        achievementInTime = R.string.quest_achievement_info_card_in_time_vacation,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_vacation,
    ),
    WEDDING(
        category = GoalEvent.WEDDING,
        emoji = R.string.emoji_clinking_glasses,
        title = R.string.quest_goal_event_wedding,
        dateQuestTitle = R.string.quest_goal_date_title_wedding,
        achievementInTime = R.string.quest_achievement_info_card_in_time_wedding,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_wedding,
    ),
    SPORTING_EVENT(
        category = GoalEvent.SPORTING_EVENT,
        emoji = R.string.emoji_surfer,
        title = R.string.quest_goal_event_sporting_event,
        dateQuestTitle = R.string.quest_goal_date_title_sporting_event,
        achievementInTime = R.string.quest_achievement_info_card_in_time_sporting_event,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_sporting_event,
    ),
    BIRTHDAY(
        category = GoalEvent.BIRTHDAY,
        emoji = R.string.emoji_birthday_cake,
        title = R.string.quest_goal_event_birthday,
        dateQuestTitle = R.string.quest_goal_date_title_birthday,
        achievementInTime = R.string.quest_achievement_info_card_in_time_birthday,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_birthday,
    ),
    REUNION(
        category = GoalEvent.REUNION,
        emoji = R.string.emoji_hug,
        title = R.string.quest_goal_event_reunion,
        dateQuestTitle = R.string.quest_goal_date_title_reunion,
        achievementInTime = R.string.quest_achievement_info_card_in_time_reunion,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_reunion,
    ),
    /**
     * OTHER swaps its thinking emoji and generic title for a star and a dedicated title on the
     * achievement screen.
     */
    OTHER(
        category = GoalEvent.OTHER,
        emoji = R.string.emoji_thinking,
        title = R.string.quest_goal_event_other,
        dateQuestTitle = R.string.quest_goal_date_title_other,
        achievementInTime = R.string.quest_achievement_info_card_in_time_other,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_other,
        emojiOnAchievementScreen = R.string.emoji_star,
        titleOnAchievementScreen = R.string.quest_goal_event_other_achievement
    ),
    NO(
        category = GoalEvent.NO,
        emoji = R.string.emoji_crossMark,
        title = R.string.quest_goal_event_no,
        dateQuestTitle = R.string.quest_goal_date_title_other,
        achievementInTime = R.string.quest_achievement_info_card_in_time_other,
        achievementNotInTimeSuffix = R.string.quest_achievement_info_card_not_in_time_other,
    );

    companion object {
        // Random order of the events, with OTHER and NO always placed last.
        val shuffled by lazy {
            // The lazy delegate computes the list once and caches it. Every later read returns the
            // same order, so the displayed list and findSelectedOption always agree.
            val withoutFixedEntries = listOf(OTHER, NO)
            // entries is in declaration order. The filter leaves five events, shuffled() reorders
            // them, and the appended list puts OTHER and then NO at the end. An example result is
            // [BIRTHDAY, VACATION, REUNION, WEDDING, SPORTING_EVENT, OTHER, NO].
            GoalEventOption.entries.filter { it !in withoutFixedEntries }.shuffled() + withoutFixedEntries
        }
    }
}
