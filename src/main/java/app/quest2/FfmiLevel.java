/*
 * Six FFMI levels, declared in order from LOW up to SUPERIOR, each pairing a title string resource
 * with a description string resource.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;

public enum FfmiLevel {
    LOW(R.string.quest_fitness_profile_ffmi_low_title, R.string.quest_fitness_profile_ffmi_low_description),
    AVERAGE(R.string.quest_fitness_profile_ffmi_average_title, R.string.quest_fitness_profile_ffmi_average_description),
    HIGH(R.string.quest_fitness_profile_ffmi_high_title, R.string.quest_fitness_profile_ffmi_high_description),
    ADVANCED(R.string.quest_fitness_profile_ffmi_advanced_title, R.string.quest_fitness_profile_ffmi_advanced_description),
    OUTSTANDING(R.string.quest_fitness_profile_ffmi_outstanding_title, R.string.quest_fitness_profile_ffmi_outstanding_description),
    SUPERIOR(R.string.quest_fitness_profile_ffmi_superior_title, R.string.quest_fitness_profile_ffmi_superior_description);

    public static rp.a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() during class initialisation, after all constants exist. getEntries
     * returns this same object on every call.
     */
    private static final rp.a_2 ENTRIES = com.bumptech.glide.d_2.i(values());

    /**
     * String resource IDs, read through getTitle and getDescription.
     */
    private final int title;
    private final int description;

    FfmiLevel(int title, int description) {
        this.title = title;
        this.description = description;
    }

    public final int getDescription() {
        return description;
    }

    public final int getTitle() {
        return title;
    }
}
