/*
 * Four sleep-duration choices, each pairing a UsualSleep category with a title string resource and
 * an emoji string resource; getEntries exposes them in declared order.
 */
package app.quest2;

import androidx.annotation.StringRes;

import de.talmeria.common.data.user.onboardingQuest.enums.UsualSleep;
import de.pelnomex.tim.mfc.R;

public enum SleepOption {
    /**
     * Declared from shortest to longest sleep, which is also the order getEntries returns.
     */
    HOURS_LESS_THAN_6(UsualSleep.HOURS_LESS_THAN_6, R.string.quest_usual_sleep_less_than_6, R.string.emoji_sleepy_0),
    HOURS_6_TO_7(UsualSleep.HOURS_6_TO_7, R.string.quest_usual_sleep_6_to_7, R.string.emoji_sleepy_1),
    HOURS_7_TO_8(UsualSleep.HOURS_7_TO_8, R.string.quest_usual_sleep_7_to_8, R.string.emoji_sleepy_2),
    HOURS_MORE_THAN_8(UsualSleep.HOURS_MORE_THAN_8, R.string.quest_usual_sleep_more_than_8, R.string.emoji_sleepy_3);

    private final UsualSleep category;
    @StringRes
    private final int title;
    @StringRes
    private final int emoji;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Initialized after the enum constants because it is declared after them, so values() already
     * holds all four.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    SleepOption(UsualSleep category, @StringRes int title, @StringRes int emoji) {
        this.category = category;
        this.title = title;
        this.emoji = emoji;
    }

    public final UsualSleep getCategory() {
        return this.category;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getEmoji() {
        return this.emoji;
    }
}
