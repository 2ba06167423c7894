// Stand-in: a velocity tracker slot of MixedHandler kind 15.
package trackers

class Tracker {
    @JvmField val samples = ArrayList<Pair<Long, Float>>()
}
