/*
 * Enumerates the five training-frequency answers, from almost every day to never, and ties each to
 * a TrainingFrequency category, a label string and an emoji string.
 */
package app.quest2;

import kotlin.enums.EnumEntries;
import com.bumptech.glide.d_2;
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency;
import de.pelnomex.tim.mfc.R;

public enum TrainingFrequencyOption {
    ALMOST_EVERY_DAY(TrainingFrequency.ALMOST_EVERY_DAY, R.string.quest_training_frequency_almost_every_day, R.string.emoji_trophy),
    SEVERAL_TIMES_PER_WEEK(TrainingFrequency.SEVERAL_TIMES_PER_WEEK, R.string.quest_training_frequency_several_times_per_week, R.string.emoji_flexedBiceps2),
    SEVERAL_TIMES_PER_MONTH(TrainingFrequency.SEVERAL_TIMES_PER_MONTH, R.string.quest_training_frequency_several_times_per_month, R.string.emoji_flexedBiceps),
    PAST(TrainingFrequency.PAST, R.string.quest_training_frequency_past, R.string.emoji_disappointed),
    NEVER(TrainingFrequency.NEVER, R.string.quest_training_frequency_never, R.string.emoji_crossMark);

    /**
     * Built once at class load from values(); getEntries returns this same object on every call.
     */
    private static final EnumEntries entries = d_2.i(values());
    private final TrainingFrequency category;
    private final int emoji;
    private final int text;

    /**
     * Arguments come in the order category, text, emoji. Both ints are string resources, so
     * swapping them in a constant would show the emoji where the label belongs without any type
     * error.
     */
    TrainingFrequencyOption(TrainingFrequency trainingFrequency, int text, int emoji) {
        this.category = trainingFrequency;
        this.text = text;
        this.emoji = emoji;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final TrainingFrequency getCategory() {
        return this.category;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getText() {
        return this.text;
    }
}
