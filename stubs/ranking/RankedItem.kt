// Stand-in: a library item under a made-up name that app.sort.ItemComparator's default kind orders
// by its rank (the real class can't be named with confidence).
package ranking

class RankedItem(@JvmField val rank: Comparable<*>?)
