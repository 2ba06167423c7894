// Stand-in: a marker object of a kind (a coroutines internal symbol) under a made-up name.
package markers

class Marker(@JvmField val kind: Int)
