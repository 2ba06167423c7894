/*
 * Defines five numbered upgrade steps, each a VersionUpgrade holding a single level. isEnabled
 * decides from a constraint level whether a step applies, and bind carries it out against a
 * CoreAct. The level alone selects both the threshold and the work, so a step's branch in each
 * method must use the same level constant. The steps work on a file cache and preferences,
 * notification settings, Intercom registration and Mixpanel identification.
 */
package app.migration

import android.preference.PreferenceManager
import android.util.Log
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.FileCache
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomHelper
import experiments.FeatureFlag
import experiments.ParticipantGroup
import analytics.json.FeatureTag
import analytics.onboarding.MixpanelHelpers
import app.core.AppTaskHandler
import app.health.util.HealthUtils
import preferences.NotificationSettings
import app.exercise.ExerciseVideoStore

/**
 * Migration steps introduced by app version constraint level.
 */
class VersionUpgrade(@JvmField val level: Int) : ActionHandler {
    /**
     * Levels 0 to 4 are distinct, so each when branch below matches exactly one of these
     * instances; a VersionUpgrade built with any other level falls to the else branches.
     */
    companion object {
        @JvmField val FOLLOW_ALONG_STEP = VersionUpgrade(0)
        @JvmField val CACHE_CLEAR_STEP = VersionUpgrade(1)
        @JvmField val RIR_TRACKING_STEP = VersionUpgrade(2)
        @JvmField val INTERCOM_STEP = VersionUpgrade(3)
        @JvmField val DEFAULT_STEP = VersionUpgrade(4)
    }

    /**
     * Steps 0, 1 and 2 apply only below their thresholds. For constraintLevel 600, the
     * follow-along step is off because 600 < 597 is false, while the cache and tracking steps run.
     * Levels 3, 4 and any other level always return true.
     */
    override fun isEnabled(constraintLevel: Int): Boolean {
        return when(level) {
            FOLLOW_ALONG_STEP.level -> constraintLevel < 597
            CACHE_CLEAR_STEP.level -> constraintLevel < 606
            RIR_TRACKING_STEP.level -> constraintLevel < 607
            INTERCOM_STEP.level -> true
            else -> true
        }
    }

    override fun bind(act: CoreAct) {
        when(level) {
            // Reports the follow-along split test for this activity with the no-participant group.
            FOLLOW_ALONG_STEP.level -> HealthUtils.trackSplitTestVariant(act, FeatureFlag.FOLLOW_ALONG_WORKOUTS, ParticipantGroup.NO_PARTICIPANT)
            // Clear the video cache and all stored video states
            CACHE_CLEAR_STEP.level -> {
                val fileCache = FileCache("videos", 20, act)
                Log.d(FeatureTag.FILE_CACHE.label, "Cache clear")
                // listFiles returns null when the directory can't be listed, and the safe call
                // then skips the deletion loop entirely.
                fileCache.cacheDir.listFiles()?.forEach {
                    Log.d(FeatureTag.FILE_CACHE.label, "Deleting file ${it}")
                    it.delete()
                }

                val store = ExerciseVideoStore(act)
                Log.d(FeatureTag.EXERCISE_VIDEO.label, "Deleting all video states")
                // Clearing the editor removes every key in store.prefs, and apply writes the
                // change asynchronously.
                val editor = store.prefs.edit()
                editor.clear()
                editor.apply()
            }
            // Store the inverted "rirTracking" preference
            RIR_TRACKING_STEP.level -> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(act)
                // A missing rirTracking key reads as true, so rirPrompt becomes false; a stored
                // false makes rirPrompt true.
                val oldValue = prefs.getBoolean("rirTracking", true)
                NotificationSettings(act).rirPrompt = !oldValue
            }
            // Register the user in Intercom
            INTERCOM_STEP.level -> {
                // The second value of the AppTaskHandler instance is cast to a nullable User, so
                // null passes through to registerUser, while a non-null value of another type
                // throws ClassCastException.
                IntercomHelper.registerUser(
                    AppTaskHandler.getInstance().second as User?,
                    act
                )
            }
            else -> {
                // The user is identified on the Mixpanel controller before user properties are set
                // on that same controller.
                val controller = AppController.mixpanel
                MixpanelHelpers.identifyUser(controller)
                MixpanelHelpers.setUserProperties(controller, act)
            }
        }
    }
}
