/*
 * Lists the two goal answers, gain and lose, each linking a Goal value to a label string resource
 * and an emoji string resource. getEntries returns them in declaration order, GAIN first.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.Goal;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalChoice {

    GAIN(Goal.GAIN, R.string.quest_goal_gain, R.string.emoji_flexedBiceps),
    LOSE(Goal.LOSE, R.string.quest_goal_lose, R.string.emoji_fire);

    private final Goal category;
    private final int text;
    private final int emoji;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Arguments go category, label id, emoji id. Both ids are ints, so swapping them compiles but
     * shows the wrong resources.
     */
    GoalChoice(Goal category, int text ,int emoji) {
        this.category = category;
        this.text = text;
        this.emoji = emoji;
    }

    public final Goal getCategory() {
        return this.category;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getText() {
        return this.text;
    }
}
