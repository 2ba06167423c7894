/*
 * Lists the seven motivation answers, each pairing a Motivation value with a label string resource
 * and an emoji string resource. NONE is declared last, and getEntries exposes the constants in
 * declaration order.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MotivationChoice {

    LOOK(Motivation.LOOK, R.string.quest_motivation_look, R.string.emoji_flexedBiceps),
    FEEL(Motivation.FEEL, R.string.quest_motivation_feel, R.string.emoji_relievedFace),
    FIT(Motivation.FIT, R.string.quest_motivation_fit, R.string.emoji_manCartwheeling),
    HEALTH(Motivation.HEALTH, R.string.quest_motivation_health, R.string.emoji_lungs),
    STRESS(Motivation.STRESS, R.string.quest_motivation_stress, R.string.emoji_personInLotusPosition),
    STRENGTH(Motivation.STRENGTH, R.string.quest_motivation_strength, R.string.emoji_manLiftingWeights),
    NONE(Motivation.NONE, R.string.quest_motivation_none, R.string.emoji_crossMark);

    private final Motivation category;
    private final int text;
    private final int emoji;

    /**
     * Created once from values() during class initialization; the order LOOK through NONE is the
     * order any caller iterating getEntries sees.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Arguments go category, label id, emoji id, matching the field order.
     */
    MotivationChoice(Motivation category, int text ,int emoji) {
        this.category = category;
        this.text = text;
        this.emoji = emoji;
    }

    public final Motivation getCategory() {
        return this.category;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getText() {
        return this.text;
    }
}
