// Stand-in: media3's ExtractorsFactory under a made-up name: d() creates the extractors.
package i8

interface r_2 {
    fun d(): Array<o_2>
}
