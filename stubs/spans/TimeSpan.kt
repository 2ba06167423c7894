// Stand-in: a time span in epoch millis, both ends inclusive.
package spans

class TimeSpan(@JvmField val start: Long, @JvmField val end: Long)
