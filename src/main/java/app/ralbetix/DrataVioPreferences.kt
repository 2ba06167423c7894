/*
 * Exposes follow-along workout settings and session state as properties stored in the default
 * SharedPreferences, each through a delegate keyed by a PrefKey label with its own default. Some
 * names, such as savedProgress, useAppMusic, musicEnabled and musicSeed, are aliases that read and
 * write other properties here. A write through one name therefore changes what its aliases return,
 * because they share the same stored key.
 */
package app.ralbetix

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import analytics.json.PrefKey
import delegates.LongPreference
import prefs.BooleanPreference
import com.google.android.gms.internal.clearcut.d_2
import delegates.IntPreference as c1_2
import preferences.PreferencesProvider

class DrataVioPreferences(context: Context) : PreferencesProvider {
    override val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var lastRequested by LongPreference(PrefKey.KEY_FOLLOW_ALONG_WORKOUTS_LAST_REQUEST.label, 0L)
    var fetchedSessions by BooleanPreference(PrefKey.KEY_FOLLOW_ALONG_FETCHED.label, false)
    var dataLanguage by d_2(PrefKey.KEY_FOLLOW_ALONG_DATA_LANGUAGE.label, 4)
    var savedSessionState by d_2(PrefKey.KEY_FOLLOW_ALONG_SAVED_STATE.label, 4)
    var autoContinueToNextExercise by BooleanPreference(PrefKey.KEY_FOLLOW_ALONG_AUTO_CONTINUE.label, true)
    var useMusic by BooleanPreference(PrefKey.KEY_FOLLOW_ALONG_USE_MUSIC.label, false)

    /** The saved running session, under the discard action's name. */
    var savedProgress: String
        get() = savedSessionState
        set(value) {
            savedSessionState = value
        }

    /** The music setting and the mix's seed, under the music screen's names. */
    var useAppMusic: Boolean
        get() = useMusic
        set(value) {
            useMusic = value
        }

    /**
     * This getter reads musicShuffleSeed, which is declared further down; that works because the
     * delegate is reached only when the property is used, not when the object is built.
     */
    var musicSeed: Int
        get() = musicShuffleSeed
        set(value) {
            musicShuffleSeed = value
        }

    /** The music setting under the session screen's name. */
    var musicEnabled: Boolean
        get() = useMusic
        set(value) {
            useMusic = value
        }
    /**
     * c1_2 is IntPreference under an import alias, so these three values are stored as ints with
     * defaults of 0, 80 and 10.
     */
    var musicShuffleSeed by c1_2(PrefKey.KEY_FOLLOW_ALONG_MUSIC_SHUFFLE_SEED.label, 0)
    var soundVolume by c1_2(PrefKey.KEY_FOLLOW_ALONG_SOUND_VOLUME.label, 80)
    /**
     * Both recommendation values default to -1L, so a stored 0 can be told apart from a key that
     * has never been written.
     */
    var recommendationTime by LongPreference(PrefKey.KEY_FOLLOW_ALONG_RECOMMENDATION_TIME.label, -1L)
    var recommendation by LongPreference(PrefKey.KEY_FOLLOW_ALONG_RECOMMENDATION.label, -1L)
    var preparationTime by c1_2(PrefKey.KEY_FOLLOW_ALONG_PREPARATION_TIME.label, 10)
    /**
     * With a default of true, a fresh install reads the total-time data as dirty until something
     * writes false.
     */
    var totalTimeDataDirty by BooleanPreference(PrefKey.KEY_FOLLOW_ALONG_WORKOUT_TIME_DIRTY.label, true)
}
