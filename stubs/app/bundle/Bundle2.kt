// Stand-in for a library-internal holder that SwitchRunnable reads through `content` (kind 18: the
// audio receiver's state; kind 21: a set of pending jobs, locked on itself).
package app.bundle

class Bundle2(@JvmField val content: Any?)
