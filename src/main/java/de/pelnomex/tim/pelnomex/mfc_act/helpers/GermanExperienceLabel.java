package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import rp.a_2;

/**
 * German labels per level. ExperienceLevel passes these as its tracking id, matched by constant
 * name.
 */
public enum GermanExperienceLabel {
    BEGINNER ("Anfänger"),
    TRAINED ("Trainiert"),
    ADVANCED("Fortgeschritten"),
    PROFESSIONAL ("Profi");

    public static a_2 getEntries() {
        return entries;
    }
    private static final a_2 entries = com.bumptech.glide.d_2.i(values());

    public final String getLabel() {
        return this.label;
    }

    private final String label;

    GermanExperienceLabel(String label) {
        this.label = label;
    }
}
