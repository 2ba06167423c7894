/*
 * Implements many small callback and strategy interfaces in one class: the constructor's `kind`
 * picks which role an instance plays, and the untyped `subject` holds the state for that role.
 * Each method casts `subject` to the type its role needs, so an instance must be built with the
 * matching kind and subject, or the cast throws ClassCastException. The roles include a
 * consent-status map, fling-curve physics, list child offsets, profile-install result logging,
 * purchase customer-info handling, analytics event routing, a pooled-entry deque, a counter flow
 * and settings parsing. Shared app state is reached through singletons such as `AppTaskHandler`,
 * `TrainingRepository` and `ConfigHolder`.
 */
package app.dispatch3

import android.app.Activity
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import app.data.misc.MixedTaskHolder
import app.data.misc.NavigationHelper
import app.food.HttpStatusLine
import app.headers.ExerciseIdentifier
import app.headers.TrainingDayIdentifier
import app.onboarding2.TaskHolder
import app.settings.ui.ProfileMenuClickListener
import app.settings.ui.SettingsOverviewFragment
import app.training2.PauseTimerState
import app.training2.TrainingRepository
import app.ui3.ChangeTrackingCollector

import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.gms.internal.measurement.z0
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

import crashreport.ErrorReporter

import compose.StateFactory

import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper

import curves.CurveModel
import app.core.AppTaskHandler
import threads.NamedThreadFactory

import charts.ValueFormatter

import tokens.TokenIterator
import tokens.TokenSource

import entries.EntryMover

import app.purchases.Entitlement
import app.purchases.RevenueCatFacade

import layout.MarginParams
import layout.OffsetProvider

import config.ConfigHolder

import loading.FlowCallback
import loading.ImmediateIntState

import analytics.json.FeatureTag

import flows.DataFlows
import kotlinx.coroutines.flow.MutableStateFlow

import measurement.AnalyticsManager
import measurement.AnalyticsService
import measurement.ConsentStatus
import measurement.ConsentType
import measurement.EventLogger
import measurement.LegacySettingsTransform
import measurement.LogEventTask
import measurement.MeasurementLogRouter

import routing.LogRouter

import offsets.OffsetCurve

import settings.SettingsModel
import settings.SettingsTransform
import settings.SettingsTransformV3

import org.json.JSONException
import org.json.JSONObject

import physics.CurveConstants
import physics.CurveFunctions
import physics.ScaleConstants

import values.ValueAccessor

import install.InstallResultListener

import compat.Config

import pool.PoolEntry

import app.support.AppServiceAdapter

import text.CharConstants

import events.EventListener

import settingsdata.SettingsContext

import paging.PageAdvancer

import app.util3.MultiTypeHolder as SubscriberRegistry

import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.EnumMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import display.DensityProvider

import kotlin.math.sign

/**
 * `kind` is read only by `toString`, `onError` and `onReceived`; every other method relies on
 * `subject` alone, so its type decides which methods can be called safely.
 */
class TaskDispatcher(val kind: Int, var subject: Any?) : ValueFormatter, InstallResultListener, EntryMover,
    TokenSource, ReceiveCustomerInfoCallback, PageAdvancer, OffsetProvider, EventLogger, OffsetCurve,
    ValueAccessor {


    /**
     * The `flag` value is ignored; it only selects this overload, which leaves `subject` null
     * until a caller assigns it.
     */
    constructor(kind: Int, flag: Char) : this(kind, null)

    /**
     * The byte flag only selects this overload; `kind` picks the initial subject: 5 gets an empty
     * LinkedHashSet, 8 a NavigationHelper(7), 19 the empty deque `recycle` fills, 23 the empty
     * consent map, and any other kind a Config(18) on API 28 and up or an AppServiceAdapter(18)
     * below it.
     */
    constructor(kind: Int, flag: Byte) : this(
        kind
        , when (kind) {
            5 -> LinkedHashSet<Any?>()
            8 -> NavigationHelper(7)
            19 -> {
                CharConstants.chars
                ArrayDeque<PoolEntry>(0)
            }
            23 -> EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Config(18) else AppServiceAdapter(18)
        }
    )

    /**
     * Copies the given statuses into a new EnumMap, so later `setStatus` calls do not change the
     * caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentStatus>) : this(
        23
        , EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java).also { it.putAll(map) }
    )

    /**
     * Kind 29 backs the fling methods below. The coefficient scales with screen density, e.g.
     * density 2 gives 2 × 386.0878 × 160 × 0.84 ≈ 103,780.4.
     */
    constructor(c: DensityProvider) : this(29, CurveModel().apply {
        friction = ScaleConstants.scrollFriction
        val density = c.getDensity()
        CurveConstants.decelerationRate
        physicalCoefficient = density * 386.0878f * 160f * 0.84f
    })

    /**
     * Kind 1 holds a thread pool with no core threads, no practical upper limit and a 60-second
     * idle timeout; the SynchronousQueue keeps no backlog, so each submitted task runs on an idle
     * thread or on a new one.
     */
    constructor(a: NamedThreadFactory) : this(1
        , ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), a)
    )

    /**
     * Kind 18 holds a flow of `size` zeroed counters, which `incrementTableIds` updates.
     */
    constructor(size: Int) : this(18, DataFlows.createFlow(kotlin.IntArray(size)))


    /**
     * For kind 23 the text is '1' followed by one status code per ConsentType in enum declaration
     * order; a type with no entry writes the UNSET code, so the length is always one more than the
     * number of consent types.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> {
                val sb = StringBuilder().append('1')
                for (x in ConsentType.values()) {
                    var status: ConsentStatus? = (subject as EnumMap<ConsentType, ConsentStatus>)[x]
                    if (status == null) status = ConsentStatus.UNSET
                    sb.append(status.code())
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Codes -20 and 0 both map to API; every code not listed, including positive values other than
     * 30, stores UNSET and does not leave the type absent.
     */
    fun setStatusFromCode(consentType: ConsentType, code: Int) {
        var status = ConsentStatus.UNSET
        when (code) {
            -30 -> status = ConsentStatus.TCF
            -20 -> status = ConsentStatus.API
            -10 -> status = ConsentStatus.MANIFEST
            0 -> status = ConsentStatus.API
            30 -> status = ConsentStatus.INITIALIZATION
            else -> status = ConsentStatus.UNSET
        }

        (subject as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    /**
     * Overwrites any earlier status for the type, since EnumMap holds one value per key.
     */
    fun setStatus(consentType: ConsentType, status: ConsentStatus) {
        (subject as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    /**
     * The target index comes from the pager passed in, but the scroll (smooth, because of `true`)
     * is applied to the pager stored in the holder's `fourth` field. The method returns true
     * whether or not a scroll happened.
     */
    override fun advancePage(v: View?): Boolean {
        val viewPager2 = v as ViewPager2
        val pagerLayout = subject as TaskHolder
        val toPosition = viewPager2.currentItem + 1
        val recyclerView = pagerLayout.fourth as ViewPager2

        if (recyclerView.O) {
            recyclerView.c(toPosition, true)
        }
        return true
    }

    // Position of a decaying fling after the given time
    override fun computeOffset(base: Float, input: Float, elapsedNanos: Long): Float {
        // Integer division drops any sub-millisecond part, e.g. 1,999,999 ns becomes 1 ms.
        val elapsedMillis: Long = elapsedNanos / 1_000_000L
        val c = (subject as CurveModel).flingInfo(input)
        val duration = c.duration
        // Progress is the elapsed fraction of the fling, e.g. 150 ms of a 300 ms fling gives 0.5;
        // a zero or negative duration counts as finished (1).
        val progress =
            if (duration > 0) elapsedMillis.toFloat() / duration else 1f
        val sample = CurveFunctions.position(progress)
        // The sign of the initial velocity sets the direction, e.g. base 100, distance 400,
        // coefficient 0.75 and negative velocity give 100 − 300 = −200.
        return base + c.initialVelocity.sign * c.distance * sample.distanceCoefficient
    }

    // Velocity of a decaying fling after the given time
    override fun computeDelta(value: Float, elapsedNanos: Long): Float {
        val elapsedMillis: Long = elapsedNanos / 1_000_000L
        val c = (subject as CurveModel).flingInfo(value)
        val duration = c.duration
        val progress =
            if (duration > 0) elapsedMillis.toFloat() / duration else 1f
        val sample = CurveFunctions.position(progress)
        // Dividing by the duration in milliseconds and multiplying by 1,000 gives units per
        // second, e.g. coefficient 1.2, distance 400, duration 300 ms gives 1,600.
        val velocity = sample.velocityCoefficient * c.distance / duration * 1_000
        return c.initialVelocity.sign * velocity
    }

    // Final position of a decaying fling
    override fun computeValue(base: Float, input: Float): Float {
        val model = subject as CurveModel
        // The deceleration value enters an exponential together with the shared deceleration rate.
        // The scale comes from the friction and density coefficient set in the DensityProvider
        // constructor.
        val c = model.deceleration(input)
        val rate = CurveConstants.decelerationRate.toDouble()
        val value = (model.friction * model.physicalCoefficient * Math.exp(
            rate / (rate - 1.0) * c
        )).toFloat()
        // A zero input has sign 0, so the fling stops at `base`.
        return base + input.sign * value
    }

    // Fling duration in nanoseconds
    override fun computeDuration(value: Float): Long {

        val c = (subject as CurveModel).deceleration(value)
        // The exponential gives seconds, and the factor 1,000 converts them to milliseconds;
        // `toLong` truncates before the nanosecond conversion, e.g. 312.7 ms becomes 312,000,000
        // ns.
        val durationMillis = 1_000.0 * Math.exp(
            c / (1.0 * CurveConstants.decelerationRate - 1.0)
        )
        return 1_000_000L * durationMillis.toLong()

    }

    /**
     * Subtracts the left margin so the returned edge includes the view's outer margin.
     */
    override fun getLeftOffset(view: View): Int {
        val v = view
        val vg = v.layoutParams as MarginParams
        return androidx.recyclerview.widget.a_2.L(v) -
                vg.leftMargin
    }

    /**
     * Adds the right margin, mirroring `getLeftOffset`, so both edges include margins.
     */
    override fun getRightOffset(view: View): Int {
        val v = view
        val vg = v.layoutParams as MarginParams
        return androidx.recyclerview.widget.a_2.O(v) +
                vg.rightMargin
    }

    override fun getPaddingStart(): Int {
        return (subject as androidx.recyclerview.widget.a_2).paddingLeft
    }

    /**
     * The end edge is the layout's `K` value minus its right padding, the counterpart of
     * `getPaddingStart`.
     */
    override fun getEndEdge(): Int {
        val x = subject as androidx.recyclerview.widget.a_2
        return x.K - x.paddingRight
    }

    override fun getChildAt(index: Int): View? {
        return (subject as androidx.recyclerview.widget.a_2).F(index)
    }

    /**
     * Always reports 0 for every instance.
     */
    override fun getFixedValue(): Float {
        return 0f
    }

    /**
     * Each call returns a new iterator over `token` that starts at index 0 and keeps this
     * dispatcher and the status line.
     */
    override fun tokenIterator(task: HttpStatusLine, token: CharSequence): Iterator<*> {
        return TokenIterator(this, task, token, 0)
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps profile-install result codes to log messages; code 9 and any unlisted code log an empty
     * message.
     */
    override fun onInstallResult(code: Int, arg: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level with `arg` as the throwable, so for these codes
        // `arg` must be a Throwable or null, or the cast fails.
        if (code == 6
            || code == 7
            || code == 8
        ) {
            Log.e("ProfileInstaller", msg, arg as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
        (subject as ProfileInstallReceiver).resultCode = code
    }

    /**
     * For kind 11, which handles logout, the error is logged and reported, and logout still
     * finishes on the stored Activity, so the logout flow continues after a failure. Other kinds
     * only log the message.
     */
    override fun onError(error: PurchasesError) {
        when (kind) {
            11 -> {
                UiHelper.log("AppJourney Verlauf logout RC onError purchasesError=" + error)
                ErrorReporter.getInstance().report(Exception("SEVERE logout onError purchasesError"))
                RevenueCatFacade.onLogoutFinished(subject as Activity)
            }
            else -> {
                Log.d(FeatureTag.RC_FACADE.label, "PaymentSource not received: PurchasesError: " + error.message)
                subject as MixedTaskHolder
            }
        }
    }

    /**
     * Kind 11 only finishes logout. Other kinds gather the store of every known entitlement that
     * the customer info contains.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        when (kind) {
            11 -> {
                UiHelper.log("AppJourney Verlauf logout RC onReceived customerInfo=" + customerInfo)
                RevenueCatFacade.onLogoutFinished(subject as Activity)
            }
            else -> {
                val stores = HashSet<Store>()
                for (entitlement in Entitlement.getAllEntitlements()) {
                    val info = customerInfo.entitlements.get(entitlement.rcIdentifier)
                    if (info != null) {
                        stores.add(info.store)
                    }
                }
                // STRIPE is added when the user came from the web funnel, or when a PROMOTIONAL
                // entitlement exists and the first login falls after the cutoff. A user with no
                // first-login date never gets it through the second path.
                if (!(AppTaskHandler.getInstance().second as User).accountdata.isFromWebfunnel) {
                    val firstLogin: Date? = (AppTaskHandler.getInstance().second as User).accountdata.firstLogin
                    if (firstLogin != null) {
                        val contains = stores.contains(Store.PROMOTIONAL)
                        val after = firstLogin.toInstant().isAfter(RevenueCatFacade.webfunnelCutoff)
                        if (contains && after) {
                            Log.d(FeatureTag.RC_FACADE.label, "It's a webfunnel customer, adding stripe")
                            stores.add(Store.STRIPE)
                        }
                    }
                } else {
                    Log.d(FeatureTag.RC_FACADE.label, "It's a webfunnel customer, adding stripe")
                    stores.add(Store.STRIPE)
                }
                Log.d(FeatureTag.RC_FACADE.label, "PaymentSources received: " + stores)
                // The holder's first field must be the View and its second the
                // SettingsOverviewFragment. The view is shown and wired only when STRIPE is
                // present; it is never hidden here.
                val holder = subject as MixedTaskHolder
                val fragment = holder.second as SettingsOverviewFragment
                val view = holder.first as View
                if (stores.contains(Store.STRIPE)) {
                    view.visibility = View.VISIBLE
                    view.setOnClickListener(ProfileMenuClickListener(fragment, 2))
                }
            }
        }
    }

    /**
     * When `animate` is false the call does nothing, so no entry is recorded.
     */
    fun setPageSelected(position: Int, animate: Boolean) {
        val x = subject as NavigationHelper
        if (animate)
            x.addEntry(position)
    }

    /**
     * Appends a percent sign to the formatter's output, e.g. a "0.0" pattern turns 12.34 into
     * "12.3%".
     */
    override fun format(value: Float): String? {
        return (subject as DecimalFormat).format(value) + "%"
    }

    /**
     * A null or empty origin drops the event after logging its name to the default sink, and drops
     * it silently when the service has no manager. Otherwise the event is posted as a task on the
     * service's executor, so logging runs off the calling thread.
     */
    override fun logEvent(
        params: Bundle,
        origin: String?,
        name: String?
    ) {
        val s = subject as AnalyticsService
        if (TextUtils.isEmpty(origin)) {
            val manager = s.manager
            if (manager != null) {
                val logger = manager.logger
                AnalyticsManager.checkInitialized(logger)
                logger.adSinkDefault.logOne(
                    name,
                    "AppId not known when logging event"
                )
            }
            return
        }
        s.executor().execute(LogEventTask(this, origin, name, params))

    }

    /**
     * Returns Nothing because collecting a StateFlow never completes normally; the call ends only
     * by cancellation or an exception from the collector.
     */
    suspend fun collectWithSuspend(collector: ChangeTrackingCollector): Nothing {
        (subject as MutableStateFlow<*>).collect(collector)
    }

    /**
     * The event bus is reset and the exercise cache cleared before the day is resolved and saved.
     * The day must resolve and a User must be present, or `!!` throws NullPointerException. The
     * finish date is taken from the user's `testValues.date`.
     */
    fun finishTrainingDay(
        tdi: TrainingDayIdentifier
    ) {
        TrainingRepository.eventBus.reset()
        TrainingRepository.exerciseCache.clear()

        val trainingDay = tdi
            .resolveDay(TrainingRepository.getTrainData())!!
        val user = (AppTaskHandler.getInstance().second as User?)!!
        trainingDay.setFinishDate(user.testValues.date)

        TrainingRepository.saveDay(tdi, trainingDay)
    }

    /**
     * If the config status is already 1, an immediate `true` state is returned. Otherwise the
     * caller gets a `false` state, and a registered FlowCallback is expected to update it later.
     */
    fun fetchConfig(): MutableState<Boolean> {
        val h = ConfigHolder.getInstance()
        if (h.getStatus() == 1) return ImmediateIntState(true)

        val state = StateFactory.create(false)
        h.addCallback(FlowCallback(state, this))
        return state
    }

    /**
     * Clears both references before pooling, so a pooled entry keeps no data alive. The method is
     * synchronized on this dispatcher, which serializes offers to the deque.
     */
    @Synchronized
    fun recycle(pair: PoolEntry) {
        pair.data = null
        pair.tag = null

        (subject
                as ArrayDeque<PoolEntry>).offer(pair)
    }

    /** swapEntries under the name the add-exercise callback calls (TrainingSession.store.swap). */
    fun swap(fromId: ExerciseIdentifier, toId: ExerciseIdentifier) = swapEntries(fromId, toId)

    /**
     * Exchanges rest timing between two cached exercises: each gets the other's average rest and
     * remaining seconds. Both ids must be cached, or `!!` throws. Example: A with 30 s left and
     * avg 60 and B with 90 s left and avg 45 end as A 90 s/avg 45 and B 30 s/avg 60.
     */
    fun swapEntries(fromId: ExerciseIdentifier, toId: ExerciseIdentifier) {
        val e = TrainingRepository.exerciseCache


        val cd1 = e.entryFor(fromId)!!
        val cd2 = e.entryFor(toId)!!

        // Remaining times are read before any change, so the swap uses the original values for
        // both sides.
        val ra1 = cd1.remainingSeconds
        val ra2 = cd2.remainingSeconds

        val avg1 = cd1.avgRest
        val avg2 = cd2.avgRest

        cd1.avgRest = avg2
        var id = cd1.identifier
        // The running flag is read before `startTimer`, so subscribers see whether a countdown
        // existed before the swap.
        var state = PauseTimerState(cd1.countDown != null, ra2, cd1.avgRest)
        val syncer = TrainingRepository.syncer
        (syncer.registry as SubscriberRegistry).notifySubscribers(id, state)

        cd2.avgRest = avg1
        id = cd2.identifier
        state = PauseTimerState(cd2.countDown != null, ra1, cd2.avgRest)
        (syncer.registry as SubscriberRegistry).notifySubscribers(id, state)

        // Timers restart only after both notifications, each with the other exercise's original
        // remaining time.
        cd1.startTimer(ra2)
        cd2.startTimer(ra1)
    }

    /**
     * Checks for duplicates and adds the listener pair inside one lock on the listener list, so
     * concurrent calls cannot add the same listener twice. A duplicate logs a warning and returns
     * before any registration.
     */
    fun registerEventListener(listener: EventListener) {
        val l = subject as l1_2
        val pair = synchronized(l.c) {
            for (index in 0 until l.c.size) {
                if (listener.equals((l.c.get(index) as Pair<*, *>).first)) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }

            val f = i1_2(listener)
            l.c.add(Pair(listener, f))
            f
        }

        // Returns only after a successful direct registration. Any caught exception, and a null
        // `l.f`, falls through to the queued registration below, which carries the same wrapper.
        if (l.f != null) {
            try {
                l.f.registerOnMeasurementEventListener(pair)
                return
            } catch (e: RemoteException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }

        }

        l.c(z0(l, pair, 3))
    }

    /**
     * Level 1 selects sinkOne and level 4 sinkThree; levels 2 and 5 choose by `micros`, then by
     * `short`, e.g. level 5 with micros false and short true uses eventSinkDefault. Any other
     * level uses sinkPrimary. Each branch checks that the logger is initialized first.
     */
    fun logMessage(
        level: Int, message: String, args: kotlin.collections.List<*>
        , micros : Boolean
        , short : Boolean
    ) {
        val router: LogRouter = subject as MeasurementLogRouter

        val osh = when (level) {
            1 -> (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.sinkOne
            2 -> if (micros) (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.adSinkTagged
                 else if (!short) (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.adSinkPlain
                 else (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.adSinkDefault
            4 -> (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.sinkThree
            5 -> if (micros) (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.eventSinkTagged
                 else if (!short) (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.eventSinkPlain
                 else (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.eventSinkDefault
            else -> (router.manager as AnalyticsManager).logger.also { AnalyticsManager.checkInitialized(it) }.sinkPrimary
        }
        // One to three args go to the matching overload; with zero or more than three args only
        // the message is logged and the args are dropped.
        when (args.size) {
            1 -> osh.logOne(args[0], message)
            2 -> osh.logTwo(args[0], message, args[1])
            3 -> osh.logThree(message, args[0], args[1], args[2])
            else -> osh.log(message)
        }

    }

    /**
     * An empty set returns without touching the flow, and ids outside the array range are ignored.
     * Example: counts [2, 0, 5] and ids {0, 2} give [3, 0, 6].
     */
    fun incrementTableIds(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        val flow = subject as MutableStateFlow<kotlin.IntArray>
        var counts: kotlin.IntArray
        var updated: kotlin.IntArray
        // Retry until the counters are swapped without a concurrent change
        do {
            counts = flow.value
            updated = kotlin.IntArray(counts.size)
            for (i in 0 until counts.size) {
                updated[i] = if (tableIds.contains(i)) counts[i] + 1 else counts[i]
            }
        } while (!flow.compareAndSet(counts, updated))
    }

    /**
     * Settings version 3 uses the V3 transform; any other version logs an error and falls back to
     * the legacy transform. A missing or non-integer "settings_version" throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): SettingsModel {
        val settingsVersion = settingsJson.getInt("settings_version")
        val settingsJsonTransform: SettingsTransform =
            if (settingsVersion != 3) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version "
                            + settingsVersion + ". Using default settings values.",
                    null
                )
                LegacySettingsTransform(29)
            } else {
                SettingsTransformV3(0)
            }
        return settingsJsonTransform.transform(subject as SettingsContext, settingsJson)
    }

}
