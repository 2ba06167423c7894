// The media3 parser seam (ParsingLoadable.Parser) under the name PlaybackLoader implements.
package app.media.buffer

typealias SessionCallback = androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<Any>
