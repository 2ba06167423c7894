/*
 * Lists the answer options for how long ago the user was in their best body shape. Each constant
 * pairs a BestBodyShapeTime value with a label string resource and an emoji string resource.
 * getEntries returns the constants in declaration order, from less than one year to never.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.BestBodyShapeTime;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyShapeTimeChoice {

        LESS_THAN_ONE_YEAR(BestBodyShapeTime.LESS_THAN_ONE_YEAR, R.string.quest_best_body_shape_time_less_than_one_year, R.string.emoji_thinking),
        ONE_TO_THREE_YEARS(BestBodyShapeTime.ONE_TO_THREE_YEARS, R.string.quest_best_body_shape_time_one_to_three_years, R.string.emoji_shocked),
        MORE_THAN_THREE_YEARS(BestBodyShapeTime.MORE_THAN_THREE_YEARS, R.string.quest_best_body_shape_time_more_than_three_years, R.string.emoji_facepalm),
        NEVER(BestBodyShapeTime.NEVER, R.string.quest_best_body_shape_time_never, R.string.emoji_crossMark);

        /**
         * Holds the value saved as the answer; text and emoji hold R.string resource ids, not the
         * strings themselves.
         */
        private final BestBodyShapeTime category;
        private final int text;
        private final int emoji;

        /**
         * Built once from values() when the enum class initializes, so every getEntries call
         * returns the same list.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
                return entries;
        }

        BodyShapeTimeChoice(BestBodyShapeTime category, int text, int emoji) {
                this.category = category;
                this.text = text;
                this.emoji = emoji;
        }

        public final BestBodyShapeTime getCategory() {
                return this.category;
        }

        public final int getEmoji() {
                return this.emoji;
        }

        public final int getText() {
                return this.text;
        }
}
