/*
 * Names record events, each with a snake_case id string returned unchanged by getId, such as
 * "record_onboarding" for RECORD_ONBOARDING. getEntries returns one EnumEntries built from
 * values() at initialization.
 */
package analytics.onboarding;

public enum RecordEvent {
    /**
     * Only this id starts with "register_"; every other id starts with "record_".
     */
    REGISTER_FIRST_APP_ENTRY_USERS("register_first_app_entry_users"),
    RECORD_REGISTERED_USERS("record_registered_users"),
    RECORD_FIRST_APP_ENTRY("record_first_app_entry"),
    RECORD_FOLLOW_ALONG_MODE("record_follow_along_mode"),
    RECORD_START_FOLLOW_ALONG_WORKOUT("record_start_follow_along_workout"),
    RECORD_START_STRENGTH_TRAINING("record_start_strength_training"),
    RECORD_ONBOARDING("record_onboarding");

    private final String id;

    public final String getId() {
        return this.id;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private RecordEvent(String str) {
        this.id = str;
    }
}
