// The stream a media3 manifest parser reads, under the name PlaybackLoader's manifest filter uses.
package app.media.upstream

typealias ParseOptions = java.io.InputStream
