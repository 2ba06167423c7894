package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.Issue;
import de.pelnomex.tim.mfc.R;

/**
 * Pairs each quest Issue with its label and emoji string resources. ENTRIES is built once from
 * values(), which lists constants in declaration order, so reordering them changes it.
 */
public enum QuestIssue {
    PLAN(Issue.PLAN, R.string.quest_issues_plan, R.string.emoji_spiralNotepad),
    MOTIVATION(Issue.MOTIVATION, R.string.quest_issues_motivation, R.string.emoji_yawning),
    KNOWLEDGE(Issue.KNOWLEDGE, R.string.quest_issues_knowledge, R.string.emoji_books),
    RESULTS(Issue.RESULTS, R.string.quest_issues_results, R.string.emoji_eyes),
    TIME(Issue.TIME, R.string.quest_issues_time, R.string.emoji_alarmClock),
    NONE(Issue.NONE, R.string.quest_issues_none, R.string.emoji_crossMark);

    private final Issue category;

    private final int text;

    private final int emoji;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final kotlin.enums.EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

    QuestIssue(Issue category, int text, int emoji) {
        this.category = category;
        this.text = text;
        this.emoji = emoji;
    }

    public final Issue getCategory() {
        return category;
    }

    public final int getEmoji() {
        return emoji;
    }

    public final int getText() {
        return text;
    }
}
