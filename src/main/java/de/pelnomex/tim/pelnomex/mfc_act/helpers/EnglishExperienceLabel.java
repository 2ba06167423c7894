/*
 * Enum of four lower-case English labels, one per experience level. ExperienceLevel copies each
 * label into its keyword field, taking the constant with the same name.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import kotlin.enums.EnumEntries;

public enum EnglishExperienceLabel {
    BEGINNER("beginner"),
    TRAINED("trained"),
    ADVANCED("advanced"),
    PROFESSIONAL("professional");

    public static EnumEntries getEntries() {
        return entries;
    }
    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());

    public final String getLabel() {
        return this.label;
    }

    private final String label;

    EnglishExperienceLabel(String label) {
        this.label = label;
    }
}
