/*
 * Enum of four German labels. ExperienceLevel stores each label as its trackingId, taking the
 * constant with the same name. For example, PROFESSIONAL yields "Profi".
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import kotlin.enums.EnumEntries;

public enum GermanExperienceLabel {
    BEGINNER ("Anfänger"),
    TRAINED ("Trainiert"),
    ADVANCED("Fortgeschritten"),
    PROFESSIONAL ("Profi");

    public static EnumEntries getEntries() {
        return entries;
    }
    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());

    public final String getLabel() {
        return this.label;
    }

    private final String label;

    GermanExperienceLabel(String label) {
        this.label = label;
    }
}
