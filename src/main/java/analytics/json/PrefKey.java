/*
 * Holds named strings as constants: each constructor argument becomes label, which getLabel
 * returns unchanged. getEntries returns one EnumEntries object built from values() when the enum
 * is initialized. Editing a label changes the string every caller gets, so anything saved under
 * the old string no longer matches.
 */
package analytics.json;

public enum PrefKey {
    /**
     * Unlike the KEY_ constants, these four carry short word labels: "yes", "no", "empty" and the
     * German "leer".
     */
    TRUE("yes"),
    FALSE("no"),
    EMPTY("empty"),
    EMPTY_G("leer"),
    KEY_IER("ierIsOn"),
    KEY_WARMUP("warmupIsOn"),
    KEY_DEV("devModeOn"),
    KEY_BT("btIsOn"),
    KEY_CHART_DATA_FILLED("alreadyFilledDefaultChartData"),
    KEY_TP_CALC_REASON("tp_calc_reason"),
    KEY_TP_CALC_START("tp_calc_start"),
    KEY_SHOW_NOTIFICATION_REQUEST("showNotificationRequest"),
    KEY_NOTIFICATION_REQUEST_TRIAL_DAYS("notificationRequestTrialDays"),
    KEY_RIR_PROMPT("rirPrompt"),
    KEY_RIR_PROMPT_HINT_SHOWN("rirPromptHintShown"),
    KEY_KEEP_DISPLAY_ON("keepDisplayOn"),
    KEY_REENTRY_DIALOG_LAST_SHOWN("reentryLastShownDate"),
    KEY_HAS_COACHING_UPSELL("coachingUpsell"),
    KEY_LANGUAGE_TAG("languageTag"),
    KEY_HEALTH_INFO_CARD_DISMISSED("healthConnectNutritionInfoCardDismissed"),
    TRAINING_NOTIFICATION_REQUEST_SHOWN("trainingNotificationRequestShown"),
    /**
     * This label alone ends with an underscore, unlike every other label here.
     */
    KEY_AVAILABLE_WEIGHTS_WARNING_PREFIX("availableWeightsWarning_"),
    KEY_EXERCISE_UI_EXPANDED("exerciseUIExpanded"),
    KEY_MODE_DECIDED("modeDecided"),
    KEY_TRAINING_MODE("trainingMode"),
    /**
     * All the follow-along keys use a "drataVio" label prefix instead of words from their constant
     * names.
     */
    KEY_FOLLOW_ALONG_WORKOUTS_LAST_REQUEST("drataVioLastRequest"),
    KEY_FOLLOW_ALONG_FETCHED("drataVioFetchedSessions"),
    KEY_FOLLOW_ALONG_RECOMMENDATION("drataVioRecommendation"),
    KEY_FOLLOW_ALONG_RECOMMENDATION_TIME("drataVioRecommendationTime"),
    KEY_FOLLOW_ALONG_DATA_LANGUAGE("drataVioDataLanguage"),
    KEY_FOLLOW_ALONG_SAVED_STATE("drataVioSavedState"),
    KEY_FOLLOW_ALONG_PREPARATION_TIME("drataVioPreparationTime"),
    KEY_FOLLOW_ALONG_WORKOUT_TIME_DIRTY("drataVioWorkoutTimeDirty"),
    KEY_FOLLOW_ALONG_AUTO_CONTINUE("drataVioAutoContinue"),
    KEY_FOLLOW_ALONG_USE_MUSIC("drataVioUseMusic"),
    KEY_FOLLOW_ALONG_MUSIC_SHUFFLE_SEED("drataVioMusicShuffleSeed"),
    KEY_FOLLOW_ALONG_SOUND_VOLUME("drataVioSoundVolume"),
    /**
     * The label "recordUserUntil" leaves out the Mixpanel wording of the constant name.
     */
    KEY_MIXPANEL_RECORD_USER_UNTIL("recordUserUntil");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private PrefKey(String str) {
        this.label = str;
    }
}
