package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.GoalAchievementConfidence;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * getEntries lists HIGH, MEDIUM, LOW, in declaration order.
 */
public enum ConfidenceChoice {

        HIGH(GoalAchievementConfidence.HIGH, R.string.emoji_fire, R.string.quest_goal_confidence_high),
        MEDIUM(GoalAchievementConfidence.MEDIUM, R.string.emoji_hand_horns, R.string.quest_goal_confidence_medium),
        LOW(GoalAchievementConfidence.LOW, R.string.emoji_thinking, R.string.quest_goal_confidence_low);

        private final GoalAchievementConfidence category;
        private final int emoji;
        private final int title;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
                return entries;
        }

        /**
         * Unlike the other choice enums, emoji comes before title in the arguments. Swapping them
         * would pair each level with the wrong resource.
         */
        ConfidenceChoice(GoalAchievementConfidence category, int emoji, int title) {
                this.category = category;
                this.emoji = emoji;
                this.title = title;
        }

        public final GoalAchievementConfidence getCategory() {
                return this.category;
        }

        public final int getEmoji() {
                return this.emoji;
        }

        public final int getTitle() {
                return this.title;
        }
}
