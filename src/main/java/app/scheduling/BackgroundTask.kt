/*
 * Runs one of four unrelated jobs chosen by kind, with target and arg1 to arg3 cast to whatever
 * types that job needs. Kind 0 hands a decorated transport event to the event queue for a named
 * backend and reports the outcome to a callback. Kind 1 writes a user id, keys and entries for one
 * profile key. Kind 2 cancels a work spec on a list of schedulers and then schedules through them
 * again. Any other kind turns a training day's volume per muscle into percentages and posts them
 * to an adapter's handler.
 */
package app.scheduling

import app.food.ScheduleEventRunnable
import androidx.work.impl.WorkDatabase
import app.common.ExerciseCatalogs
import app.sync.BackendConfig
import app.belvora.BelvoRaViewHolder
import app.belvora.TrainingDaysAdapter
import app.util5.SwitchRunnable
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.TrainingDay
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import androidx.work.Configuration
import metadata.Supplier
import storage.ProfileStore
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import transport.TransportCallback
import queue.EventQueue
import androidx.work.impl.model.WorkSpec
import events.BackendRequest
import events.TransportEvent
import backend.TransportBackend

/**
 * The fields are untyped, and run() casts them for the given kind, so callers must pass matching
 * arguments or run() throws ClassCastException.
 */
class BackgroundTask(val target: Any?, val arg1: Any?, val arg2: Any?,
                     val arg3: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a mismatched argument throws out of run()
                // instead of reaching the callback.
                val transportScheduler = target as TransportScheduler
                val backendRequest = arg1 as BackendRequest
                val string = backendRequest.backendName
                val transportCallback = arg2 as TransportCallback
                val transportEvent = arg3 as TransportEvent
                val logger = TransportScheduler.logger
                try {
                    // Backends are looked up by the request's backendName. An unknown name is
                    // reported to the callback as an IllegalArgumentException, and nothing is
                    // queued.
                    val backend: TransportBackend? = transportScheduler.backendRegistry.get(string)
                    if (backend == null) {
                        val errorMsg = "Transport backend '$string' is not registered"
                        logger.warning(errorMsg)
                        transportCallback.onSchedule(IllegalArgumentException(errorMsg))
                    } else {
                        // The backend must also be a BackendConfig. The event returned by decorate
                        // is the one queued, together with the scheduler and the request, not the
                        // original event.
                        val backendEvent: TransportEvent = (backend as BackendConfig).decorate(transportEvent)
                        (transportScheduler.eventQueue as EventQueue).execute(ScheduleEventRunnable(1,
                            transportScheduler, backendRequest, backendEvent))
                        // null tells the callback that scheduling succeeded, and it is sent once
                        // the runnable has been handed to the queue.
                        transportCallback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    // An exception from the lookup, the cast, decorate or the queueing is logged
                    // and passed to the callback instead of propagating.
                    logger.warning("Error scheduling event " + ex.message)
                    transportCallback.onSchedule(ex)
                }
            }

            1 -> {
                val supplier = target as Supplier
                val string2 = arg1 as String
                val map = arg2 as Map<String, Any>
                val list = arg3 as List<String>
                // All three writes below use string2 as the profile key, and each one is skipped
                // when its input is null or empty. With no user id, an empty map and an empty
                // list, nothing is written.
                val profilesDao = supplier.profileStore as ProfileStore
                val atomicMarkableReference: AtomicMarkableReference<String> =
                        supplier.userIdReference as AtomicMarkableReference<String>
                if (atomicMarkableReference.reference != null) {
                    profilesDao.writeUserId(string2, atomicMarkableReference.reference!!)
                }
                if (map.isNotEmpty()) {
                    profilesDao.writeKeys(string2, map, false)
                }
                if (list.isNotEmpty()) {
                    profilesDao.writeEntries(string2, list)
                }
            }

            2 -> {
                val handles = target as List<Scheduler>
                val scheduleRequest = arg1 as WorkSpec
                val schedulerConfig = arg2 as Configuration
                val workDatabase = arg3 as WorkDatabase
                // The spec's id is cancelled on every scheduler first, so existing entries are
                // dropped before the same schedulers are passed to Schedulers.schedule again.
                for (handle in handles) {
                    handle.cancel(scheduleRequest.id)
                }
                Schedulers.schedule(schedulerConfig, workDatabase, handles)
            }

            else -> {
                val trainingDaysAdapter = target as TrainingDaysAdapter
                val trainingDay = arg1 as TrainingDay
                val user = arg2 as User
                val belvoRaViewHolder = arg3 as BelvoRaViewHolder

                val locale = Locale.getDefault()
                // Volume is computed with the exercise catalog chosen for this user and the
                // device's default locale.
                val volumePerMuscle: Map<Muscle, Short> =
                    trainingDay.ggetDailyVolume(ExerciseCatalogs.catalogFor(user, locale))
                // maxSets starts at 0. If the map is empty it stays 0, and the loop below leaves
                // percent empty.
                var maxSets: Short = 0
                for ((_, value) in volumePerMuscle.entries) {
                    if (value > maxSets) {
                        maxSets = value
                    }
                }
                // scale every muscle's volume to a percentage of the largest one
                val scale = 100f / maxSets
                // For example, volumes of 12 and 8 give a scale of 100/12 ≈ 8.33, so 12 becomes
                // 100 and 8 becomes round(66.7) = 67.
                val percent = HashMap<Muscle, Short>()
                for ((muscle, value) in volumePerMuscle.entries) {
                    percent[muscle] = java.lang.Math.round(value * scale).toShort()
                }
                println(percent)

                // The percentages go through the adapter's handler, so SwitchRunnable updates
                // belvoRaViewHolder on that handler's thread rather than on this one.
                trainingDaysAdapter.handler.post(SwitchRunnable(trainingDaysAdapter, belvoRaViewHolder, percent))
            }
        }
    }
}
