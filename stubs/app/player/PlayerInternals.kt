// Stand-ins for library-internal classes of media3 ExoPlayer 1.5.1 (ExoPlayerImpl, PlaybackInfo,
// PlaylistTimeline, MediaSourceHolderSnapshot and the player's analytics collector are
// package-private or keep these members private); only the members SwitchRunnable kinds 9, 15 and
// 16 name.
package app.player

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** PlaybackInfo: the state an applied update carries. */
class PlaybackSnapshot(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: MediaPeriodId,
    @JvmField val discontinuityStartPositionUs: Long,
    @JvmField val positionUs: Long,
)

/** PlaylistTimeline: the child timelines, one per media source holder. */
interface OutlineFactory {
    val timelines: Array<Any?>
}

/** MediaSourceHolderSnapshot: a source holder's current timeline. */
class MediaSourceEntry(@JvmField var timeline: Timeline?)

/** The object whose monitor the listener waits on before it reports. */
class PlayerLock

/** A player event handed to the player's event dispatcher. */
class PlayerEvent(@JvmField val eventId: Int, @JvmField val payload: Any?)

/** The player's analytics collector: event times by period, and the events sent. */
class AnalyticsCollector {
    class PeriodTracker {
        @JvmField
        var readingPeriod: Any? = null
    }

    @JvmField
    val periodTracker = PeriodTracker()
    val sentEvents = ArrayList<Triple<Any?, Int, Any?>>()

    fun eventTimeFor(periodId: MediaPeriodId?): Any? = periodId

    fun sendEvent(eventTime: Any?, eventId: Int, event: Any?) {
        synchronized(sentEvents) { sentEvents.add(Triple(eventTime, eventId, event)) }
    }
}

/** ExoPlayerImpl: the pending playback-info bookkeeping and what an applied update changes. */
open class PlayerHolder(@JvmField var playbackInfo: PlaybackSnapshot) {
    @JvmField
    var pendingOperationAcks = 0
    @JvmField
    var pendingDiscontinuityReason = 0
    @JvmField
    var pendingDiscontinuity = false
    @JvmField
    var maskingWindowIndex = -1
    @JvmField
    var maskingWindowPositionMs = 0L
    @JvmField
    val mediaSourceHolders = ArrayList<Any?>()
    @JvmField
    val period = Timeline.Period()
    @JvmField
    val analyticsCollector = AnalyticsCollector()
    @JvmField
    val eventDispatcher = ArrayList<(PlayerEvent) -> Unit>()

    open fun currentWindowIndex(): Int =
        if (playbackInfo.timeline.isEmpty) maskingWindowIndex
        else playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period).windowIndex

    open fun updatePlaybackInfo(
        info: PlaybackSnapshot, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, oldMaskingWindowIndex: Int,
        repeatCurrentMediaItem: Boolean,
    ) {
        playbackInfo = info
    }
}
