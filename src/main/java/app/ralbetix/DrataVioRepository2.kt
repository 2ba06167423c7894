package app.ralbetix

import android.content.Context
import android.util.Log
import androidx.room.Room
import app.data.misc.MixedTaskHolder
import app.teldavo.DrataVioSession
import app.teldavo.OverviewCategory
import app.teldavo.OverviewData
import app.teldavo.Workout
import app.teldavo.WorkoutCategory
import app.network2.DrataVioApi
import app.sync.SyncManager
import analytics.json.FeatureTag.FOLLOW_ALONG
import de.talmeria.common.dto.dratavio.userdata.CreateDrataVioSessionRequest
import de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence.DrataVioDatabase
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class DrataVioRepository2(context: Context) {
    private val mutex = Mutex()
    val settings = DrataVioPreferences(context)
    val database = Room.databaseBuilder(context, DrataVioDatabase::class.java, "follow_along_data.db")
        .allowMainThreadQueries().fallbackToDestructiveMigration(true).build()
    @JvmField
    val syncManager = SyncManager(context, this)

    /** The offline downloads, under the detail screen's name. */
    val downloads: SyncManager get() = syncManager

    /** The user's gender (the section emojis and the focus picture follow it). */
    val gender: de.talmeria.common.data.user.privatedata.Gender
        get() = (app.core.AppTaskHandler.getInstance().second as de.talmeria.common.data.User).privateData.gender

    /** The workout's summary, or null when it is not stored. */
    suspend fun loadWorkout(workoutId: Long): Workout? = database.getDrataVioDao().loadWorkoutSummary(workoutId)

    /** The workout with its sections and exercises, or null when it is not stored. */
    suspend fun loadSession(workoutId: Long): app.teldavo.WorkoutData? = database.getDrataVioDao().loadWorkoutDetail(workoutId)

    /** Downloads the workout's videos for offline use. */
    /** The number of finished follow-along sessions (the training summary adds them to its days). */
    fun countFinishedDays(): Int =
        (app.health.util.HealthUtils.performBlocking(database, true, false, app.dratavio.DrataVioQueries(2, Long.MAX_VALUE)) as Number).toInt()

    fun startDownload(workoutId: Long) {
        val request = app.dratavio.download.WorkoutDownloadRequest(workoutId, this)
        syncManager.factory.scope.launch { syncManager.factory.download(request) }
    }

    /** Stops the workout's video download. */
    fun cancelDownload(workoutId: Long) {
        syncManager.factory.cancel(app.dratavio.download.WorkoutDownloadRequest(workoutId, this).getGroupId())
    }

    suspend fun clearOnLanguageChange() {
        val language = Locale.getDefault().language
        if (settings.dataLanguage != language) {
            database.getDrataVioDao().refresh()
            // Resetting lastRequested makes the next refreshBundle or ensureBundle fetch again in
            // the current language.
            settings.lastRequested = 0
        }
    }

    suspend fun saveSession(session: DrataVioSession): Long {
        val id = database.getSectionDao().upsertSession(session)

        uploadPendingSessions()

        // A finished recommended workout clears the recommendation. -1 marks that none is stored.
        if (settings.recommendation == session.workoutId) {
            settings.recommendation = -1
        }
        return id
    }

    suspend fun downloadSessions() {
        // skip if the sessions were already fetched once
        if (settings.fetchedSessions) return

        try {
            val response = DrataVioApi.instance.getDrataVioSessions().sessions
            // map the outcome to the entity model
            val sessions = response.map { session ->
                DrataVioSession(
                    localId = 0,
                    serverId = session.id,
                    startTime = session.start.toEpochMilli(),
                    endTime = session.end.toEpochMilli(),
                    duration = session.duration,
                    workoutId = session.workoutId
                )
            }

            database.getSectionDao().replaceSessions(sessions)
            // The flag is set only after a successful replace, so a failed download is retried on
            // the next sync.
            settings.fetchedSessions = true
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Groups the stored workouts by category, leaving out unknown ones.
     */
    suspend fun groupSessionsByType(): OverviewData {
        val workouts = database.getDrataVioDao().getWorkouts()
        val categories = workouts.groupBy { it.category }
            .filterKeys { it != WorkoutCategory.UNKNOWN }
            .map { OverviewCategory(it.key, it.value) }
            .sortedBy { it.info.ordinal }
        return OverviewData(categories)
    }

    suspend fun getLatestSession(): Workout? {
        // A recommendation older than one day is replaced. A stored id with no matching workout
        // also triggers a new lookup.
        return if (settings.recommendationTime < System.currentTimeMillis() - RECOMMENDATION_DURATION) {
            fetchLatestSession()
        } else {
            val workout = database.getDrataVioDao().loadWorkoutSummary(settings.recommendation)
            workout ?: fetchLatestSession()
        }
    }

    suspend fun recalculateTotals() {
        val t1 = System.currentTimeMillis()
        Log.d(FOLLOW_ALONG.label, "Recalculating total times")

        database.getDrataVioDao().syncWorkouts(settings.preparationTime)
        // The dirty flag is cleared only after syncWorkouts returns, so a throw leaves it set for
        // the next sync.
        settings.totalTimeDataDirty = false

        val t2 = System.currentTimeMillis()
        Log.d(FOLLOW_ALONG.label, "Recalculating total times took ${t2 - t1} ms")
    }

    private suspend fun fetchLatestSession(): Workout? {
        val holder = MixedTaskHolder(this)
        val workout = withContext(Dispatchers.IO) { holder.findWorkout() }
        // The recommendation and its time are stored only when a workout is found.
        if (workout != null) {
            settings.recommendation = workout.id
            settings.recommendationTime = System.currentTimeMillis()
        }
        return workout
    }

    suspend fun sync() {
        try {
            // The language check runs first so a changed locale forces the bundle refresh that
            // follows.
            clearOnLanguageChange()
            refreshBundle()
            // Pending sessions are uploaded before downloadSessions calls replaceSessions.
            uploadPendingSessions()
            downloadSessions()

            if (settings.totalTimeDataDirty) {
                recalculateTotals()
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    suspend fun uploadPendingSessions() {
        // Query local database
        val sessions = database.getSectionDao().getUnsyncedSessions()

        // Upload any session which was never uploaded to the server
        for (session in sessions) {
            // Each session has its own try, so one failed upload does not stop the rest. A failed
            // session keeps no server id and is tried again on the next upload.
            try {
                // upload the session
                val restSession = CreateDrataVioSessionRequest(
                    Instant.ofEpochMilli(session.startTime),
                    Instant.ofEpochMilli(session.endTime),
                    session.duration,
                    session.workoutId
                )
                val response = DrataVioApi.instance.createDrataVioSession(restSession)
                // store the server id in the local database
                database.getSectionDao().updateSession(
                    DrataVioSession(
                        localId = session.localId,
                        serverId = response.id,
                        startTime = session.startTime,
                        endTime = session.endTime,
                        duration = session.duration,
                        workoutId = session.workoutId
                    )
                )
            } catch (exc: Exception) {
                Log.e(FOLLOW_ALONG.label, "Couldn't sync session to server")
                exc.printStackTrace()
            }
        }
    }

    /**
     * Fetches the DrataVioBundle from the server.
     * @throws WorkoutException
     */
    @Throws(WorkoutException::class)
    suspend fun refreshBundle() {
        mutex.withLock {
            // An empty workout table resets the timestamp so the hourly throttle below cannot
            // block the first fetch.
            if (database.getDrataVioDao().getWorkoutCount() == 0) {
                settings.lastRequested = 0L
            }

            // if the last request is less than an hour ago, we won't request the server again
            if (System.currentTimeMillis() - settings.lastRequested <= 3_600_000L) {
                return
            }

            try {
                val bundle = DrataVioApi.instance.getDrataVioBundle(settings.lastRequested)
                database.getDrataVioDao().saveBundle(bundle, settings.preparationTime)
                // The timestamp and data language are stored only after saveBundle succeeds, so a
                // failed fetch is retried on the next call.
                settings.lastRequested = System.currentTimeMillis()
                settings.dataLanguage = Locale.getDefault().language
            } catch (exc: Exception) {
                // throw exception if there was no data
                // this is potentially from the first load
                if (settings.lastRequested == 0L) {
                    throw WorkoutException("Request failed", exc)
                } else {
                    // otherwise just print the error
                    exc.printStackTrace()
                }
            }
        }
    }

    /**
     * Calls [refreshBundle] if the bundle was never requested.
     */
    @Throws(WorkoutException::class)
    suspend fun ensureBundle() {
        clearOnLanguageChange()
        // After clearOnLanguageChange, zero also covers a changed language.
        if (settings.lastRequested == 0L) {
            refreshBundle()
        }
    }

    companion object {
        // one day
        private const val RECOMMENDATION_DURATION = 86_400_000L

        var instance: DrataVioRepository2? = null

        fun getInstance(context: Context): DrataVioRepository2 {
            if (instance == null) {
                instance = DrataVioRepository2(context)
            }
            return instance!!
        }
    }
}
