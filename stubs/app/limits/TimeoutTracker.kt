// Stand-in for a library-internal class of WorkManager 2.9.1 (the greedy scheduler's TimeLimiter:
// its launcher is private); only the member SwitchRunnable kind 7 names.
package app.limits

class TimeoutTracker(@JvmField val launcher: Any?)
