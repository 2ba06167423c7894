// Stand-in for a library-internal pending job that SwitchRunnable kind 21 takes off its set.
package app.jobs

class PendingJob(@JvmField val id: Any?)
