/*
 * Holds unrelated top-level helpers. Some read fields from health-platform protocol messages into
 * app records (time points, values, metadata) or build a paged request message. Others run
 * database work on a chosen coroutine context: performBlocking hands off to performSuspending,
 * which asks getTransactionContext for that context. dispatchKeyEvent and
 * dispatchUnhandledKeyEventBeforeCallback emulate key dispatch for activities and dialogs below
 * API 28. drawLayer draws a graphics layer on hardware or software canvases. The rest are Compose
 * widgets for a training-plan header and a split-test variant stored in shared preferences under
 * "split_test_" plus the test name. The top-level vars below cache one-time reflection lookups and
 * API availability for the whole process.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.health.util

import analytics.json.FeatureTag
import analytics.onboarding.MixpanelHelpers
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.preference.PreferenceManager
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.health.platform.client.proto.e0_2
import androidx.health.platform.client.proto.j0_2
import androidx.health.platform.client.proto.r_2
import androidx.health.platform.client.proto.u_2
import androidx.health.platform.client.proto.v2
import androidx.health.platform.client.proto.x_2
import androidx.health.platform.client.proto.z_2
import app.callbacks.Database
import app.callbacks.TransactionElement
import collection.ObjectSet
import com.bumptech.glide.f_2
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.play_billing.v1_2
import components.HorizontalSpacer
import datatypes.DataTypeNames
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import devicetypes.DeviceTypeNames
import drawscope.CanvasDrawScope
import app.draw.DrawScope
import experiments.FeatureFlag
import experiments.ParticipantGroup
import futures.Completer
import futures.FutureResolver
import futures.ResolvableFuture
import futures.SafeFuture
import graphics.GenericOutline
import graphics.Paint
import graphics.Path
import graphics.RectOutline
import graphics.RoundRectOutline
import graphics.nativeCanvas
import graphics.throwIllegalStateException
import app.dispatch.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import metadata.DataOrigin
import metadata.Device
import metadata.RecordMetadata
import pager.PagerState
import training6.TrainingStatus
import records.TemperatureSample
import requests.DecodeRequest
import session.UserSession
import androidx.sqlite.SQLiteConnection
import app.healthconnect.HealthConnectSync
import sync.UserItem
import theme.AppColors
import theme.AppTheme
import transition.LayoutSuppressor
import units.Temperature
import units.TemperatureUnit
import viewcompat.KeyEventComponent
import viewcompat.UnhandledKeyEventManager
import viewcompat.ViewKeyCompat
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToLong

/**
 * Starts true and is set to false the first time setLayoutSuppressed catches NoSuchMethodError
 * below API 29, so later calls on that device skip the attempt entirely.
 */
var canUseNativeApi = true
/**
 * Set after the first reflective lookup of onMenuKeyEvent, whether or not it was found, so the
 * lookup runs at most once per process; onMenuKeyEventMethod stays null when it failed.
 */
var menuMethodLookedUp = false
var onMenuKeyEventMethod: Method? = null
/**
 * Set after the first attempt to open Dialog's private mOnKeyListener field; onKeyListenerField
 * stays null if the field was not found.
 */
var keyListenerLookedUp = false
var onKeyListenerField: Field? = null

/**
 * Reads the string stored under key and translates it through stringToIntMap. A missing entry and
 * a string absent from the map both yield 0. For example, with map {"a" to 1}, the value "a" gives
 * 1 and "b" gives 0.
 */
fun lookupMappedInt(message: x_2, key: String, stringToIntMap: Map<String, Int>): Int {
    val value = (message.W()[key] as j0_2?)?.y() ?: return 0
    return stringToIntMap.getOrDefault(value, 0)
}

/**
 * Loads the class by name and calls its no-argument constructor. A missing class becomes
 * IllegalArgumentException, and any of the four reflective failures becomes RuntimeException
 * through throwInstantiationError. A successfully built object that is not a GlideModule also ends
 * in RuntimeException.
 */
fun parseGlideModule(className: String): GlideModule {
    val clazz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val instance: Any = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        // throwInstantiationError returns Nothing, so each catch branch type-checks as the Any the
        // try expression needs.
        throwInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwInstantiationError(clazz, e)
    }
    if (instance !is GlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
    }
    return instance
}

/**
 * Blocks the calling thread until block finishes. It first asserts it is off the main thread and
 * not inside a suspending transaction. Any context held in db.suspendingTransactionContext is
 * installed around the call so the suspending path runs with it; otherwise an empty context is
 * added.
 */
fun <R> performBlocking(
    db: Database,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R
): R {
    db.assertNotMainThread()
    db.assertNotSuspendingTransaction()
    val context = db.suspendingTransactionContext.get() ?: EmptyCoroutineContext
    return runBlocking {
        withContext(context) {
            performSuspending(db, isReadOnly, inTransaction, block)
        }
    }
}

suspend fun <R> performSuspending(
    db: Database,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R
): R {
    // When the database already has a connection inside a transaction, the block runs in the
    // current coroutine context without switching; otherwise getTransactionContext picks the
    // context to switch to first.
    if (db.isOpen && db.hasConnection() && db.inTransaction()) {
        return db.useConnection(isReadOnly) { connection -> block(connection) }
    }
    val context = getTransactionContext(db, inTransaction)
    return withContext(context) {
        db.useConnection(isReadOnly) { connection -> block(connection) }
    }
}

/**
 * Builds a channel-backed producer. capacity 0 gives a rendezvous channel, and SUSPEND makes send
 * wait instead of dropping when the buffer is full. The ProducerCoroutine is both the channel
 * wrapper and the completion, and DEFAULT starts the block immediately on the scope's context. The
 * consumer reads from the returned coroutine.
 */
fun <T> CoroutineScope.launchProducer(
    capacity: Int = 0,
    block: suspend ProducerScope<T>.() -> Unit
): ProducerCoroutine<T> {
    val channel = Channel<T>(capacity, BufferOverflow.SUSPEND)
    val newContext = newCoroutineContext(EmptyCoroutineContext)
    val coroutine = ProducerCoroutine(newContext, channel)
    CoroutineStart.DEFAULT(block, coroutine, coroutine)
    return coroutine
}

fun printSlf4jWarning(message: String) = System.err.println("SLF4J: $message")

/**
 * On API 29 and above the call is made directly. Below that it is tried only while canUseNativeApi
 * holds; after one NoSuchMethodError, later suppression requests on that device do nothing.
 */
fun setLayoutSuppressed(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        LayoutSuppressor.setSuppressLayout(group, suppress)
    } else if (canUseNativeApi) {
        try {
            LayoutSuppressor.setSuppressLayout(group, suppress)
        } catch (error: NoSuchMethodError) {
            canUseNativeApi = false
        }
    }
}

/**
 * Returns Nothing so callers can use it as an expression; it always throws, keeping the reflective
 * cause.
 */
fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

/**
 * Maps every sample of message.s() in order. u() is read as epoch milliseconds, and the
 * "temperatureDelta" entry becomes a Celsius value, 0.0 when the entry is missing. An empty sample
 * list yields an empty ArrayList.
 */
fun toTemperatureSamples(message: u_2): ArrayList<TemperatureSample> {
    return message.s().mapTo(ArrayList()) { sample ->
        TemperatureSample(
            Instant.ofEpochMilli(sample.u()),
            Temperature(
                (sample.v()["temperatureDelta"] as j0_2?)?.x() ?: 0.0,
                TemperatureUnit.CELSIUS
            )
        )
    }
}

/**
 * Assembles a v2 message from the request's record type, time range, origin filter, sort order,
 * page size and optional page token. An unmapped record type throws before anything is built.
 * Every write to a builder's y is preceded by c(), and a() produces the result; any new field
 * should keep that pairing.
 */
fun buildWriteRequest(request: DecodeRequest): v2 {
    val requestBuilder = v2.w()
    val recordType = request.recordType
    val dataTypeBuilder = z_2.t()
    val dataTypeName = DataTypeNames.names[recordType]
        ?: throw UnsupportedOperationException("Not supported yet: $recordType")
    dataTypeBuilder.c()
    z_2.q(dataTypeBuilder.y as z_2, dataTypeName)
    val dataType = dataTypeBuilder.a() as z_2
    requestBuilder.c()
    v2.r(requestBuilder.y as v2, dataType)
    val timeRange = v1_2.P(request.timeRangeFilter)
    requestBuilder.c()
    v2.q(requestBuilder.y as v2, timeRange)
    // Each origin becomes its own r_2 message carrying only the package name; an empty filter sets
    // an empty list.
    val dataOrigins = request.dataOriginFilter.map { origin ->
        val originBuilder = r_2.t()
        originBuilder.c()
        r_2.q(originBuilder.y as r_2, origin.packageName)
        originBuilder.a() as r_2
    }
    requestBuilder.c()
    v2.s(requestBuilder.y as v2, dataOrigins)
    requestBuilder.c()
    v2.t(requestBuilder.y as v2, request.ascendingOrder)
    requestBuilder.c()
    v2.u(requestBuilder.y as v2, request.pageSize)
    val pageToken = request.pageToken
    // A null token leaves the field unset rather than writing an empty value.
    if (pageToken != null) {
        requestBuilder.c()
        v2.v(requestBuilder.y as v2, pageToken)
    }
    return requestBuilder.a() as v2
}

/**
 * Overwrites the stored variant for test and logs the same analytics event as a fresh assignment.
 * Because the preference key matches the one getOrAssignSplitTestVariant reads, later calls return
 * this variant without reassigning.
 */
fun trackSplitTestVariant(context: Context?, test: FeatureFlag, variant: ParticipantGroup) {
    (UserSession.getInstance().user as User).email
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
 * Writes a 1 or 0 marker before the object so a reader can tell null apart. The reader must read
 * that int first and read the object only when it is 1. Flags passed to writeToParcel are always
 * 0.
 */
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
        return
    }
    parcel.writeInt(0)
}

/**
 * Saves the current thread policy, switches to LAX only for the call, and restores the saved
 * policy in finally so it comes back even when callable throws. The exception still propagates.
 */
@Throws(Exception::class)
fun <T> runWithLaxThreadPolicy(callable: Callable<T>): T {
    val threadPolicy = StrictMode.getThreadPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        return callable.call()
    } finally {
        StrictMode.setThreadPolicy(threadPolicy)
    }
}

/**
 * Compares as signed bytes, where -0x41 is 0xBF. Bytes 0x80 through 0xBF become -128 through -65
 * and return false. For example, 'A' (65) and the lead byte 0xC3 (-61) both return true, while
 * 0xA9 (-87) returns false.
 */
fun isNotContinuationByte(byte: Byte) = byte > (-0x41).toByte()

/**
 * Draws one 18dp circle per step. The current step animates to full opacity and the others to 0.4.
 * Any status except UNSTARTED fills with the primary color, and FINISHED adds a checkmark inset by
 * 3dp.
 */
@Composable
fun renderStepIcon(
    status: TrainingStatus,
    isCurrentStep: Boolean,
) {
    val alpha by animateFloatAsState(if (isCurrentStep) 1f else 0.4f)
    val background =
        if (status != TrainingStatus.UNSTARTED) MaterialTheme.colorScheme.primary
        else AppColors.neutral.copy(alpha = 0.4f)
    Box(
        modifier = Modifier
            .alpha(alpha)
            .padding(horizontal = 2.dp)
            .size(18.dp)
            .background(background, CircleShape)
    ) {
        if (status == TrainingStatus.FINISHED) {
            Icon(
                painterResource(R.drawable.checkmark_bold),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(3.dp)
            )
        }
    }
}

@Composable
fun renderStepList(
    stepStatus: ArrayList<TrainingStatus>,
    trainingStep: State<Int>,
) {
    Row {
        // The step index is compared with trainingStep.value, so exactly the one matching icon is
        // marked current, and none when the value is out of range.
        stepStatus.forEachIndexed { step, status ->
            renderStepIcon(status, step == trainingStep.value)
        }
    }
}

/**
 * The title row takes the remaining width and invokes onStepClicked without a ripple. The step
 * list sits at the trailing end at its natural width.
 */
@Composable
fun renderTrainingPlanHeader(
    trainingStep: State<Int>,
    stepStatus: ArrayList<TrainingStatus>,
    onStepClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(interactionSource = null, indication = null, onClick = onStepClicked)
                .padding(vertical = AppTheme.dimens.verticalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the title shrink and ellipsize on one line, so the
            // edit icon after it stays visible.
            Text(
                stringResource(R.string.training_plan_title),
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
            HorizontalSpacer(AppTheme.dimens.horizontalSpacing)
            Icon(
                painterResource(R.drawable.ic_tpediticon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        renderStepList(stepStatus, trainingStep)
    }
}

/**
 * Puts float1's raw bits in the high 32 bits and float2's in the low 32. The mask matters for
 * negative values: -0f has bits 0x80000000, which widens to 0xFFFFFFFF80000000 and would overwrite
 * the high half without it.
 */
fun packFloats(float1: Float, float2: Float): Long {
    val bits1 = float1.toRawBits().toLong() shl 32
    val bits2 = float2.toRawBits().toLong() and 0xFFFFFFFFL
    return bits1 or bits2
}

/**
 * Returns on the first character with code 128 or above or one Character.isLetter accepts. An
 * empty string returns false. For example, "12-34" returns false and "12a" returns true.
 */
fun containsLetterOrNonAscii(text: String): Boolean {
    for (index in 0 until text.length) {
        val char = text[index]
        if (char.code >= 128 || Character.isLetter(char)) {
            return true
        }
    }
    return false
}

/**
 * Must run inside the producer's own coroutine: the Job in the current context has to be this
 * scope. It suspends until the channel closes through invokeOnClose, then runs block in finally,
 * so block also runs on cancellation. kotlinx channels accept one close handler, so a second
 * registration fails.
 */
suspend fun ProducerScope<*>.awaitCloseInternal(block: () -> Unit) {
    if (currentCoroutineContext()[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * Multiplies the page index as a Long so large pages cannot overflow Int. For example, page 3,
 * size 100 and fraction -0.25 give 300 + round(-25.0) = 275.
 */
fun currentAbsoluteScrollOffset(pagerState: PagerState): Long {
    val pageOffset =
        pagerState.scrollPosition.currentPage.intValue.toLong() * pagerState.pageSizeWithSpacing
    return (pagerState.scrollPosition.currentPageOffsetFraction.floatValue * pagerState.pageSizeWithSpacing)
        .roundToLong() + pageOffset
}

/**
 * Before API 28, returns true when a view has captured the key of [event] through an
 * earlier unhandled key event.
 */
fun dispatchUnhandledKeyEventBeforeCallback(view: View, event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT < 28) {
        // The manager lives in a view tag and is created lazily with all fields null; later calls
        // reuse it.
        var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
        if (manager == null) {
            manager = UnhandledKeyEventManager()
            manager.viewsWithListeners = null
            manager.capturedKeys = null
            manager.lastDispatchedKeyEvent = null
            view.setTag(R.id.tag_unhandled_key_event_manager, manager)
        }
        val lastDispatched = manager.lastDispatchedKeyEvent
        // Compares by identity with the last event seen, so the same KeyEvent object arriving
        // again falls through to false. The weak reference keeps the event from being retained.
        if (lastDispatched == null || lastDispatched.get() !== event) {
            manager.lastDispatchedKeyEvent = WeakReference(event)
            if (manager.capturedKeys == null) {
                manager.capturedKeys = SparseArray()
            }
            val capturedKeys = manager.capturedKeys!!
            var receiver: WeakReference<View>? = null
            // On key release the capture entry is removed, ending the capture. Down and repeat
            // events look the key up without removing it.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    receiver = capturedKeys.valueAt(index)
                    capturedKeys.removeAt(index)
                }
            }
            if (receiver == null) {
                receiver = capturedKeys.get(event.keyCode)
            }
            if (receiver != null) {
                val target = receiver.get()
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (listeners != null) {
                        // The last registered listener is asked first; one that handles the key
                        // ends the loop.
                        for (last in listeners.size - 1 downTo 0) {
                            if ((listeners[last] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(target, event)) {
                                break
                            }
                        }
                    }
                }
                // Returns true whenever a capture entry existed, even if the target was collected,
                // detached, or no listener handled the key.
                return true
            }
        }
    }
    return false
}

/**
 * Returns false when component is null. From API 28 it defers entirely to component. Below that it
 * walks one of three paths: Activity, Dialog, or a generic root view. In the first two, result
 * stays true unless the final KeyEvent.dispatch fallback reports false.
 */
fun dispatchKeyEvent(
    component: KeyEventComponent?,
    root: View?,
    callback: Window.Callback?,
    event: KeyEvent
): Boolean {
    var handled = false
    if (component != null) {
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event)
        }
        var result = true
        if (callback is Activity) {
            // Called before any routing, so the activity sees every key as user interaction, even
            // ones the action bar consumes.
            callback.onUserInteraction()
            val window = callback.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = callback.actionBar
                // Only the menu key with an action bar present takes this path. The method is
                // looked up on the class of the first action bar seen and reused for all later
                // ones.
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!menuMethodLookedUp) {
                        try {
                            onMenuKeyEventMethod =
                                actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                        }
                        menuMethodLookedUp = true
                    }
                    val method = onMenuKeyEventMethod
                    if (method != null) {
                        try {
                            // A null return or a reflective failure leaves handled false, so the
                            // key continues to the window.
                            val invokeResult = method.invoke(actionBar, event)
                            if (invokeResult != null) {
                                handled = invokeResult as Boolean
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }
                    if (handled) {
                        return result
                    }
                }
            }
            // Fallback order: the window's view hierarchy first, then views registered for
            // unhandled keys, and only then KeyEvent.dispatch to the activity's own key callbacks.
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!ViewKeyCompat.dispatchUnhandledKeyEventBeforeHierarchy(decorView, event)) {
                    result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
            return result
        }
        if (callback is Dialog) {
            if (!keyListenerLookedUp) {
                try {
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    onKeyListenerField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                }
                keyListenerLookedUp = true
            }
            val field = onKeyListenerField
            // Reads the listener set on the dialog from its private field; if the field is absent
            // or unreadable, the listener counts as missing.
            val listener = if (field != null) {
                try {
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            // A listener that returns true ends dispatch. Otherwise the same window, unhandled-key
            // and fallback order as the activity path applies; window!! throws for a dialog
            // without a window.
            if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                val window = callback.window!!
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewKeyCompat.dispatchUnhandledKeyEventBeforeHierarchy(decorView, event)) {
                        result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
            }
            return result
        }
        // && binds tighter than ||, so a null root skips straight to
        // component.superDispatchKeyEvent.
        if (root != null && ViewKeyCompat.dispatchUnhandledKeyEventBeforeHierarchy(root, event) ||
            component.superDispatchKeyEvent(event)
        ) {
            return true
        }
    }
    return false
}

/**
 * Does nothing for a released layer. Steps run in a fixed order: configure the outline, record a
 * display list if missing, enable Z for shadows, save and transform on a software canvas, clip,
 * register with the parent layer, draw, then undo each in reverse. Every save or enableZ must keep
 * its matching restore or disableZ at the end.
 */
fun drawLayer(drawScope: DrawScope, layer: GraphicsLayer) {
    val canvas = drawScope.drawContext.canvas
    val parentLayer = drawScope.drawContext.graphicsLayer
    val impl = layer.impl
    if (!layer.isReleased) {
        layer.configureOutline()
        if (!impl.hasDisplayList()) {
            try {
                // A failure while recording is swallowed, so the layer is still drawn with
                // whatever display list it has.
                layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
            } catch (e: Throwable) {
            }
        }
        val drawShadow = impl.shadowElevation > 0f
        if (drawShadow) {
            canvas.enableZ()
        }
        val androidCanvas = canvas.nativeCanvas
        val hardwareAccelerated = androidCanvas.isHardwareAccelerated
        if (!hardwareAccelerated) {
            // topLeft and size are packed as two 32-bit ints
            val topLeft = layer.topLeft
            // For example, topLeft (10 shl 32) or 20 and size (100 shl 32) or 50 give left 10, top
            // 20, right 110 and bottom 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val size = layer.size
            val right = (size shr 32).toInt() + left
            val bottom = (size and 0xffffffffL).toInt() + top
            val alpha = impl.alpha
            val colorFilter = impl.colorFilter
            val blendMode = impl.blendMode
            // Opaque source-over drawing without a filter needs no offscreen layer
            if (!(alpha < 1f) && blendMode == 3 && colorFilter == null && impl.compositingStrategy != 1) {
                androidCanvas.save()
            } else {
                // The paint is created once per layer and reused; its alpha, blend mode and filter
                // are reset on every draw.
                var paint = layer.softwareLayerPaint
                if (paint == null) {
                    paint = Paint()
                    layer.softwareLayerPaint = paint
                }
                paint.alpha = alpha
                paint.blendMode = blendMode
                paint.colorFilter = colorFilter
                androidCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
            }
            // The translate and matrix come after save or saveLayer, so the layer bounds stay in
            // parent coordinates while content draws in layer coordinates.
            androidCanvas.translate(left, top)
            androidCanvas.concat(impl.calculateMatrix())
        }
        val clipToOutline = !hardwareAccelerated && layer.clip
        if (clipToOutline) {
            canvas.save()
            when (val outline = layer.outline) {
                is RectOutline -> canvas.clipRect(outline.rect)
                is RoundRectOutline -> {
                    // The clip path is cached on the layer; rewind clears the previous round rect
                    // before the current one is added.
                    var path = layer.roundRectClipPath
                    if (path != null) {
                        path.internalPath.rewind()
                    } else {
                        path = Path()
                        layer.roundRectClipPath = path
                    }
                    path.addRoundRect(outline.roundRect)
                    canvas.clipPath(path)
                }
                is GenericOutline -> canvas.clipPath(outline.path)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Drawing inside a parent layer must happen while that parent is tracking, or it throws.
        // One child is held in dependency; a second distinct child moves both into an ObjectSet.
        if (parentLayer != null) {
            val tracker = parentLayer.childDependenciesTracker
            if (!tracker.isTracking) {
                throwIllegalStateException("Only add dependencies during a tracking")
            }
            val dependencies = tracker.dependencies
            if (dependencies != null) {
                dependencies.add(layer)
            } else if (tracker.dependency != null) {
                val newDependencies = ObjectSet<GraphicsLayer>()
                newDependencies.add(tracker.dependency!!)
                newDependencies.add(layer)
                tracker.dependencies = newDependencies
                tracker.dependency = null
            } else {
                tracker.dependency = layer
            }
            // A layer found among the previous pass's dependencies is removed from them and not
            // recounted. Only layers new to this parent raise parentLayerUsages. For example, the
            // first frame raises it to 1, and a repeat in the next frame leaves it at 1.
            val oldDependencies = tracker.oldDependencies
            val isNewDependency = if (oldDependencies != null) {
                !oldDependencies.remove(layer)
            } else if (tracker.oldDependency !== layer) {
                true
            } else {
                tracker.oldDependency = null
                false
            }
            if (isNewDependency) {
                layer.parentLayerUsages++
            }
        }
        if (!canvas.nativeCanvas.isHardwareAccelerated) {
            var softwareDrawScope = layer.softwareDrawScope
            if (softwareDrawScope == null) {
                softwareDrawScope = CanvasDrawScope()
                layer.softwareDrawScope = softwareDrawScope
            }
            val drawContext = softwareDrawScope.drawContext
            val density = layer.density
            val layoutDirection = layer.layoutDirection
            val size = h5_2.C(layer.size)
            val drawParams = (drawContext.owner as CanvasDrawScope).drawParams
            // The shared draw scope's density, direction, canvas, size and layer are saved here
            // and restored in finally, so the scope is left as found even if drawContent throws.
            val previousDensity = drawParams.density
            val previousLayoutDirection = drawParams.layoutDirection
            val previousCanvas = drawContext.canvas
            val previousSize = drawContext.size
            val previousLayer = drawContext.graphicsLayer
            drawContext.density = density
            drawContext.layoutDirection = layoutDirection
            drawContext.canvas = canvas
            drawContext.size = size
            drawContext.graphicsLayer = layer
            canvas.save()
            try {
                layer.drawContent(softwareDrawScope)
            } finally {
                canvas.restore()
                drawContext.density = previousDensity
                drawContext.layoutDirection = previousLayoutDirection
                drawContext.canvas = previousCanvas
                drawContext.size = previousSize
                drawContext.graphicsLayer = previousLayer
            }
        } else {
            impl.draw(canvas)
        }
        if (clipToOutline) {
            canvas.restore()
        }
        if (drawShadow) {
            canvas.disableZ()
        }
        if (!hardwareAccelerated) {
            androidCanvas.restore()
        }
    }
}

/**
 * Collects every trigger name first and closes the query before dropping any, so no DROP runs
 * while the SELECT is still stepping. Only names starting with "room_fts_content_sync_" are
 * dropped, and IF EXISTS tolerates one already gone.
 */
fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    val existingTriggers = buildList {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            f_2.l(connection, "DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Linear scan of HealthConnectSync.jobs returning the first item whose id matches, or null when
 * none does.
 */
fun findItemById(id: String): UserItem? {
    return HealthConnectSync.jobs.firstOrNull {
        it.id == id
    }
}

/**
 * Open database with a dispatcher from an enclosing TransactionElement: scope context plus that
 * dispatcher. Open without one: db.transactionContext when inTransaction is true, else the scope
 * context. Closed database: scope context plus the dispatcher when present.
 */
suspend fun getTransactionContext(
    db: Database,
    inTransaction: Boolean
): CoroutineContext {
    val element = currentCoroutineContext()[TransactionElement.Key]
    val transactionDispatcher = element?.transactionDispatcher
    if (db.isOpen) {
        if (transactionDispatcher != null) {
            return db.coroutineScope.coroutineContext.plus(transactionDispatcher)
        }
        return if (inTransaction) {
            db.transactionContext
        } else {
            db.coroutineScope.coroutineContext
        }
    }
    val dispatcher = transactionDispatcher ?: EmptyCoroutineContext
    return db.coroutineScope.coroutineContext.plus(dispatcher)
}

/**
 * A missing key gives 0.0; the overload below applies the same rule to e0_2 records read through
 * t().
 */
fun getValue(record: x_2, key: String): Double {
    val value = record.W()[key] as j0_2?
    return value?.x() ?: 0.0
}

fun getValue(record: e0_2, key: String): Double {
    val value = record.t()[key] as j0_2?
    return value?.x() ?: 0.0
}

/**
 * M() is read as epoch milliseconds; the other get*Instant helpers follow the same rule with their
 * own fields.
 */
fun getStartInstant(record: x_2): Instant {
    return Instant.ofEpochMilli(record.M())
}

/**
 * The offset is built only when a0() reports it present, otherwise null. ZoneOffset.ofTotalSeconds
 * throws for values beyond ±18 hours.
 */
fun getStartZoneOffset(record: x_2): ZoneOffset? {
    if (record.a0()) {
        return ZoneOffset.ofTotalSeconds(record.N())
    }
    return null
}

/**
 * Links completer and future both ways before the resolver sees the completer, so it can complete
 * or cancel right away. The tag defaults to the resolver's class and is replaced only by a
 * non-null tag. An exception from attachCompleter fails the returned future instead of
 * propagating.
 */
fun createFuture(resolver: FutureResolver): SafeFuture {
    val completer = Completer()
    completer.cancellationFuture = ResolvableFuture()
    val future = SafeFuture(completer)
    completer.future = future
    completer.tag = resolver.javaClass
    try {
        val tag = resolver.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        future.delegate.setException(e)
    }
    return future
}

fun getLongValue(record: x_2, key: String): Long {
    return (record.W()[key] as j0_2?)?.z() ?: 0L
}

/**
 * Optional fields are read only when their presence flag is set. The id falls back to an empty
 * string, client record id and device fall back to null, and an unmapped device type becomes 0.
 */
fun toMetadata(dataPoint: x_2): RecordMetadata {
    val id = if (dataPoint.c0()) dataPoint.U() else ""
    val dataOrigin = DataOrigin(dataPoint.J().r())
    val lastModifiedTime = Instant.ofEpochMilli(dataPoint.V())
    val clientRecordId = if (dataPoint.Y()) dataPoint.H() else null
    val clientRecordVersion = dataPoint.I()
    val device = if (dataPoint.Z()) {
        val deviceProto = dataPoint.L()
        val manufacturer = if (deviceProto.x()) deviceProto.u() else null
        val model = if (deviceProto.y()) deviceProto.v() else null
        val type = DeviceTypeNames.typeIds.getOrDefault(deviceProto.w(), 0)
        Device(type, manufacturer, model)
    } else {
        null
    }
    return RecordMetadata(
        dataPoint.P(),
        id,
        dataOrigin,
        lastModifiedTime,
        clientRecordId,
        clientRecordVersion,
        device
    )
}

fun getEndInstant(record: x_2): Instant {
    return Instant.ofEpochMilli(record.R())
}

fun getEndZoneOffset(record: x_2): ZoneOffset? {
    if (record.b0()) {
        return ZoneOffset.ofTotalSeconds(record.S())
    }
    return null
}

/**
 * Yields null when the key is missing.
 */
fun getStringValue(record: x_2, key: String): String? =
    (record.W()[key] as j0_2?)?.A()

fun getUpdateInstant(record: x_2): Instant {
    return Instant.ofEpochMilli(record.O())
}

/**
 * Returns a stored variant without logging. A missing id (-1) or one matching no entry triggers
 * assignment, storage and one analytics event. With an email, SHA-256 of "email_testname" is read
 * as a positive 256-bit number, so the same email and test always map to the same group.
 */
fun getOrAssignSplitTestVariant(context: Context, test: FeatureFlag): ParticipantGroup {
    val email = (UserSession.getInstance().user as User).email
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val existingResult = prefs.getInt("split_test_" + test.name, -1)
    var variant = ParticipantGroup.entries.firstOrNull { it.id == existingResult }
    if (variant == null) {
        if (!email.isNullOrEmpty()) {
            Log.i(FeatureTag.SPLIT_TEST.label, "Choosing deterministic split variant for $test")
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("${email}_${test.name}".toByteArray())
            // 2^255 splits on the digest's top bit: a first byte of 0x9C or higher-bit-set values
            // give A, 0x3F gives B.
            val deterministicVariant =
                if (BigInteger(1, digest) >= BigInteger.ONE.shiftLeft(255)) ParticipantGroup.A else ParticipantGroup.B
            variant = deterministicVariant
        } else {
            Log.i(FeatureTag.SPLIT_TEST.label, "Choosing random split variant for $test")
            // With no email, the choice is random: values above 0.5 give A, the rest B.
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

/**
 * The update offset exists only when d0() is true; otherwise null, as for the start and end
 * offsets.
 */
fun getUpdateZoneOffset(record: x_2): ZoneOffset? {
    if (record.d0()) {
        return ZoneOffset.ofTotalSeconds(record.X())
    }
    return null
}
