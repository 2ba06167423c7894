/*
 * Subscription states mapped to fixed strings through getMixpanelId, for example NO_SUB gives "No
 * Sub" and DIY gives "DYI". Compare by getMixpanelId, not by name(); getEntries returns a shared
 * EnumEntries.
 */
package analytics.onboarding;

public enum SubscriptionStatus {
    NO_SUB("No Sub"),
    TRIAL("Trial"),
    SUB("Sub"),
    DIY("DYI");

    private final String mixpanelId;

    public final String getMixpanelId() {
        return this.mixpanelId;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private SubscriptionStatus(String str) {
        this.mixpanelId = str;
    }
}
