/*
 * Enumerates the four physical-energy answers offered in the quest, pairing each PhysicalEnergy
 * category with a title string and an icon drawable.
 */
package app.quest2;

import kotlin.enums.EnumEntries;
import com.bumptech.glide.d_2;
import de.talmeria.common.data.user.onboardingQuest.enums.PhysicalEnergy;
import de.pelnomex.tim.mfc.R;

public enum PhysicalEnergyOption {
    LOW(PhysicalEnergy.LOW, R.string.quest_physical_energy_low, R.drawable.quest_physical_energy_1),
    POST_LUNCH_SLUMP(PhysicalEnergy.POST_LUNCH_SLUMP, R.string.quest_physical_energy_post_lunch_slimp, R.drawable.quest_physical_energy_2),
    DRAGGING_BEFORE_MEALS(PhysicalEnergy.DRAGGING_BEFORE_MEALS, R.string.quest_physical_energy_dragging_before_meals, R.drawable.quest_physical_energy_3),
    HIGH(PhysicalEnergy.HIGH, R.string.quest_physical_energy_high, R.drawable.quest_physical_energy_4);

    /**
     * Built once at class load from values(); getEntries returns this same object on every call.
     */
    private static final EnumEntries entries = d_2.i(values());
    private final PhysicalEnergy category;
    private final int icon;
    private final int title;

    /**
     * Arguments arrive in the order category, title, icon, which matches the argument order in
     * each constant above.
     */
    PhysicalEnergyOption(PhysicalEnergy physicalEnergy, int title, int icon) {
        this.category = physicalEnergy;
        this.title = title;
        this.icon = icon;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final PhysicalEnergy getCategory() {
        return this.category;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
