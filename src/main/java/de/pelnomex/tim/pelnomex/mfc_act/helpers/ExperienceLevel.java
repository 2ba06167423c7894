/*
 * Defines four experience levels with ids 1 to 4. Each level bundles an English keyword, a German
 * tracking id, title and description string resource ids, and two preselected numbers that rise
 * with the level: 3 to 6 and 60 to 90. The labels are read from the EnglishExperienceLabel and
 * GermanExperienceLabel constants of the same name while this enum initialises. fromId and
 * findById map a stored id back to a constant. toChoiceElement packs the id, title and description
 * into a ValueSet for a choice list.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum ExperienceLevel {

    BEGINNER (1,
            EnglishExperienceLabel.BEGINNER.getLabel(),
            GermanExperienceLabel.BEGINNER.getLabel(),
            R.string.experienceBeginnerTitle,
            R.string.experienceBeginnerDescription,
            3,
            60
            ),

    TRAINED (2,
            EnglishExperienceLabel.TRAINED.getLabel(),
            GermanExperienceLabel.TRAINED.getLabel(),
            R.string.experienceTrainedTitle,
            R.string.experienceTrainedDescription,
            4,
            70
            ),

    ADVANCED (3,
            EnglishExperienceLabel.ADVANCED.getLabel(),
            GermanExperienceLabel.ADVANCED.getLabel(),
            R.string.experienceAdvancedTitle,
            R.string.experienceAdvancedDescription,
            5,
            80
            ),

    PROFESSIONAL (4,
            EnglishExperienceLabel.PROFESSIONAL.getLabel()
            ,GermanExperienceLabel.PROFESSIONAL.getLabel(),
            R.string.experienceProTitle,
            R.string.experienceProDescription,
            6,
            90
            );

    public static EnumEntries getEntries() {
        return entries;
    }
    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());
    public static final ExperienceLevelCompanion Companion = new ExperienceLevelCompanion();

    /**
     * The level with the given id, or null when no level has it.
     */
    public static ExperienceLevel fromId(int id) {
        // Linear scan over the four constants. The ids are distinct, so the first match is the
        // only one. Example: fromId(3) gives ADVANCED, while fromId(0) or fromId(5) gives null,
        // which callers must handle.
        for (ExperienceLevel level : values()) {
            if (level.id == id) return level;
        }
        return null;
    }

    /**
     * Same lookup as fromId.
     */
    public static ExperienceLevel findById(int id) {
        return fromId(id);
    }

    public final int getDescription() {
        return description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final int getPreselectedDays() {
        return preselectedDays;
    }

    public final int getPreselectedTime() {
        return preselectedTime;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * Returns the German label, not the English one. For example, TRAINED gives "Trainiert" here,
     * while getKeyword gives "trained".
     */
    public final String getTrackingId() {
        return this.trackingId;
    }

    /**
     * Passes the title and description resource ids themselves, not resolved strings.
     */
    public final ValueSet toChoiceElement() {
        return new ValueSet(this.id, this.title, this.description);
    }

    private final int description;
    private final int id;
    private final String keyword;
    private final int preselectedDays;
    private final int preselectedTime;
    private final int title;
    private final String trackingId;

    /**
     * The argument order is id, keyword, trackingId, title, description, days, time, and the
     * constants above rely on it. Swapping the two int resource ids or the two label strings would
     * still compile, so check the order when adding a level.
     */
    ExperienceLevel(int id,
                    String keyword,
                    String trackingId,
                    int title,
                    int description,
                    int preselectedDays,
                    int preselectedTime) {
        this.id = id;
        this.keyword = keyword;
        this.trackingId = trackingId;
        this.title = title;
        this.description = description;
        this.preselectedDays = preselectedDays;
        this.preselectedTime = preselectedTime;
    }


}
