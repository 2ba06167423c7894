// Stand-in (made-up name): a media segment's URI and byte range.
package app.ranges

class UriRange(@JvmField val uri: String, @JvmField val start: Long, @JvmField val length: Long)
