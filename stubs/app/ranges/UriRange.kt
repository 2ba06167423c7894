// Stand-in: media3's RangedUri (made-up name): a URI and a byte range of it.
package app.ranges

class UriRange(@JvmField val uri: String, @JvmField val start: Long, @JvmField val length: Long)
