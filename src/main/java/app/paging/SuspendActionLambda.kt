/*
 * Implements a single suspend task whose kind picks one of nine bodies, with first and second cast
 * to the inputs that kind needs. The kinds attach a paged-content receiver and collect its flow,
 * start holder observations, run one sync attempt, and show a floating toolbar until it is
 * signalled. They also emit a buffered latest value, publish a menu request until it completes,
 * and send Health Connect aggregate or record-read requests. The two health kinds turn the
 * platform's callback APIs into suspension through suspendCancellableCoroutine and a
 * ContinuationReceiver. A kind paired with the wrong arguments fails with ClassCastException, and
 * any kind above 7 runs the record read.
 */
package app.paging

import android.health.connect.HealthConnectManager
import android.health.connect.ReadRecordsRequest
import android.os.Looper
import android.view.ActionMode
import app.convert.PlatformConversions
import app.dispatch.DispatchRunnable
import app.events.EventCollector
import app.healthapi.HealthApiCalls
import app.healthread.ReadApiCalls
import app.healthread.RecordTypeTables
import app.menu.MenuHost
import app.menu.MenuRequest
import app.menu.MenuSpec
import app.metrics.MetricSupport
import app.observe.HolderReader
import app.observe.ObservableHolder
import app.observe.Observation
import app.origins.DataOrigins
import app.outcome.ContinuationReceiver
import app.platform.PlatformHealthClient
import app.presenter.ContentPresenter
import app.request.AggregateRequestSpec
import app.request.ReadRequestSpec
import app.sync.FailedSyncResult
import app.sync.SyncSession
import app.tasks.HolderTask
import app.toolbar.FloatingToolbar
import app.toolbar.ToolbarAction
import app.toolbar.ToolbarActionModeCallback
import app.toolbar.ToolbarCallbacks
import app.toolbar.ToolbarSignal
import app.watch.WatchedHolder
import app.watch.WatchedReader
import app.watch.Watchers
import com.google.android.gms.internal.measurement.d4_2
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// One class backs several suspend tasks; kind selects which one runs.
class SuspendActionLambda(
    private var first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend () -> Any? {

    /**
     * Kind 2 only needs the session, so first stays null.
     */
    constructor(session: SyncSession) : this(null, session, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (kind) {
            // The presenter takes the content's receiver before collection starts, and the call
            // stays suspended for as long as the content flow runs.
            0 -> {
                val content = second as PagedContent
                val presenter = first as ContentPresenter
                val receiver = content.receiver
                val previous = presenter.receiver
                presenter.receiver = receiver
                // Replay commands requested before a real receiver was attached.
                if (previous is PendingCommandReceiver) {
                    // Retry is replayed before refresh. Each flag causes exactly one call on the
                    // new receiver.
                    if (previous.retryRequested) {
                        receiver.retry()
                    }
                    if (previous.refreshRequested) {
                        receiver.refresh()
                    }
                }
                content.flow.collect(EventCollector(3, presenter, content))
                return Unit
            }
            1 -> {
                // The function in second is wrapped with the holder, and this kind returns Unit
                // once observe returns.
                val holder = first as ObservableHolder
                Observation.observe(
                    HolderReader(holder, 3),
                    HolderTask(second as Function2<Any?, Any?, Any?>, holder, null, 10),
                )
                return Unit
            }
            2 -> {
                val session = second as SyncSession
                // A failed sync attempt is not rethrown. It becomes a FailedSyncResult carrying
                // the tracker's current attempt count narrowed to Int.
                val result = try {
                    SyncSession.runOnce(session, true)
                } catch (e: Throwable) {
                    val attempts = session.attemptTracker().currentCount()
                    FailedSyncResult(e, attempts.toInt())
                }
                // The second component is true on both the success and the failure path.
                return Pair(result, true)
            }
            3 -> {
                val toolbar = first as FloatingToolbar
                val dismissListener = toolbar.dismissListener
                val view = toolbar.view
                val signal = ToolbarSignal()
                val spec = second as MenuSpec
                // Both ToolbarActions share the toolbar and the spec and differ only in their
                // index, 0 or 1.
                var callbacks = ToolbarCallbacks(
                    signal,
                    ToolbarAction(toolbar, spec, 0),
                    ToolbarAction(toolbar, spec, 1),
                    view,
                )
                val customizer = toolbar.customizer
                // A customizer can replace the callbacks; if it returns null, the defaults stay.
                if (customizer != null) {
                    val customized = customizer.invoke(callbacks)
                    if (customized != null) {
                        callbacks = customized
                    }
                }
                // Off the view's looper, the show runnable is created once, cached on the toolbar
                // and posted. On that looper the floating action mode starts directly. A view with
                // no handler takes the post path, unless the current thread also has no looper.
                if (Looper.myLooper() != view.handler?.looper) {
                    var show = toolbar.showRunnable
                    if (show == null) {
                        show = androidx.fragment.app.e_2(11, toolbar, callbacks, signal)
                        toolbar.showRunnable = show
                    }
                    view.post(show)
                } else {
                    val mode = view.startActionMode(
                        ToolbarActionModeCallback(callbacks),
                        ActionMode.TYPE_FLOATING,
                    ) ?: return Unit
                    toolbar.actionMode = mode
                }
                try {
                    // Cancellation while waiting also reaches the finally block, so the listener
                    // is notified and the toolbar is hidden either way.
                    signal.completion.await()
                } finally {
                    dismissListener.onHidden()
                    // Hiding follows the same thread rule as showing: a cached hide runnable is
                    // posted off the looper, and the mode is finished directly on it.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = toolbar.hideRunnable
                        if (hide == null) {
                            hide = DispatchRunnable(12, toolbar)
                            toolbar.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        toolbar.actionMode?.finish()
                    }
                    // Removing a show runnable that is still queued keeps it from reopening the
                    // toolbar after this hide.
                    val show = toolbar.showRunnable
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    toolbar.actionMode = null
                }
                return Unit
            }
            4 -> {
                // A value identical to the marker is emitted as null. The slot is cleared
                // afterwards, so the next run does not emit the same element again.
                val latest = second as Ref.ObjectRef<Any?>
                val downstream = first as FlowCollector<Any?>
                val nullMarker = oq.c_2.b
                val value = latest.element
                downstream.emit(if (value === nullMarker) null else value)
                latest.element = null
                return Unit
            }
            5 -> {
                // The host exposes the request while the caller waits for its completion. The
                // finally block resets it to null on completion, failure or cancellation.
                val request = second as MenuRequest
                val activeRequest = (first as MenuHost).activeRequest
                try {
                    activeRequest.value = request
                    request.completion.await()
                } finally {
                    activeRequest.value = null
                }
                return Unit
            }
            6 -> {
                // Same pattern as kind 1, with the watched holder and the function in second
                // passed on to Watchers.observe.
                val holder = first as WatchedHolder
                Watchers.observe(
                    WatchedReader(holder, 3),
                    oq.e_2(second as Function2<Any?, Any?, Any?>, holder, null, 19),
                )
                return Unit
            }
            7 -> {
                // The aggregate request carries the spec's time range and data origins. Metrics
                // that MetricSupport rejects are left out rather than causing a failure.
                val client = first as PlatformHealthClient
                val spec = second as AggregateRequestSpec
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val manager = client.manager as HealthConnectManager
                    HealthApiCalls.checkAggregateApi()
                    val builder = HealthApiCalls.newAggregateBuilder(PlatformConversions.toTimeRangeFilter(spec.timeRange))
                    for (origin in spec.dataOrigins) {
                        HealthApiCalls.addDataOrigin(builder, DataOrigins.toPlatform(origin))
                    }
                    for (metric in spec.metrics.filter { MetricSupport.isSupported(it) }) {
                        HealthApiCalls.addAggregation(builder, PlatformConversions.toAggregationType(metric))
                    }
                    val request = builder.build()
                    // The platform answers on the client's executor, and ContinuationReceiver
                    // resumes this coroutine with that result.
                    manager.aggregate(request, client.executor as Executor, ContinuationReceiver(continuation))
                }
            }
            else -> {
                val client = first as PlatformHealthClient
                // The read request is built from the spec's record type, time range, page size,
                // data origins and either a page token or a sort order.
                val spec = second as ReadRequestSpec
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val manager = client.manager as HealthConnectManager
                    val pageToken = spec.pageToken
                    HealthApiCalls.checkReadApi()
                    val recordType = spec.recordType
                    // Newer platform record classes are only looked up when the SDK extension has them.
                    val recordClass = (if (d4_2.G()) RecordTypeTables.newestTypes[recordType] else null)
                        ?: (if (d4_2.F()) RecordTypeTables.extendedTypes[recordType] else null)
                        ?: RecordTypeTables.baseTypes[recordType]
                        ?: throw IllegalArgumentException("Unsupported record type $recordType")
                    // The class lookup tries the newest table, then the extended one, then the
                    // base one. A type found in none of them throws before any request is sent.
                    val builder = ReadApiCalls.newReadBuilder(recordClass)
                        .setTimeRangeFilter(PlatformConversions.toTimeRangeFilter(spec.timeRange)).setPageSize(spec.pageSize)
                    for (origin in spec.dataOrigins) {
                        ReadApiCalls.addDataOrigin(builder, DataOrigins.toPlatform(origin))
                    }
                    // A page token continues an earlier read and is parsed with toLong, so a
                    // non-numeric token throws NumberFormatException.
                    if (pageToken != null) {
                        ReadApiCalls.setPageToken(builder, pageToken.toLong())
                    }
                    // The sort order is set only on a first read without a token; later pages
                    // leave ordering to the token.
                    if (pageToken == null) {
                        ReadApiCalls.setAscending(builder, spec.ascending)
                    }
                    val request = builder.build()
                    // The result comes back through the same ContinuationReceiver bridge as the
                    // aggregate branch.
                    manager.readRecords(request as ReadRecordsRequest, client.executor as Executor, ContinuationReceiver(continuation))
                }
            }
        }
    }
}
