/*
 * Persisted settings for prompts, dialogs, display, language and training mode, each a property
 * delegated to a preference object that is built from a PrefKey label and a default value. The
 * class hands those delegates the context's default SharedPreferences through the
 * PreferencesProvider contract.
 */
package preferences

import analytics.json.PrefKey.*
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import delegates.LongPreference
import com.google.android.gms.internal.clearcut.d_2
import prefs.BooleanPreference

class NotificationSettings(context: Context) : PreferencesProvider {
    /**
     * Default SharedPreferences of the given context, exposed as the provider's store.
     */
    override val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Defaults to true when nothing is stored yet, while most other flags here default to false.
     */
    var rirPrompt by BooleanPreference(KEY_RIR_PROMPT.label, true)

    var rirPromptHintShown by BooleanPreference(KEY_RIR_PROMPT_HINT_SHOWN.label, false)

    var keepDisplayOn by BooleanPreference(KEY_KEEP_DISPLAY_ON.label, false)

    var showNotificationRequestDialog by BooleanPreference(
        KEY_SHOW_NOTIFICATION_REQUEST.label,
        false
    )

    /**
     * A stored count of days, which reads as 0 until something is written.
     */
    var notificationRequestDialogTrialDays by LongPreference(
        KEY_NOTIFICATION_REQUEST_TRIAL_DAYS.label,
        0L
    )

    /**
     * Holds a Long under the re-entry dialog key, which reads as 0 until the first write.
     */
    var reentryLastShownDate by LongPreference(KEY_REENTRY_DIALOG_LAST_SHOWN.label, 0L)

    var languageTag by d_2(KEY_LANGUAGE_TAG.label, 4)

    var healthConnectInfoCardDismissed by BooleanPreference(
        KEY_HEALTH_INFO_CARD_DISMISSED.label,
        false
    )

    /** The Health Connect card's dismissal under the name its actions write (ActionReference 27/28). */
    var healthConnectPromptShown: Boolean
        get() = healthConnectInfoCardDismissed
        set(value) {
            // Writes through the delegated property, so both property names read and write the
            // same stored key.
            healthConnectInfoCardDismissed = value
        }

    var trainingNotificationRequestShown by BooleanPreference(
        TRAINING_NOTIFICATION_REQUEST_SHOWN.label,
        false
    )

    var hasCoachingUpsell by BooleanPreference(KEY_HAS_COACHING_UPSELL.label, false)

    var modeDecided by BooleanPreference(KEY_MODE_DECIDED.label, false)

    /**
     * Stored under the training-mode key, not under a key named after the property.
     */
    var useDrataVioMode : Boolean by BooleanPreference(KEY_TRAINING_MODE.label, false)

    /** Record analytics of the user until this timestamp */
    var recordUserUntil: Long by LongPreference(KEY_MIXPANEL_RECORD_USER_UNTIL.label, 0L)
}
