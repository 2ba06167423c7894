/*
 * Bundles many unrelated helpers into one class: each constructor picks a kind number and fills
 * the three untyped slots owner, state and target, plus the done flag. Each method works only on
 * the kinds whose constructor stored the types it casts to. A call on any other kind fails with a
 * ClassCastException. The kinds include cache editors that write entry files under the cache's
 * lock, a training timer that re-posts itself every second, an install-referrer lookup that opens
 * onboarding once, a restore-purchase callback, the Firebase Messaging auto-init lookup, a cached
 * string preference and a Glide registry builder. Each kind reuses done in its own way: as a
 * one-shot guard, a closed flag, a running flag or a caller option.
 */
package app.ops

import account.AccountSync
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.preference.PreferenceManager
import android.util.Log
import android.util.SparseArray
import billing.SubscriptionState
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import events.EventBus
import host.ActivityHost
import i8.q_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import launch.LaunchCallback
import logging.LogTag
import paywall.PaywallController
import plan.TrainingPlan
import referrer.ReferrerState
import runnables.BoundRunnable
import session.UserSession
import tasks.TaskCancellation
import training.TimerUpdate
import app.training2.TrainingRepository
import app.headers.TrainingDayIdentifier
import ui.Toasts
import work.Task
import okio.Path
import okio.Sink
import okio.Timeout

// One class serving several roles; [kind] tells which constructor built it.
class SessionHelper : ud.f_2, q_2, ReceiveCustomerInfoCallback, requests.ParsedResponse {

    /**
     * Set by the constructor and not changed afterwards. The Int constructor stores its argument
     * as is. Only finish reads it; other methods cast the slots directly.
     */
    @JvmField
    val kind: Int;
    /**
     * Main collaborator of each kind, for example the launch callback (5), the preference key
     * (15), the cache entry (0, 9, 17), the delegate (7) or the restore message text (18).
     */
    @JvmField
    val owner: Any?;
    /**
     * Per-kind working value: preferences (5), the cached string (15), written-slot flags (0, 9,
     * 17), the Handler for timer ticks (12), the lock object (2) or the loaded auto-init flag (8).
     */
    @JvmField
    var state: Any? = null;
    /**
     * Per-kind partner object: the owning cache for editors, the training plan while the timer
     * runs (12), the current job (2), the referrer client (5), the FirebaseMessaging instance (8)
     * or the completion lambda (18).
     */
    @JvmField
    var target: Any? = null;
    /**
     * Its meaning depends on the kind: closed editor (0, 9), timer running (12), one-shot guards
     * for onboarding (5), auto-init lookup (8) and preference load (15), recursion guard (3),
     * silent mode (18) and intermediate response (16). For kind 7 it records whether any output of
     * a type other than 3 was requested.
     */
    @JvmField
    var done: Boolean = false;

    /**
     * Kind 5 keeps the callback whose host activity launchOnboarding finishes, the default
     * preferences, and a referrer client bound to the application context rather than to the
     * passed context.
     */
    constructor(context: Context, callback: LaunchCallback) {
        kind = 5;
        owner = callback;
        val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.state = sharedPrefs;
        val referrerClient = of.m_2();
        referrerClient.x = 0;
        referrerClient.y = context.getApplicationContext();
        this.target = referrerClient
    }

    /**
     * Kind 15 only records the store and key; nothing is read until load is first called.
     */
    constructor(store: og.z0, key: String) {
        kind = 15;
        this.target = store
        tf.x_2.d(key)
        this.owner = key
    }

    /**
     * Any number other than 10 gets the object-plus-two-lists setup with done already true. 10
     * gets two 16-float arrays, the size of a 4x4 matrix.
     */
    constructor(x: Int) {
        kind = x;
        when (x) {
            10 -> {
                owner = FloatArray(16);
                state = FloatArray(16);
                target = bi.o_2(6, 0.toByte());
            }
            else -> {
                this.owner = Any();
                this.state = ArrayList<Any>();
                this.target = ArrayList<Any>();
                this.done = true
            }
        }
    }

    /**
     * Handler() binds to the calling thread's looper, so the ticks that tickTimer posts run on
     * that thread. The constructing thread must therefore have a looper.
     */
    constructor(trainingRepository: TrainingRepository) {
        this.kind = 12;
        this.owner = trainingRepository;
        this.state = android.os.Handler()
    }

    /**
     * Kind 13 puts one clock-built object for the first looper into target. It wraps one for the
     * second looper, together with this helper and the listener, into state.
     */
    constructor(context: Context, looper: Looper, looper2: Looper, listener: q7.r_2, clock: m7.b0_2) {
        kind = 13;
        this.owner = context.applicationContext
        this.target = clock.a(looper, null)
        this.state = k7.a_2(this, clock.a(looper2, null), listener)
    }

    /**
     * Success form of kind 16: the result goes in owner and the callback in state, and the error
     * stays null.
     */
    constructor(value: Any?, callback: sc.b_2) {
        kind = 16;
        done = false;
        this.owner = value
        this.state = callback
        this.target = null
    }

    /**
     * Failure form of kind 16: only the error is stored, and the result and cache entry stay null.
     */
    constructor(source: sc.p_2) {
        kind = 16;
        done = false;
        this.owner = null
        this.state = null
        this.target = source
    }

    /**
     * Kind 2 keeps the task that goes into the cancellation cause, the flag awaitAndCheck reads,
     * and a fresh lock object shared by resetIfMatches and awaitAndCheck.
     */
    constructor(task: Task, b: Boolean) {
        kind = 2;
        this.owner = task
        this.done = b
        this.state = uq.e_2.a()
    }

    /**
     * Kind 3 stores the three arguments that get passes on unchanged each time it builds the
     * registry.
     */
    constructor(glide: com.bumptech.glide.b_2, modules: List<*>, module: com.google.android.gms.internal.play_billing.v1_2) {
        kind = 3;
        this.owner = glide
        this.state = modules
        this.target = module
    }

    /**
     * Kind 7 wraps a delegate and keeps a per-id table of outputs that u fills lazily.
     */
    constructor(delegate: q_2, factory: f9.j_2) {
        kind = 7;
        this.owner = delegate
        this.state = factory
        this.target = SparseArray<f9.n_2>()
    }

    constructor(source: pf.j_2, value: nd.n_2) {
        kind = 14;
        this.target = ic.f_2(1, this)
        this.state = source
        this.owner = value
    }

    /**
     * Kind 18 resolves the restore-purchase text once, at construction. silent suppresses the
     * toasts and the subscribed-flag reset on error, and onDone runs after every outcome.
     */
    constructor(controller: PaywallController, silent: Boolean, onDone: () -> Unit) {
        kind = 18;
        this.state = controller
        this.done = silent
        this.target = onDone
        val string = controller.context.getString(R.string.aboRestorePurchase)
        this.owner = string
    }

    /**
     * The key store holds 8192 when largeLimit is true, otherwise 1024. The mark starts false and
     * the pending-runnable slot starts empty.
     */
    constructor(metadata: mj.c_2, largeLimit: Boolean) {
        kind = 11;
        this.target = metadata
        this.state = AtomicReference<Any?>(null)
        this.done = largeLimit
        val keys = ij.e_2(if (largeLimit) 8192 else 1024)
        this.owner = AtomicMarkableReference(keys, false)
    }

    constructor(first: c0.m0_2, second: r2.n1_2, third: c0.u1_2) {
        kind = 1;
        this.owner = first
        this.state = second
        this.target = third
        this.done = true
    }

    /**
     * Kind 0 editor gets two written flags, one per entry slot, which getEntry sets.
     */
    constructor(cache: bc.g_2, entry: bc.c_2) {
        kind = 0;
        this.target = cache
        this.owner = entry
        this.state = BooleanArray(2)
    }

    /**
     * state stays null and done false, so the auto-init flag is first looked up on the first call
     * to isAutoInitEnabled.
     */
    constructor(messaging: FirebaseMessaging, subscriber: xj.c_2) {
        kind = 8;
        this.target = messaging
        this.owner = subscriber
    }

    constructor(cache: uc.d_2, entry: uc.b_2) {
        kind = 17;
        this.target = cache
        this.owner = entry
        // No flag array is created when the entry's e is set; otherwise there is one flag per
        // slot, sized by the cache's D. getFile checks e before touching the array.
        this.state = if (entry.e) null else BooleanArray(cache.D)
    }

    constructor(cache: gr.g_2, entry: gr.d_2) {
        kind = 9;
        this.target = cache
        this.owner = entry
        // Same rule with two slots; openSink checks e before writing a flag.
        this.state = if (entry.e) null else BooleanArray(2)
    }

    constructor(context: Context?, listener: d8.r_2, b: Boolean?) {
        kind = 4;
        val audioManager: AudioManager? = context?.let { k7.f_2.K(it) }

        // The spatializer is watched only when an AudioManager is obtained and b is null or false;
        // otherwise every slot stays empty and done is false.
        if (audioManager != null && (b == null || !b)) {
            val audioManagerSpatializer: Spatializer = audioManager.getSpatializer()
            this.owner = audioManagerSpatializer
            // Records whether immersive audio was available at construction time, that is, whether
            // the level was not zero.
            done = audioManagerSpatializer.getImmersiveAudioLevel() != 0
            val stateListener = d8.m_2(listener)
            this.target = stateListener
            // The !! throws when the constructing thread has no looper. The wrapper around this
            // handler is the executor on which state-change callbacks arrive.
            val mainThreadHandler = Handler(Looper.myLooper()!!)
            this.state = mainThreadHandler
            audioManagerSpatializer.addOnSpatializerStateChangedListener(j3.c0_2(1, mainThreadHandler), stateListener)
        } else {
            this.owner = null
            this.done = false
            this.state = null
            this.target = null
        }
    }


    companion object {
        // Keeps only the rotation about the y axis.
        @JvmStatic
        fun buildRotationMatrix(R: FloatArray, gravityVector: FloatArray) {
            // Starts from identity and fills only the four entries of a rotation about y. They
            // come from entries 8 and 10 of the input 4x4 column-major matrix, normalized by their
            // length; both arrays need 16 entries. Example: entry 8 = 3 and entry 10 = 4 give norm
            // 5, R[0] = R[10] = 0.8, R[2] = 0.6 and R[8] = -0.6. When both entries are zero the
            // norm is zero and the results are not finite.
            Matrix.setIdentityM(R, 0)
            val z = gravityVector[10]
            val x = gravityVector[8]
            val norm = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            val cos = gravityVector[10] / norm
            R[0] = cos
            val sin = gravityVector[8]
            R[2] = sin / norm
            R[8] = -sin / norm
            R[10] = cos
        }
    }

    /** Kind 5: the default preferences, under the name the start navigation reads. */
    val preferences: Any? get() = state

    /** Kind 5: the install-referrer client. */
    val referrerClient: Any? get() = target

    /** Kind 5: the end of the referrer lookup, under the start navigation's name (see launchOnboarding). */
    fun complete(result: referrer.ReferrerState, referrer: String?) = launchOnboarding(result, referrer)

    /** Kind 16, the parsed answer of a request: the result, or the error, and the entry to cache. */
    override fun getResult(): Any? = owner

    /**
     * The cast is applied to whatever the success constructor stored in state; the failure form
     * has null here.
     */
    override fun getCacheEntry(): app.requests.CacheEntry? = state as app.requests.CacheEntry?

    override fun getError(): http.RequestFailure? = target as http.RequestFailure?

    override fun isIntermediate(): Boolean = done

    /**
     * Lets a consumer change the intermediate mark after construction; both constructors start it
     * false.
     */
    override fun setIntermediate(intermediate: Boolean) {
        done = intermediate
    }

    // Cached string preference stored under the key in [owner].
    fun save(value: String?) {
        // Updates the cached copy as well as the store, so once load has run, later loads return
        // this value instead of reading the store again.
        val editor = (target as og.z0).D().edit()
        editor.putString(owner as String, value)
        editor.apply()
        state = value
    }

    /**
     * Closes the editor without committing. Kind 9 does this here under the cache lock, and any
     * other kind is handed to the uc cache's static a with false. On kind 9 a second call throws.
     * The cache is told only while the entry still names this editor; a replaced editor just marks
     * itself closed.
     */
    @Throws(IOException::class)
    fun finish() {
        when (kind) {
            9 -> {
                val cache = target as gr.g_2
                synchronized(cache) {
                    if (done) {
                        throw IllegalStateException("Check failed.")
                    }
                    if ((owner as gr.d_2).g == this) {
                        cache.b(this, false)
                    }
                    done = true
                }
            }
            else -> uc.d_2.a(target as uc.d_2, this, false)
        }
    }

    /**
     * Same steps as finish for kind 9, but passes true to the cache.
     */
    fun commit() {
        val cache = target as gr.g_2
        synchronized(cache) {
            if (done) {
                throw IllegalStateException("Check failed.")
            }
            if ((owner as gr.d_2).g == this) {
                cache.b(this, true)
            }
            done = true
        }
    }

    /**
     * Kind 0 counterpart of commit and finish combined: success is passed to the cache's static a,
     * and any call after the editor is closed throws.
     */
    fun apply(success: Boolean) {
        val cache = target as bc.g_2
        synchronized(cache) {
            if (done) {
                throw IllegalStateException("editor is closed")
            }
            if ((owner as bc.c_2).g == this) {
                bc.g_2.a(cache, this, success)
            }
            done = true
        }
    }

    /**
     * Runs without taking the cache lock and never sets done. It acts only while this is still the
     * entry's editor: when the cache's G is set, the cache is told at once with false; otherwise
     * the entry's f is set instead.
     */
    fun abortEdit() {
        val entry = owner as gr.d_2
        if (entry.g == this) {
            val cache = target as gr.g_2
            if (cache.G) {
                cache.b(this, false)
                return
            }
            entry.f = true
        }
    }

    /**
     * i must be 0 or 1, the size of the flag array. Setting the flag records that slot i was
     * handed out for writing before its path is returned.
     */
    fun getEntry(i: Int): Path {
        val cache = target as bc.g_2
        synchronized(cache) {
            if (done) {
                throw IllegalStateException("editor is closed")
            }
            (state as BooleanArray)[i] = true
            val file = (owner as bc.c_2).d[i] as Path
            val fileSystem: bc.e_2 = cache.M
            if (!fileSystem.f(file)) {
                oc.j_2.a(fileSystem.k(file))
            }
            return file
        }
    }

    /**
     * Kind 17 throws unless this is still the entry's editor and uses only slot 0. The flag is set
     * only when the entry's e is false, matching the constructor that leaves the array null
     * otherwise. The cache's x is created first so the caller can write the file.
     */
    fun getFile(): File {
        synchronized(target as uc.d_2) {
            val entry = owner as uc.b_2
            if (entry.f !== this) {
                throw IllegalStateException()
            }
            if (!entry.e) {
                (state as BooleanArray)[0] = true
            }
            val file = entry.d[0]
            (target as uc.d_2).x.mkdirs()
            return file
        }
    }

    /**
     * Kind 3 holds done true only while the registry is being built, so a call made from inside
     * that build throws. Later separate calls build again because the finally clears done.
     */
    override fun get(): Any? {
        if (done) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        // The finally always closes this section, even when the build throws.
        Trace.beginSection(com.google.android.gms.internal.measurement.j4_2.X("Glide registry"))
        done = true
        try {
            return com.bumptech.glide.c_2.j(
                owner as com.bumptech.glide.b_2,
                state as List<*>,
                target as com.google.android.gms.internal.play_billing.v1_2
            )
        } finally {
            done = false
            Trace.endSection()
        }
    }

    /**
     * Asks the current plan for the day of TrainingRepository.currentDate(). With no plan, or when
     * the lookup throws, it reports the exception and returns null, so the timer treats failures
     * the same as no day.
     */
    fun getTrainingDay(): TrainingDay? {
        try {
            val trainingPlan = this.target as TrainingPlan?
            if (trainingPlan != null) {
                return trainingPlan.getTrainingDay(TrainingRepository.currentDate())
            }
            return null
        } catch (ex: Exception) {
            cj.c_2.a().c(ex)
            ex.printStackTrace()
            return null
        }
    }

    fun onInstallReferrerRead(response: n2.w_2) {
        // The !! throws when the bundle has no install_referrer; onSetupFinished catches this and
        // falls back to UNAVAILABLE.
        val installReferrer: String = (response.y as Bundle).getString("install_referrer")!!

        // The match is case-sensitive: utm_source=webfunnel&utm_medium=x gives
        // CAME_FROM_WEBFUNNEL, while utm_source=WebFunnel gives OTHER.
        val isWebfunnel = installReferrer.contains("utm_source=webfunnel", false)
        Log.d(
            LogTag.MFC_REFERRER.getLabel(),
            "Referrer client returned URL=$installReferrer isWebfunnel=$isWebfunnel"
        )

        launchOnboarding(
            if (isWebfunnel) {
                ReferrerState.CAME_FROM_WEBFUNNEL
            } else {
                ReferrerState.OTHER
            },
            installReferrer
        )
    }

    /**
     * Runs its body only once per instance. When no explicit flag is found, state stays null,
     * which makes isAutoInitEnabled fall back, and a c9.o_2 handler is registered on the owner.
     */
    @Synchronized
    fun ensureAutoInitState() {
        if (done) {
            return
        }

        state = readAutoInitFlag()
        if (state == null) {
            val handler = c9.o_2(27)
            val eventBus = owner as aj.o_2
            eventBus.a(eventBus.c, handler)
        }
        done = true
    }
    
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureAutoInitState()
        // An explicit flag from the preferences or the manifest wins; only when neither exists is
        // the messaging app's h() consulted.
        return state as Boolean? ?: (this.target as FirebaseMessaging).a_3.h()
    }

    /**
     * Kind 9 returns tr.f_2() instead of a file sink in two cases: this is no longer the entry's
     * editor, or the file cannot be opened even after its parent directories are created. The
     * stream truncates any existing file. The returned bc.h_2 wraps the stream together with an
     * object holding the cache and this editor.
     */
    fun openSink(index: Int): Sink {
        val cache = this.target as gr.g_2
        synchronized(cache) {
            if (done) {
                throw IllegalStateException("Check failed.")
            }
            val entry = owner as gr.d_2
            if (entry.g == this) {
                if (!entry.e) {
                    val written = state as BooleanArray?
                    written!![index] = true
                }
                val file = entry.d[index] as File
                val sink: tr.c_2
                try {
                    sink = try {
                        tr.c_2(1, FileOutputStream(file, false), Timeout())
                    } catch (e: FileNotFoundException) {
                        // The first failure is treated as a missing parent directory: create it
                        // and retry once. A second failure reaches the outer catch.
                        file.parentFile.mkdirs()
                        tr.c_2(1, FileOutputStream(file, false), Timeout())
                    }
                } catch (e: FileNotFoundException) {
                    return tr.f_2()
                }
                return bc.h_2(sink, a2.r_2(6, cache, this))
            }
            return tr.f_2()
        }
    }

    /**
     * Clears the stored job only when it is the same instance as job, so a caller cannot drop a
     * newer job that replaced its own. b and a(null) on the lock bracket the check, and the
     * release sits in finally.
     */
    suspend fun resetIfMatches(job: kq.b1_2) {
        val mutex = state as uq.d_2
        mutex.b()
        try {
            if (job === target as kq.b1_2?) target = null
        } finally {
            mutex.a(null)
        }
    }

    /**
     * Forwarded unchanged to the delegate.
     */
    override fun n(value: i8.c0_2) {
        (owner as q_2).n(value)
    }

    /**
     * Code 0 reads the referrer from the client. Any other code, or any exception while reading
     * (including a missing referrer string), ends in launchOnboarding with UNAVAILABLE and no
     * referrer.
     */
    fun onSetupFinished(i: Int) {
        Log.d(LogTag.MFC_REFERRER.getLabel(), "Referrer client setup finished, code $i")
        try {
            if (i == 0) {
                onInstallReferrerRead((target as of.m_2).a())
                return
            }
            launchOnboarding(ReferrerState.UNAVAILABLE, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            launchOnboarding(ReferrerState.UNAVAILABLE, null)
        }
    }

    /**
     * Kind 18 builds the toast text from the restore message, the error-code label and the numeric
     * code. Codes in PaywallController.severeErrorCodes are reported as severe and trigger an
     * account sync, but only for users with a non-empty email. onDone runs in every case, before
     * the subscribed flag is cleared for calls that are not silent.
     */
    override fun onError(error: PurchasesError) {
        val controller = state as PaywallController
        val silent = done
        if (!silent) {
            val context = controller.context
            Toasts.make(
                context,
                (owner as String) + context.getString(R.string.aboPurchaseErrorCode) + error.code,
                1,
                null,
                1
            ).show()
        }
        if (PaywallController.severeErrorCodes.contains(error.code)) {
            UiHelper.i("AppJourney  Verlauf Purchase onRestorePurchaseClicked SEVERE purchasesError! =$error")
            cj.c_2.a().c(Exception("SEVERE onRestorePurchaseClicked purchasesError"))
            val email: String? = (UserSession.getInstance().user as User).getEmail()
            if (email != null && email.length > 0) {
                AccountSync.sync(null)
            }
        } else {
            UiHelper.i("AppJourney Verlauf Purchase onRestorePurchaseClicked purchasesError! =$error")
            cj.c_2.a().c(Exception("onRestorePurchaseClicked purchasesError"))
        }
        (target as () -> Unit)()
        if (!silent) {
            Analytics.setFlag(PaywallController.subscribedFlag(), false)
        }
    }

    /**
     * Subscription state is updated from customerInfo before isSubscribed is read, so the check
     * reflects this response. Subscribed users get the analytics flag and the onboarding quest
     * mark set, and controller.onRestored runs. Otherwise both are cleared and, unless silent, the
     * restore message is shown. onDone runs last in both branches.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        val controller = state as PaywallController
        val message = owner as String
        val silent = done
        val entitlements: EntitlementInfos = customerInfo.entitlements
        UiHelper.i(
            "AppJourney Purchase Verlauf onRestorePurchaseClicked onReceived!" + customerInfo + " customerInfo="
                    + entitlements
        )
        SubscriptionState.update(customerInfo)
        val user = UserSession.getInstance().user as User
        if (SubscriptionState.isSubscribed()) {
            Analytics.setFlag(PaywallController.subscribedFlag(), true)
            user.getMiscData().getOnboardingQuests().maybeAlreadySubscribed = true
            (controller.onRestored as () -> Unit)()
        } else {
            Analytics.setFlag(PaywallController.subscribedFlag(), false)
            user.getMiscData().getOnboardingQuests().maybeAlreadySubscribed = false
            if (!silent) {
                Toasts.make(controller.context, message, 2, null, 1).show()
            }
        }
        (target as () -> Unit)()
    }

    /**
     * Checks in order: the auto_init key in the messaging preferences, then the manifest meta-data
     * firebase_messaging_auto_init_enabled, else null. A missing package is swallowed and also
     * gives null.
     */
    fun readAutoInitFlag(): Boolean? {
        val firebaseApp = (this.target as FirebaseMessaging).a_3
        firebaseApp.a()
        val app: Context = firebaseApp.a
        val preferences = app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val pm: PackageManager? = app.packageManager
            if (pm != null) {
                val appInfo = pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                if (appInfo != null) {
                    val metaData = appInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return appInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e1: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Runs at most once per instance; both onSetupFinished and complete lead here, and later calls
     * return at once. It clears the task and starts onboarding, adds Login on top for a webfunnel
     * referrer, then finishes the launching activity.
     */
    fun launchOnboarding(referrerState: ReferrerState, referrer: String?) {
        if (done) {
            return
        }
        done = true
        val activity: Activity = (((owner as LaunchCallback).host as ActivityHost).activity as Activity)
        val onBoarding = Intent(activity, OnBoardingWelcomeScreen::class.java)
        onBoarding.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(onBoarding)

        if (referrerState === ReferrerState.CAME_FROM_WEBFUNNEL) {
            val intent = Intent(activity, Login::class.java)
            activity.startActivity(intent)
        }
        activity.finish()

        // NOT_FIRST_LAUNCH skips the referrer analytics event; every other state logs it, with a
        // null referrer for UNAVAILABLE.
        if (referrerState === ReferrerState.NOT_FIRST_LAUNCH) {
            return
        }

        val referrerStateValue = referrerState.getId()
        val trackingAttributes = HashMap<String, String?>()
        trackingAttributes["referrer_state"] = referrerStateValue
        trackingAttributes["referrer"] = referrer

        Analytics.logEvent("received_referrer_data", trackingAttributes)
    }

    /**
     * Kind 7 forwards to the delegate first. Once u has seen any track type other than 3, it then
     * sets i on every wrapped output.
     */
    override fun r() {
        val outputs = target as SparseArray<*>
        (owner as q_2).r()
        if (done) {
            for (i in 0 until outputs.size()) {
                (outputs.valueAt(i) as f9.n_2).i = true
            }
        }
    }

    /**
     * Does nothing unless done is set; otherwise it posts BoundRunnable(2, this) through target's
     * c and clears done, so repeated calls post only once.
     */
    fun unregister() {
        val handler = target as m7.d0_2
        if (!done) {
            return
        }
        handler.c(BoundRunnable(2, this))
        done = false
    }

    /**
     * Kind 11. Under this object's lock, b on the key store decides success, and a false result
     * returns false with nothing changed. On success the reference is marked. A runnable is handed
     * to A's b.a only when the pending slot in state is empty; if one is already pending, true is
     * returned without a second hand-off. The loop repeats only when the slot reads empty after a
     * failed compareAndSet.
     */
    fun compareAndSetPair(expectedReference: String?, newReference: String?): Boolean {
        synchronized(this) {
            if (!((owner as AtomicMarkableReference<*>).reference as ij.e_2).b(expectedReference, newReference)) {
                return false
            }
            val currentState = owner as AtomicMarkableReference<ij.e_2>
            currentState.set(currentState.reference, true)
        }
        val runnable = androidx.lifecycle.k0_2(26, this)
        val currentRunnable = state as AtomicReference<Any?>
        do {
            if (currentRunnable.compareAndSet(null, runnable)) {
                ((target as mj.c_2).A as hj.e_2).b.a(runnable)
                return true
            }
        } while (currentRunnable.get() == null)
        return true
    }

    /**
     * Kind 7 creates type 3 outputs once per id and reuses them, each wrapping the delegate's
     * output with the factory. Any other type goes straight to the delegate and sets done for r.
     * Example: u(0, 3) twice returns one wrapper, then u(1, 2) sets done.
     */
    override fun u(id: Int, type: Int): i8.j0_2 {
        val outputs = target as SparseArray<f9.n_2>
        val delegate = owner as q_2
        if (type != 3) {
            done = true
            return delegate.u(id, type)
        }
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val output = f9.n_2(delegate.u(id, type), state as f9.j_2)
        outputs.put(id, output)
        return output
    }

    /**
     * Kind 12 back-dates the day's last start by the tracked seconds, so the difference tickTimer
     * computes continues from the tracked total. Example: with the test date at 10:00:00 and 90
     * tracked seconds, the start becomes 09:58:30 and the first tick reports 90. A null test date
     * throws after done is set and before any tick.
     */
    fun startTimer(trainingPlan: TrainingPlan) {
        Log.d(LogTag.TRAINING_TIMER.getLabel(), "startTimer")
        this.target = trainingPlan
        this.done = true

        val td: TrainingDay? = getTrainingDay()
        if (td != null) {
            val finDate: Date? = (UserSession.getInstance().user as User).getTestValues().getDate()
            val secsTimePassed: Int = td.getTrackedTrainingTime()

            // Subtract tracked time to get correct startTime, so ChronoUnit.SECONDS will measure
            // time correctly.
            if (finDate == null) {
                throw IllegalArgumentException("Date cannot be null")
            }
            val startMilliseconds = finDate.getTime() - TimeUnit.SECONDS.toMillis(secsTimePassed.toLong())
            td.setLastStartDate(Date(startMilliseconds))
        }
        tickTimer()
    }

    /** The training timer (kind 12) under the names its callers use: CoreAct resumes a running day, finishing a day stops it. */
    fun post(day: TrainingDayIdentifier) = startTimer(object : TrainingPlan {
        // The date argument is ignored; the day is resolved again from the current train data on
        // each lookup.
        override fun getTrainingDay(date: Date): TrainingDay? = day.resolveDay(TrainingRepository.getTrainData())
    })

    fun reset() = stopTimer()

    /**
     * Clearing done makes the next scheduled tick exit instead of posting itself again. The update
     * with false and -1 tells listeners that the timer stopped.
     */
    fun stopTimer() {
        Log.d(LogTag.TRAINING_TIMER.getLabel(), "stopTimer")
        done = false
        (TrainingRepository.timer.updates as EventBus).post(Unit, TimerUpdate(false, -1))
    }

    // Loop updating one-second intervals
    fun tickTimer() {
        // Continues only while done is set and a day is found. Each pass stores the seconds
        // between the day's last start and the test date, posts them, and schedules itself again
        // in 1000 ms on the kind-12 Handler. Missing dates are reported and counted as 0 seconds.
        // A null day or a cleared done ends the loop without posting.
        if (done && getTrainingDay() != null) {
            val td: TrainingDay? = getTrainingDay()
            if (td != null) {
                val finDate: Date? = (UserSession.getInstance().user as User).getTestValues().getDate()
                val startDate: Date? = td.getLastStartDate()
                val timeDiffSecs: Int

                if (finDate != null && startDate != null) {
                    timeDiffSecs = ChronoUnit.SECONDS.between(startDate.toInstant(), finDate.toInstant()).toInt()
                } else {
                    val errorMessage: String =
                        "getSecsBetween: finDate=$finDate, startDate=$startDate"
                    Log.w(LogTag.TD_TIMER.getLabel(), errorMessage)
                    cj.c_2.a().c(IllegalArgumentException(errorMessage))
                    timeDiffSecs = 0
                }

                td.setTrackedTrainingTime(timeDiffSecs)
                (TrainingRepository.timer.updates as EventBus).post(Unit, TimerUpdate(true, timeDiffSecs))
                Log.d(LogTag.TRAINING_TIMER.getLabel(), "updateTrainingDayTime timeDiffSecs=$timeDiffSecs")
            }
            (state as android.os.Handler).postDelayed(BoundRunnable(1, this), 1000L)
            return
        }
        Log.d(LogTag.TRAINING_TIMER.getLabel(), "tickTimer -> exit")
    }

    // Cancels and joins the running job unless it is still active and may continue, then stores the new one.
    suspend fun awaitAndCheck(job: kq.b1_2): Boolean {
        val mutex = state as uq.d_2
        mutex.b()
        try {
            val current = target as kq.b1_2?
            if (current != null && current.a() && !done) {
                return false
            }
            current?.b(TaskCancellation(owner as Task))
            current?.C()
            target = job
            return true
        } finally {
            mutex.a(null)
        }
    }

    /**
     * Reads the store once and caches the result, including null, in state. Later calls are served
     * from that cache, which save also updates.
     */
    fun load(): String? {
        if (!done) {
            done = true
            val store = target as og.z0
            state = store.D().getString(owner as String, null)
        }
        return state as String?
    }

}
