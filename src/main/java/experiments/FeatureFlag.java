/*
 * Enum of feature flags, each carrying the id string returned by getMixpanelId.
 */
package experiments;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

public enum FeatureFlag {
    FOLLOW_ALONG_WORKOUTS("follow_along_workouts");

    /**
     * Built once when the class loads, from values().
     */
    private static final EnumEntries entries = d_2.i(FeatureFlag.values());

    private final String mixpanelId;

    private FeatureFlag(String mixpanelId) {
        this.mixpanelId = mixpanelId;
    }

    public static EnumEntries<FeatureFlag> getEntries() {
        return entries;
    }

    public final String getMixpanelId() {
        return this.mixpanelId;
    }
}
