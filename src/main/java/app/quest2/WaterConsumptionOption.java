/*
 * Pairs each WaterConsumption bucket with three string resource ids: a title, a description and an
 * emoji, none of them null.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.WaterConsumption;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum WaterConsumptionOption {
    /**
     * Four buckets in rising amount, each wrapping the WaterConsumption constant of the same name;
     * values() keeps this declaration order.
     */
    LESS_THAN_ONE_LITER(WaterConsumption.LESS_THAN_ONE_LITER, R.string.quest_water_consumption_less_than_one_title, R.string.quest_water_consumption_less_than_one_description, R.string.emoji_water_drop_1),
    ONE_TO_TWO_LITERS(WaterConsumption.ONE_TO_TWO_LITERS, R.string.quest_water_consumption_one_to_two_title, R.string.quest_water_consumption_one_to_two_description, R.string.emoji_water_drop_2),
    TWO_TO_THREE_LITERS(WaterConsumption.TWO_TO_THREE_LITERS, R.string.quest_water_consumption_two_to_three_title, R.string.quest_water_consumption_two_to_three_description, R.string.emoji_water_drop_3),
    MORE_THAN_THREE_LITERS(WaterConsumption.MORE_THAN_THREE_LITERS, R.string.quest_water_consumption_more_than_three_title, R.string.quest_water_consumption_more_than_three_description, R.string.emoji_whale);
    
    /**
     * Created once from values() at class initialization and returned by every getEntries call, so
     * all callers share one instance.
     */
    private static final EnumEntries entries$0 = com.bumptech.glide.d_2.i(values());
    private final WaterConsumption category;
    private final int description;
    private final int emoji;
    private final int title;

    /**
     * Argument order is category, title, description, emoji. All three ints are string ids, so a
     * swap would still compile.
     */
    WaterConsumptionOption(WaterConsumption waterConsumption, int title, int description, int emoji) {
        this.category = waterConsumption;
        this.title = title;
        this.description = description;
        this.emoji = emoji;
    }

    public static EnumEntries getEntries() {
        return entries$0;
    }

    public final WaterConsumption getCategory() {
        return this.category;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getTitle() {
        return this.title;
    }
}
