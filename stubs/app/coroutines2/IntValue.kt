// Stand-in for the library-internal int box that WorkSpecQueries kind 1 wraps its argument in; only
// the member the hub names.
package app.coroutines2

class IntValue(@JvmField val value: Int)
