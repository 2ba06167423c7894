/*
 * Runs one of many unrelated small jobs chosen by kind, casting first and second to the types that
 * job expects, so a mismatched pair throws ClassCastException only when run is called. Some jobs
 * hand off to another SwitchRunnable: kind 0 starts a thread running kind 1, kind 4 posts kind 5
 * after 300 ms, and kind 17 posts kind 18 on a handler. Several jobs lock a monitor owned by the
 * object passed in, so they serialize with other code that locks the same object. The secondary
 * constructor presets kind 23.
 */
package app.util5

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.os.Parcel
import android.os.PowerManager
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import app.analytics.EventAction
import app.analytics.MetricsCollector
import app.audio.AudioSupport
import app.audio.CalendarHolder
import app.audio.RoutingCallback
import app.audio.Storage
import app.bridge.ListenerBridge
import app.bundle.Bundle2
import app.callbacks.AppUtils
import androidx.work.impl.constraints.ConstraintListener
import app.coroutines2.WorkSpecQueries
import app.health.util.HealthUtils
import app.errors.ErrorReporter
import app.events.EventPair
import app.events.EventSink
import app.executor.Executor2
import app.health.HealthSdkService
import app.health.PermissionTokenCallbackProxy
import app.dorretix.MuscleColor
import app.dorretix.MuscleHeatmap
import app.dorretix.MuscleScale
import app.onboarding2.TaskHolder
import app.images.ImageTarget
import app.jobs.PendingJob
import app.limits.TimeoutTracker
import app.maps.ComposeErrors
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Timeline
import app.perf.Holder
import app.perf.ProcessState
import app.perf.TraceRecord
import app.playback.PlaybackUpdate
import app.player.MediaSourceEntry
import app.player.OutlineFactory
import app.player.PlaybackSnapshot
import app.player.PlayerEvent
import app.player.PlayerHolder
import app.player.PlayerLock
import app.recorder.ReplayRecorder
import session.replay.models.Attribute
import session.replay.models.AttributesData
import session.replay.models.DetailedData
import app.replay.FrameCapture
import session.replay.models.SessionEvent
import app.replay.TouchCapture
import app.data.ApiHolder
import app.replayjson.ReporterHolder
import app.replaylog.SessionLog
import app.reports.ReportSendQueue
import app.runtime.Pinger
import app.runtime.TransportTarget
import app.saver.ListSaver
import app.scope.ScopeFactory
import app.sending.SendPriority
import app.sequence.ExifStream
import app.sequence.ViewSequence
import androidx.media3.exoplayer.source.MediaSource
import app.state.StateOwner
import androidx.work.impl.constraints.trackers.ConstraintTracker
import app.belvora.BelvoRaViewHolder
import app.belvora.TrainingDaysAdapter
import app.util4.CommonUtils
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkManagerImpl
import app.work.WorkProcessor
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkGenerationalId
import app.workutil.CancelHelper
import com.google.firebase.perf.metrics.AppStartTrace
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WakeLockHolder
import java.util.Arrays
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Runs one of several small tasks, selected by [kind], on the two given objects.
 */
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as WakeLockHolder
                val resisted = second as AtomicBoolean
                val txt = holder.wakeLockManager as Executor2
                // A thread is created only if the flag is true at this moment. When it is false,
                // nothing happens.
                if (resisted.get()) {
                    // The release runs on its own named thread through kind 1. Kind 1 checks the
                    // same flag again, so a flag that turns false in between skips the release.
                    Thread(SwitchRunnable(1, txt, resisted), "ExoPlayer:WakeLockManager").start()
                }
            }
            1 -> {
                val wakeLockManager = first as Executor2
                val wakeLockCallback = second as AtomicBoolean
                // Checks and releases while holding the manager's monitor, so this can't
                // interleave with other code that locks the same manager. A null wakeLock is
                // skipped.
                synchronized(wakeLockManager) {
                    if (wakeLockCallback.get()) {
                        (wakeLockManager.wakeLock as PowerManager.WakeLock?)?.release()
                    }
                }
            }
            2 -> {
                val dispatcher = first as WorkProcessor
                val executionListener = second as WorkGenerationalId
                synchronized(dispatcher.lock) {
                    // Calls every outer listener while holding dispatcher.lock, so code that needs
                    // that lock can't change the list during the calls. Each listener gets the
                    // work id with false as the second argument.
                    for (listener in dispatcher.outerListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(executionListener, false)
                    }
                }
            }
            3 -> {
                val pruner = first as ReportSendQueue
                val latch = second as CountDownLatch
                // Any Exception from building the target or uploading is swallowed. countDown runs
                // after the catch, so a thread awaiting the latch is released whether or not the
                // upload worked.
                try {
                    val transport = pruner.transport
                    // Takes the transport's target at HIGHEST priority before passing it to the
                    // uploader with 1.
                    val target = (transport.context as TransportTarget).withPriority(SendPriority.HIGHEST)
                    Pinger.getInstance().uploader.upload(target, 1)
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            4 -> {
                val mh = first as MuscleHeatmap
                val bmp = second as Bitmap
                val root = mh.rootView
                // Captures the root's extra views before the new image is added. Kind 5 removes
                // exactly these views 300 ms later, the same length as the fade-in below, so the
                // old content stays until the new bitmap is fully opaque.
                val extraViews = ExifStream.toList(ViewSequence(5, root))
                mh.handler.postDelayed(SwitchRunnable(5, extraViews, mh), 300)
                val imageView = ImageView(root.context)
                // Full width, with height from the content. Because adjustViewBounds is on, the
                // height follows the bitmap's aspect ratio.
                imageView.layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT)
                imageView.adjustViewBounds = true
                imageView.setImageBitmap(bmp)
                imageView.alpha = 0f
                imageView.animate().alpha(1f).setDuration(300).start()
                root.addView(imageView)
            }
            5 -> {
                val extras = first as List<*>
                val mh = second as MuscleHeatmap
                // Every element must be a View for the cast to succeed.
                for (v in extras) mh.rootView.removeView(v as View)
            }
            6 -> {
                val holder = first as TaskHolder
                val data = second as Map<MuscleColor, Map<de.talmeria.common.data.training.Muscle, Short>>
                // Builds a heatmap in the holder's FrameLayout from per-colour muscle values with
                // the holder's scale, and starts drawing it.
                MuscleHeatmap(holder.data0 as FrameLayout, data, false, holder.data1 as MuscleScale).drawAsync()
            }
            7 -> {
                val limits = first as TimeoutTracker
                val session = second as StartStopToken
                (limits.launcher as Executor2).stopWork(session, 3)
            }
            8 -> {
                val trace = first as AppStartTrace
                val thresh = second as Holder
                trace.y.c(thresh.g() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND)
            }
            9 -> {
                // Applies a pending playback info update once all outstanding operations are acknowledged.
                val eng = first as PlayerHolder
                // Applies a queued playback update only once every operation it depends on has
                // been acknowledged.
                val update = second as PlaybackUpdate
                var timelineChangeReason = -1
                var isTimelineChanging = true
                val playWhenReadyChangeReason: Int

                // Subtracts this update's acks from the pending count. For example, 3 pending
                // minus 2 acknowledged leaves 1, so the update waits and only the discontinuity
                // flags below are recorded.
                eng.pendingOperationAcks -= update.operationAcks
                playWhenReadyChangeReason = eng.pendingOperationAcks
                // The discontinuity is remembered even while acks are pending. A later update that
                // brings the count to zero still reports it, with this stored reason.
                if (update.positionDiscontinuity) {
                    eng.pendingDiscontinuityReason = update.discontinuityReason
                    eng.pendingDiscontinuity = true
                }
                if (playWhenReadyChangeReason == 0) {
                    val timeline = (update.playbackInfo as PlaybackSnapshot).timeline

                    // Switching from a non-empty to an empty timeline drops any masked seek target
                    // by setting the window to -1 and the position to 0.
                    if (!eng.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        eng.maskingWindowIndex = -1
                        eng.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val after = Arrays.asList(*(timeline as OutlineFactory).timelines)
                        // Each child timeline maps to the holder at the same index, so the counts
                        // must match. checkState runs before any holder's timeline is replaced.
                        CommonUtils.checkState(after.size == eng.mediaSourceHolders.size)
                        for (i in 0 until after.size) {
                            (eng.mediaSourceHolders[i] as MediaSourceEntry).timeline = after[i] as Timeline
                        }
                    }
                    // Stays at this sentinel whenever no position discontinuity is computed below.
                    var positionDiscontinuity = -9223372036854775807L
                    if (eng.pendingDiscontinuity) {
                        val info = update.playbackInfo as PlaybackSnapshot
                        val previousWasEmpty = info.timeline.isEmpty() && eng.playbackInfo.timeline.isEmpty()
                        val samePeriod = info.periodId.equals(eng.playbackInfo.periodId)
                        val samePosition = info.discontinuityStartPositionUs == eng.playbackInfo.positionUs
                        // No change is reported when both timelines are empty, or when the period
                        // is unchanged and the discontinuity starts at the current position.
                        if (previousWasEmpty || samePeriod && samePosition) isTimelineChanging = false
                        if (isTimelineChanging) {
                            // Reads the current window index before updatePlaybackInfo replaces
                            // playbackInfo, so it reflects the state before this update.
                            timelineChangeReason = eng.currentWindowIndex()
                            if (!timeline.isEmpty() && !info.periodId.isAd()) {
                                val period = eng.period
                                timeline.getPeriodByUid(info.periodId.periodUid, period)
                                // Turns a period-relative position into a window position. For
                                // example, 5,000,000 us in a period that starts 2,000,000 us into
                                // its window gives 7,000,000 us. Ads and empty timelines keep the
                                // raw value.
                                positionDiscontinuity = info.discontinuityStartPositionUs + period.positionInWindowUs
                            } else {
                                positionDiscontinuity = info.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        timelineChangeReason = -1
                        isTimelineChanging = false
                    }
                    // Cleared before updating, so the next update starts with no pending
                    // discontinuity. The stored reason is still passed on in this call.
                    eng.pendingDiscontinuity = false
                    eng.updatePlaybackInfo(update.playbackInfo as PlaybackSnapshot, 1, isTimelineChanging, eng.pendingDiscontinuityReason, positionDiscontinuity, timelineChangeReason, false)
                }
            }
            10 -> {
                // Kinds 10 to 14 each forward one metrics object, unchanged, to the collector's
                // playback session.
                val e = first as MetricsCollector
                val evt = second as TrackChangeEvent
                e.playbackSession.reportTrackChangeEvent(evt)
            }
            11 -> {
                val e = first as MetricsCollector
                val evt = second as NetworkEvent
                e.playbackSession.reportNetworkEvent(evt)
            }
            12 -> {
                val e = first as MetricsCollector
                val evt = second as PlaybackErrorEvent
                e.playbackSession.reportPlaybackErrorEvent(evt)
            }
            13 -> {
                val e = first as MetricsCollector
                val metrics = second as PlaybackMetrics
                e.playbackSession.reportPlaybackMetrics(metrics)
            }
            14 -> {
                val e = first as MetricsCollector
                val state = second as PlaybackStateEvent
                e.playbackSession.reportPlaybackStateEvent(state)
            }
            15 -> {
                val nextListener_ = first as ListenerBridge
                val q = second as PlayerLock
                // The empty block takes and releases q's monitor. This waits for any thread
                // currently holding q before the event is sent.
                synchronized(q) {}
                val l = nextListener_.listener
                val t = l.player.analyticsCollector
                // The event time is built for the period that the analytics collector's tracker is
                // currently reading.
                t.sendEvent(t.eventTimeFor(t.periodTracker.readingPeriod as MediaSource.MediaPeriodId), 1013, EventAction(11))
            }
            16 -> {
                val nextListener_out = first as ListenerBridge
                val baseDataPluginPair = second as PlayerEvent
                val l = nextListener_out.listener
                // Hands the player event to the listener's player event dispatcher.
                ListSaver.dispatch(l.player.eventDispatcher, baseDataPluginPair)
            }
            17 -> {
                val cat = first as CalendarHolder
                val call = second as AudioRouting
                // getRoutedDevice can return null, and then nothing is posted. Otherwise kind 18
                // handles the device on the holder's handler.
                call.getRoutedDevice()?.let {
                    (cat.handler as Handler).post(SwitchRunnable(18, cat, it))
                }
            }
            18 -> {
                val cat = first as CalendarHolder
                val id = second as AudioDeviceInfo
                val info = cat.routingCallback as RoutingCallback?
                if (info != null) {
                    val hico = (cat.bundle as Bundle2).content as Storage
                    val killswitch = hico.capabilitiesWatcher
                    // Acts only when a routing callback is set and a capabilities watcher exists.
                    // A device equal to the one already stored is ignored, so repeated reports of
                    // the same route don't recompute capabilities.
                    if (killswitch != null && !id.equals(killswitch.routedDevice as AudioDeviceInfo?)) {
                        killswitch.routedDevice = id
                        // Stores the new device first, then recomputes capabilities from the
                        // watcher's context, its audio attributes and that device.
                        killswitch.onCapabilitiesChanged(AudioSupport.fromRoutedDevice(killswitch.context as Context, killswitch.attributes as AudioAttributes, id))
                    }
                }
            }
            19 -> ImageTarget.deliverBitmap(first as ImageTarget, second as Bitmap)
            20 -> {
                val listeners = first as List<*>
                val abortCounter = second as ConstraintTracker<Any?>
                // state is read again for each listener, so each one gets the tracker's state at
                // the moment of its own call.
                for (l in listeners) (l as ConstraintListener<Any?>).onConstraintChanged(abortCounter.state)
            }
            21 -> {
                val cfg = first as Bundle2
                val job = second as PendingJob
                // Locks the set itself, the object other code must also lock to change it.
                // Removing a job that isn't present leaves the set unchanged.
                synchronized(cfg.content as HashSet<*>) { (cfg.content as HashSet<Any?>).remove(job) }
            }
            22 -> {
                val listener = first as EventSink
                val ev = second as EventPair
                // Passes the pair's two parts as separate arguments.
                listener.handle(ev.first, ev.second)
            }
            23 -> {
                val viewHolder = first as BelvoRaViewHolder
                val data = second as HashMap<de.talmeria.common.data.training.Muscle, Short>
                // Draws a blue, medium-scale heatmap into the view holder's muscle layout from the
                // per-muscle values.
                MuscleHeatmap(viewHolder.muscleLayout, data, MuscleColor.BLUE, false, MuscleScale.MEDIUM).drawAsync()
            }
            24 -> {
                val capPlugin = first as TouchCapture
                val dlg = second as ReplayRecorder
                // Current time in seconds as a double. Below it is multiplied back to milliseconds
                // and moved 800 ms earlier: 1000.25 s gives 1,000,250 - 800 = 999,450 ms.
                val now = Date().getTime() / 1000.0
                val sa = capPlugin.point
                // The event data carries the captured touch point's x and y.
                val data = DetailedData(sa.x, sa.y)
                val touchEvent = SessionEvent(3, data, (now * 1000 + -800).toLong())
                SessionLog.debug("Received touch event: $touchEvent")
                // Only queues the event on the recorder; nothing is sent from here.
                dlg.eventQueue.push(touchEvent)
            }
            25 -> {
                val mutation = first as FrameCapture
                val plugin = second as ReplayRecorder
                val frameBase = mutation.frame
                var parsedData: SessionEvent? = null
                // A full snapshot replaces the whole recorded document. Any other frame only
                // changes the image source.
                if (mutation.fullSnapshot) {
                    try {
                        // Flag 2 is NO_WRAP, so the base64 text has no line breaks and can sit
                        // inside a JSON string without escaping.
                        val b64 = Base64.encodeToString(frameBase, 2)
                        // Builds a whole document: a head with styles for a phone-shaped frame,
                        // and a body with one image whose src is the frame as a PNG data URL. Node
                        // ids are fixed, so every full snapshot uses the same ids.
                        val str = """
                            {
                                "type": 2,
                                "data": {
                                    "discriminator": "node",
                                    "node": {
                                        "type": 0,
                                        "childNodes": [
                                            {
                                                "type": 1,
                                                "name": "html",
                                                "publicId": "",
                                                "systemId": "",
                                                "id": 2
                                            },
                                            {
                                                "type": 2,
                                                "tagName": "html",
                                                "childNodes": [
                                                    {
                                                        "type": 2,
                                                        "tagName": "head",
                                                        "attributes": {},
                                                        "childNodes": [
                                                            {
                                                                "type": 2,
                                                                "tagName": "style",
                                                                "attributes": {},
                                                                "childNodes": [
                                                                    {
                                                                        "type": 3,
                                                                        "textContent": "body { display: flex; justify-content: center; align-items: center; height: 100vh; margin: 0px;}.phone {  padding: 10px; border-radius: 50px; background-color: rgb(51, 51, 51); box-shadow: rgba(0, 0, 0, 0.1) 0px 4px 6px; position: relative; overflow: hidden; }.phone::before, .phone::after { position: absolute; background-color: rgb(0, 0, 0); width: 50px; height: 4px; border-radius: 2px; }.phone::before { top: 8px; left: 50%; transform: translateX(-50%); }.phone::after { bottom: 8px; left: 50%; transform: translateX(-50%); }.screen { width: 100%; height: 100%; display: flex; justify-content: center; align-items: center; background-color: white; border-radius: 40px; }.screen img { width: 100%; height: auto; border-radius: 40px; }",
                                                                        "isStyle": true,
                                                                        "id": 18
                                                                    }
                                                                ],
                                                                "id": 17
                                                            }
                                                        ],
                                                        "id": 4
                                                    },
                                                   {
                                                      "type":2,
                                                      "tagName":"body",
                                                      "attributes":{
                                                         
                                                      },
                                                      "childNodes":[
                                                         {
                                                            "type":2,
                                                            "tagName":"div",
                                                            "attributes":{
                                                               "class":"phone"
                                                            },
                                                            "childNodes":[
                                                               {
                                                                  "type":2,
                                                                  "tagName":"div",
                                                                  "attributes":{
                                                                     "class":"screen"
                                                                  },
                                                                  "childNodes":[
                                                                     {
                                                                        "type":2,
                                                                        "tagName":"img",
                                                                        "attributes":{
                                                                           "src":"data:image/png;base64,${b64}"
                                                                        },
                                                                        "childNodes":[
                                                                           
                                                                        ],
                                                                        "id":28
                                                                     }
                                                                  ],
                                                                  "id":29
                                                               }
                                                            ],
                                                            "id":27
                                                         }
                                                      ],
                                                      "id":25
                                                   }
                                                ],
                                                "id": 3
                                            }
                                        ],
                                        "id": 1
                                    }
                                },
                                "timestamp": ${Date().getTime()}
                            }
                            """.trimIndent()
                        // Decodes the template into a SessionEvent, then overwrites its timestamp
                        // with a fresh time, so the value embedded above only needs to be valid
                        // JSON.
                        parsedData = ApiHolder.instance.decodeFromString(SessionEvent.serializer(), str) as SessionEvent
                        parsedData.timestamp = Date().getTime()
                    } catch (ex: Exception) {
                        // On failure the error is logged and reported, parsedData stays null, and
                        // nothing is queued for this frame.
                        SessionLog.error("Error decoding main event JSON: ${ex.message}")
                        val details = JSONObject()
                        val message = ex.message
                        details.put("Error", message ?: "Unknown error")
                        ErrorReporter.report(ReporterHolder.reporter, "[SR] Error: Decoding Main Session Event", details)
                    }
                } else {
                    val encoded = Base64.encodeToString(frameBase, 2)
                    // A non-full frame becomes a single attribute change, setting src to the new
                    // PNG data URL, wrapped in a one-element list.
                    val attrList = AttributesData(
                        AppUtils.singletonList2(Attribute(ComposeErrors.singleEntry("src", "data:image/png;base64,$encoded")))
                    )
                    parsedData = SessionEvent(3, attrList, Date().getTime())
                }
                // Only a successfully built event is queued.
                if (parsedData != null) {
                    plugin.eventQueue.push(parsedData)
                }
            }
            // Applies the given long-keyed states to the owner.
            26 -> ScopeFactory.applyStates(first as StateOwner, second as LongSparseArray<*>)
            27 -> {
                val service = first as HealthSdkService
                val callback = second as PermissionTokenCallbackProxy
                val pref = "PermissionTokenManager.healthdata"
                val kt = "token"
                try {
                    // Mode 0 is MODE_PRIVATE. A missing token is sent as an empty string.
                    val prefs = service.context.getSharedPreferences(pref, 0)
                    val token = prefs.getString(kt, null) ?: ""
                    val data = Parcel.obtain()
                    try {
                        // The interface descriptor is written before the token, so the parcel
                        // follows the layout the receiving side reads.
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback")
                        data.writeString(token)
                        // Transaction code 1 with flag 1, FLAG_ONEWAY, and no reply parcel, so the
                        // call doesn't wait for the callback to finish.
                        callback.remote.transact(1, data, null, 1)
                    } finally {
                        // The parcel is recycled even if transact throws.
                        data.recycle()
                    }
                } catch (th: RemoteException) {
                    // Only RemoteException is caught and logged; other exceptions propagate out of
                    // run.
                    Log.e("a", "HealthDataSdkService#getPermissionToken failed: " + th.message)
                }
            }
            // Cancels the work whose id is the UUID's string form.
            28 -> CancelHelper.cancel(first as WorkManagerImpl, (second as UUID).toString())
            else -> {
                // Any kind not matched above, negatives included, lands here.
                val db = first as WorkDatabase
                val manager = second as WorkManagerImpl
                // The query runs inside a database transaction, and its result is used as the list
                // of work ids to cancel.
                val workIds = HealthUtils.executeInTransaction(
                    db,
                    true,
                    false,
                    WorkSpecQueries(27)
                ) as List<String>
                // Each id is cancelled one by one through the manager. An empty list cancels
                // nothing, but the time is still recorded.
                for (workId in workIds) {
                    CancelHelper.cancel(manager, workId)
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Records the time under last_cancel_all_time_ms only after every cancel call has
                // returned.
                val preference = Preference("last_cancel_all_time_ms", currentTimeMillis)
                db.preferenceDao().insertPreference(preference)
            }
        }
    }

    /**
     * Presets kind 23, with the holder as first and the data as second, so run draws that holder's
     * heatmap.
     */
    constructor(adapter: TrainingDaysAdapter, holder: BelvoRaViewHolder, data: HashMap<*, *>) : this(
            kind = 23,
            first = holder,
            second = data
    )
}
