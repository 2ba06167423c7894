// Stand-in (made-up name): media3's caption reader (its track outputs).
package captions

class CaptionReader(@JvmField val outputs: Array<extractor.TrackOutput?>)
