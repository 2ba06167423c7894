// Stand-in (made-up name): an analytics listener event of media3 (kind), as TaskRunnable kind 2
// sends it.
package p9

class a_2(@JvmField val kind: Int)
