package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import rp.a_2;

/**
 * Lower-case English keywords per level. ExperienceLevel copies these into its keyword field by
 * matching constant name.
 */
public enum EnglishExperienceLabel {
    BEGINNER("beginner"),
    TRAINED("trained"),
    ADVANCED("advanced"),
    PROFESSIONAL("professional");

    public static a_2 getEntries() {
        return entries;
    }
    private static final a_2 entries = com.bumptech.glide.d_2.i(values());

    public final String getLabel() {
        return this.label;
    }

    private final String label;

    EnglishExperienceLabel(String label) {
        this.label = label;
    }
}
