/*
 * Turns session recording on NorlaVo.recorder on and off from a remote config map fetched through
 * DrataVioApi. Every check fetches the config again and reads a Boolean stored under the event's
 * id. Only true registers and starts recording, and only false stops it; a missing or non-Boolean
 * entry changes nothing. Registering stores an end time one week ahead in
 * NotificationSettings.recordUserUntil, and stopping resets that to 0.
 */
package analytics.onboarding

import android.content.Context
import android.util.Log
import analytics.json.FeatureTag
import app.network2.DrataVioApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import preferences.NotificationSettings
import norlavo.NorlaVo
import java.util.concurrent.TimeUnit

object MixpanelReplayHelper {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and launched work runs on
     * the main thread.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun registerRecordedUser(context: Context, recordEvent: RecordEvent) {
        // A null result counts as disabled here, so only an explicit true continues.
        if (isFeatureEnabled(recordEvent) != true) {
            return
        }
        Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Registered recorded user")
        val notificationSettings = NotificationSettings(context)

        // For example, now plus 604,800,000 ms, which is seven days.
        val recordUntil = System.currentTimeMillis() + ONE_WEEK_MILLIS
        notificationSettings.recordUserUntil = recordUntil
        startRecording()
    }

    fun startRecording() {
        try {
            Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Starting recording until session ends")
            // If recorder is null, both calls are skipped without an error.
            NorlaVo.recorder?.session?.active = true
            NorlaVo.recorder?.setSamplingRate(100.0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopRecording() {
        try {
            Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Stopping recording")
            NorlaVo.recorder?.stop()
            NorlaVo.recorder?.session?.active = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops a recorded user's recording when the remote config no longer records registered
     * users (a missing flag leaves it running); the stored end time is cleared first.
     */
    suspend fun stopRecordingIfDisabled(context: Context) {
        if (isFeatureEnabled(RecordEvent.RECORD_REGISTERED_USERS) == false) {
            Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Deactivating user recording")
            NotificationSettings(context).recordUserUntil = 0
            stopRecording()
        }
    }

    fun startRecordingForHint(context: Context, hint: RecordEvent) {
        coroutineScope.launch {
            // registerRecordedUser checks the same flag again, so one hint fetches the config
            // twice.
            val isFetchedContorlValueEnabled = isFeatureEnabled(hint) == true
            if (isFetchedContorlValueEnabled) {
                registerRecordedUser(context, hint)
            }
        }
    }

    suspend fun fetchRemoteConfig(): Map<String, Any> {
        return try {
            DrataVioApi.instance.accessMixpanelConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            // After a failed fetch the map is empty, so isFeatureEnabled returns null and neither
            // start nor stop happens.
            emptyMap()
        }
    }

    suspend fun isFeatureEnabled(recordEvent: RecordEvent): Boolean? {
        val result = fetchRemoteConfig()
        Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Received config $result")
        // A value such as the string "true" is not a Boolean and gives null.
        val isFetchedControlValueEnabled = result[recordEvent.id] as? Boolean
        Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Result: $isFetchedControlValueEnabled")
        return isFetchedControlValueEnabled
    }

    val ONE_WEEK_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
}
