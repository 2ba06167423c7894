// Names the training bar's click (ActionReference) uses for classes that stand elsewhere.
package app.analytics

/** The screen an analytics event comes from. */
typealias AnalyticsScreen = analytics.onboarding.AppScreen

/** Where a training action comes from (the analytics screen). */
typealias TrainingSource = analytics.onboarding.AppScreen

/** The event of SwitchRunnable kind 15 that the player's analytics collector sends (a media3 ListenerSet event by kind). */
class EventAction(@JvmField val kind: Int)

/**
 * Stand-in for a library-internal class of media3 ExoPlayer 1.5.1 (MediaMetricsListener keeps its
 * platform playback session private); only the member SwitchRunnable kinds 10-14 name.
 */
class MetricsCollector(@JvmField val playbackSession: android.media.metrics.PlaybackSession)
