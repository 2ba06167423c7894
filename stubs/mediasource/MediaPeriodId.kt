// Stand-in (made-up name): a media3 media period id.
package mediasource

class MediaPeriodId(@JvmField val periodUid: Any?)
