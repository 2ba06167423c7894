/*
 * Holds three untyped slots (store, extra, aux) whose meaning is fixed by the kind code chosen in
 * the constructor, and each method casts the slots to the types its own layout needs. Kind 13
 * holds categorization data, kind 4 a Health Connect sync with a user, kind 8 a deep-link request,
 * and kind 5 wraps the objects behind the pool-style a and b. Kind 12 holds a set of media codecs,
 * and other values from the Int constructor hold a locked event list. Calling a method on a holder
 * built with a different layout fails at its casts or reads null slots.
 */
package te

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.util.Log

import cj.ErrorReporter

import de.talmeria.common.data.User

import app.core.AppTaskHandler

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock

import analytics.json.FeatureTag

import session.replay.models.SessionEvent

import app.healthconnect.HealthConnectSync
import app.healthconnect.ImportJob
import androidx.health.connect.client.HealthConnectClient

import app.exercises.filter.CategorizationType

// Multi-purpose holder; the meaning of store, extra and aux depends on kind.
class Holder : s4.b_2, xe.b_2 {
    /**
     * Only toString reads this after construction. Kind 8 selects the deep-link text, and every
     * other kind falls back to the default.
     */
    @JvmField
    val kind: Int
    @JvmField
    var store: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var aux: Any? = null

    /**
     * The other constructors delegate here with a fixed kind and their own argument order, so
     * check each one before assuming which slot holds what.
     */
    constructor(kind: Int, store: Any?, extra: Any?, aux: Any?) {
        this.kind = kind
        this.store = store
        this.extra = extra
        this.aux = aux
    }

    /**
     * The flag is ignored, and all three slots stay null.
     */
    constructor(kind: Int, init: Boolean) : this(kind, null, null, null)

    constructor(topRatingIds: List<*>, items: ArrayList<*>?, categorizationType: CategorizationType) : this(13, topRatingIds, items, categorizationType)

    /**
     * The argument itself becomes the kind. Kind 12 gets an empty codec set in store for
     * removeMediaCodec and setAudioSessionId. Any other value gets an empty list in extra guarded
     * by a read-write lock in aux, which is the layout addEvent and removeEvents cast to.
     */
    constructor(sessions: Int) : this(sessions, null, null, null) {
        if (sessions == 12) {
            this.store = HashSet<Any?>()
            this.extra = x7.i_2.x
        } else {
            this.extra = ArrayList<Any>()
            this.aux = ReentrantReadWriteLock()
        }
    }

    /**
     * The current user is read once here, so runJob and runAllJobs use that user even if it
     * changes later. The nullable cast allows there to be no user.
     */
    constructor(synchronizer: HealthConnectSync, arg: HealthConnectClient) : this(4, synchronizer, arg, AppTaskHandler.getInstance().currentUser as User?)

    /**
     * The arguments are stored in reverse: the Uri goes to store, bundle to extra and requestCode
     * to aux. toString later labels these as uri, mimetype and action.
     */
    constructor(requestCode: String?, bundle: String?, intentData: Uri?) : this(8, intentData, bundle, requestCode)

    constructor(user: s4.d_2, arg: vd.a_2, callback: vd.c_2) : this(5, arg, callback, user)

    /**
     * Before the element is passed to the callback in extra, a vd.b_2 element has its d() flag set
     * to true. The result comes from aux.
     */
    override fun a(element: Any): Boolean {
        if (element is vd.b_2) {
            element.d().a = true
        }
        (this.extra as vd.c_2).c(element)
        return (this.aux as s4.d_2).a(element)
    }

    /**
     * If aux yields nothing, store's i() supplies a new object, which is logged at verbose level.
     * The flag set by a is then cleared before the object is returned.
     */
    override fun b(): Any {
        var result = (this.aux as s4.d_2).b()
        if (result == null) {
            result = (this.store as vd.a_2).i()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result!!.javaClass.toString())
            }
        }
        if (result is vd.b_2) {
            result.d().a = false
        }
        return result
    }

    /**
     * Every missing name is collected before failing. For example, if both are null the message is
     * "Missing required properties: backendName priority". The byte array in store may be null.
     */
    fun build(): ve.i_2 {
        var missing = ""
        if (this.aux as String? == null) {
            missing = "$missing backendName"
        }
        if (this.extra as se.d_2? == null) {
            missing = "$missing priority"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return ve.i_2(this.aux as String, this.store as ByteArray?, this.extra as se.d_2)
    }

    /**
     * store holds literal segments and must have one more entry than the codes in extra. aux holds
     * format patterns indexed like the codes. Code 1 inserts bundle, 2 sms_id, 3 number, 4
     * identifier, and any other code inserts nothing. For example, segments ["a","b"] with codes
     * [1] and bundle "X" give "aXb". Locale.US keeps the formatted digits the same on every
     * device.
     */
    fun expandTemplate(bundle: String, number: Int, sms_id: Long, identifier: Long): String {
        val seen = this.store as ArrayList<String>
        val arg = this.aux as ArrayList<String>
        val allowed = this.extra as ArrayList<Int>
        val sb = StringBuilder()
        for (i in allowed.indices) {
            sb.append(seen[i])
            if (allowed[i] == 1) {
                sb.append(bundle)
            } else if (allowed[i] == 2) {
                sb.append(String.format(Locale.US, arg[i], sms_id))
            } else if (allowed[i] == 3) {
                sb.append(String.format(Locale.US, arg[i], number))
            } else if (allowed[i] == 4) {
                sb.append(String.format(Locale.US, arg[i], identifier))
            }
        }
        sb.append(seen[allowed.size])
        return sb.toString()
    }

    @Throws(IOException::class)
    fun encode(obj: Any, bos: ByteArrayOutputStream?) {
        val encoders = this.store as HashMap<*, *>
        val context = wj.g_2(bos, encoders, this.extra as HashMap<*, *>, this.aux as tj.d_2)
        // The lookup uses the exact runtime class, so a subclass without its own entry throws even
        // if its parent has an encoder.
        val handle = encoders.get(obj.javaClass) as tj.d_2?
        if (handle == null) {
            throw tj.b_2("No encoder for " + obj.javaClass.toString())
        }
        handle.a(obj, context)
    }

    /**
     * Once the list holds 1000 or more events, removeEvents(1) trims it before the add. The size
     * check and the add each take their own lock.
     */
    fun addEvent(e: SessionEvent) {
        val eventsForUser = this.extra as ArrayList<SessionEvent>
        val rwLock = this.aux as ReentrantReadWriteLock
        val lock = rwLock.readLock()
        lock.lock()
        val eventsCount: Int
        eventsCount = try {
            eventsForUser.size
        } finally {
            lock.unlock()
        }
        if (eventsCount >= 1000) {
            this.removeEvents(1)
        }
        val lock2 = rwLock.writeLock()
        lock2.lock()
        try {
            eventsForUser.add(e)
        } finally {
            lock2.unlock()
        }
    }

    /**
     * The list returned by kp.m_2.q1 is read under the read lock, and the removal count is worked
     * out from it without holding any lock. kp.r_2.E0 is then called that many times under the
     * write lock.
     */
    fun removeEvents(checkpoints: Int) {
        val events = this.extra as ArrayList<SessionEvent>
        val rwLock = this.aux as ReentrantReadWriteLock
        val lock = rwLock.readLock()
        lock.lock()
        val eventsCopy: List<SessionEvent>
        eventsCopy = try {
            kp.m_2.q1(events)
        } finally {
            lock.unlock()
        }
        // The count is capped at the list size. For example, with checkpoints 1 and event types
        // [2,0,2], the first part [2] is marked at 0 and the rest [0,2] at 1, so number becomes 2.
        var number = checkpoints.coerceAtMost(eventsCopy.size)
        val checkpointsForUser = eventsCopy.subList(0, number)
        val secondSubList = eventsCopy.subList(number, eventsCopy.size)
        val index = Companion.indexOfFirstMarked(checkpointsForUser)
        val secondIndex = Companion.indexOfFirstMarked(secondSubList)
        // When both parts hold a marked event, also remove up to the next marked one.
        if (index >= 0 && secondIndex >= 0) {
            number += secondIndex
        }
        val lock2 = rwLock.writeLock()
        lock2.lock()
        try {
            for (i in 0 until number) {
                kp.r_2.E0(events)
            }
        } finally {
            lock2.unlock()
        }
    }

    /**
     * Each call builds a new ve.p_2 from fresh ub.e_2(12) and nk.b_2 objects, plus the current
     * values of the three providers in the slots.
     */
    override fun get(): Any {
        val config = ub.e_2(12)
        val callback = nk.b_2()
        val settings = (this.store as af.c_2).get() as af.d_2
        val account = (this.extra as mj.c_2).get() as bf.j_2
        val taskHolder = (this.aux as gk.q_2).get() as gk.q_2
        return ve.p_2(config, callback, settings, account, taskHolder)
    }

    /**
     * Any exception from getChangedAt or run is reported and printed but not rethrown, so
     * runAllJobs goes on to the next job.
     */
    suspend fun runJob(importJob: ImportJob) {
        val synchronizer = this.store as HealthConnectSync
        if (!synchronizer.isActive(importJob)) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "Job " + importJob.id + " is not active")
            return
        }
        // A failed permission query leaves the job as it is until the next sync.
        val granted = synchronizer.queryPermissions(importJob) ?: return
        if (!granted) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "Permissions for job " + importJob.id + " are not granted")
            synchronizer.setActive(importJob, false)
            return
        }
        try {
            val changedAt = synchronizer.getChangedAt(importJob)
            Log.d(FeatureTag.HEALTH_CONNECT.label, "Executing sync job " + importJob.id + " startSyncDate: " + changedAt)
            importJob.run(this.extra as HealthConnectClient, this.aux as User, changedAt)
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
            e.printStackTrace()
        }
    }

    /**
     * Only ImportJob entries are kept, and they run one after another. onSyncFinished is called
     * with the stored user even when no jobs were found.
     */
    suspend fun runAllJobs(manual: Boolean) {
        val jobs = ArrayList<ImportJob>()
        for (job in HealthConnectSync.jobs as Iterable<*>) {
            if (job is ImportJob) {
                jobs.add(job)
            }
        }
        Log.d(FeatureTag.HEALTH_CONNECT.label, "Found " + jobs.size + " sync jobs")
        for (job in jobs) {
            runJob(job)
        }
        AppTaskHandler.getInstance().onSyncFinished(this.aux as User?, manual)
    }

    /**
     * The controller is only told about codecs that were actually in the set.
     */
    fun removeMediaCodec(codec: MediaCodec) {
        if ((this.store as HashSet<MediaCodec>).remove(codec)) {
            val controller = this.aux as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    /**
     * The old controller is closed before the new one is created. Every known codec is then
     * offered to the new controller, and any it rejects leaves the set, so the set matches the
     * controller.
     */
    fun setAudioSessionId(audioSessionId: Int) {
        val prev = this.aux as LoudnessCodecController?
        if (prev != null) {
            prev.close()
            this.aux = null
        }
        val controller = LoudnessCodecController.create(
            audioSessionId, oi.p_2.INSTANCE, x7.h_2(this)
        )
        this.aux = controller
        // Drop codecs the new controller does not accept.
        val it = (this.store as HashSet<MediaCodec>).iterator()
        while (it.hasNext()) {
            val result = controller.addMediaCodec(it.next())
            if (!result) {
                it.remove()
            }
        }
    }

    /**
     * A null name fails here rather than in build.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.aux = backendName
    }

    /**
     * Only non-null parts are printed, so a request with just a uri reads "NavDeepLinkRequest{
     * uri=... }".
     */
    override fun toString(): String {
        return when (this.kind) {
            8 -> {
                val mimetype = this.extra as String?
                val action = this.aux as String?
                val uri = this.store as Uri?
                val sb = StringBuilder("NavDeepLinkRequest{")
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                if (mimetype != null) {
                    sb.append(" mimetype=")
                    sb.append(mimetype)
                }
                sb.append(" }")
                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun indexOfFirstMarked(checkpointsForUser: List<SessionEvent>): Int {
            // -1 means no event in the list has type 2.
            var index = -1
            for (i in checkpointsForUser.indices) {
                if (checkpointsForUser[i].type == 2) {
                    index = i
                    break
                }
            }
            return index
        }
    }
}
