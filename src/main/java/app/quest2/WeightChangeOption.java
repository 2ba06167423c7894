/*
 * Three typical weight-change choices, each pairing a TypicalWeightChange category with a text
 * string resource and an emoji string resource, listed via getEntries.
 */
package app.quest2;

import androidx.annotation.StringRes;

import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange;
import de.pelnomex.tim.mfc.R;

public enum WeightChangeOption {
    /**
     * The declared order FAST_GAIN, BALANCED, SLOW_GAIN is also the order getEntries returns.
     */
    FAST_GAIN(TypicalWeightChange.FAST_GAIN, R.string.quest_typical_weight_change_fast_gain, R.string.emoji_sheepish),
    BALANCED(TypicalWeightChange.BALANCED, R.string.quest_typical_weight_change_balanced, R.string.emoji_flexedBiceps),
    SLOW_GAIN(TypicalWeightChange.SLOW_GAIN, R.string.quest_typical_weight_change_slow_gain, R.string.emoji_annoyed);

    private final TypicalWeightChange category;
    @StringRes
    private final int text;
    @StringRes
    private final int emoji;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after the constants, so values() already returns all three when this runs.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    /**
     * The label parameter is stored in the text field and returned by getText.
     */
    WeightChangeOption(TypicalWeightChange category, @StringRes int label, @StringRes int emoji) {
        this.category = category;
        this.text = label;
        this.emoji = emoji;
    }

    public final TypicalWeightChange getCategory() {
        return this.category;
    }

    public final int getText() {
        return this.text;
    }

    public final int getEmoji() {
        return this.emoji;
    }
}
