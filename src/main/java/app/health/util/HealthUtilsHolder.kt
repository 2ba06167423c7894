// Stand-in holder: Room's DBUtil.performSuspending under the made-up name that the follow-along DAO
// calls (HealthUtils.runInTransactionWithRetry). It hands on to the real function.
package app.health.util

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import analytics.json.FeatureTag
import analytics.onboarding.MixpanelHelpers
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.content.edit
import app.core.AppTaskHandler
import app.healthconnect.HealthConnectJob
import app.healthconnect.HealthConnectSync
import de.talmeria.common.data.User
import experiments.FeatureFlag
import experiments.ParticipantGroup
import java.math.BigInteger
import java.security.MessageDigest

object HealthUtils {
    /** Runs [block] on a reader (or writer) connection of [db], in a transaction if asked. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> runInTransactionWithRetry(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: Any,
    ): R = performSuspending(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as R

    /** The blocking form (Room's DBUtil.performBlocking): WorkManager's cancel-all (SwitchRunnable). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> executeInTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Any): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as R

    /** The same without suspending: runs [block] on a connection of [db] and returns its result. */
    @JvmStatic
    fun performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
    // The app functions of src/main/java/app/health/util/HealthUtils.kt (that file stays out:
    // library internals of a dozen libraries under made-up names, and nothing names its facade),
    // under the name their callers use. Bodies as written there.

    /** The Health Connect job with this id, or null when none matches. */
    @JvmStatic
    fun findItemById(id: String): HealthConnectJob? {
        return HealthConnectSync.jobs.firstOrNull {
            it.id == id
        }
    }

    /** Stores the user's variant of a split test and reports its start. */
    @JvmStatic
    fun trackSplitTestVariant(context: Context?, test: FeatureFlag, variant: ParticipantGroup) {
        (AppTaskHandler.getInstance().second as User).email
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit { putInt("split_test_" + test.name, variant.id) }
        MixpanelHelpers.trackEvent(
            "android_experiment_start",
            HashMap<String?, Any?>().apply {
                put("experiment_name", test.mixpanelId)
                put("experiment_variant", variant.mixpanelId)
            },
        )
    }

    /**
     * The user's stored variant of a split test; without one, a variant from the email's hash
     * (random without an email), stored and reported.
     */
    @JvmStatic
    fun getOrAssignSplitTestVariant(context: Context, test: FeatureFlag): ParticipantGroup {
        val email = (AppTaskHandler.getInstance().second as User).email
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val existingResult = prefs.getInt("split_test_" + test.name, -1)
        var variant = ParticipantGroup.entries.firstOrNull { it.id == existingResult }
        if (variant == null) {
            if (!email.isNullOrEmpty()) {
                Log.i(FeatureTag.SPLIT_TEST.label, "Choosing deterministic split variant for $test")
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest("${email}_${test.name}".toByteArray())
                val deterministicVariant =
                    if (BigInteger(1, digest) >= BigInteger.ONE.shiftLeft(255)) ParticipantGroup.A else ParticipantGroup.B
                variant = deterministicVariant
            } else {
                Log.i(FeatureTag.SPLIT_TEST.label, "Choosing random split variant for $test")
                variant = if (Math.random() > 0.5) ParticipantGroup.A else ParticipantGroup.B
            }
            prefs.edit { putInt("split_test_" + test.name, variant.id) }
            MixpanelHelpers.trackEvent(
                "android_experiment_start",
                HashMap<String?, Any?>().apply {
                    put("experiment_name", test.mixpanelId)
                    put("experiment_variant", variant.mixpanelId)
                },
            )
        }
        Log.i(FeatureTag.SPLIT_TEST.label, "Returning variant $variant for split test $test")
        return variant
    }
}
