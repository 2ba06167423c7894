// Stand-in (made-up name): Glide's decode/transcode options.
package transcodeoptions

class TranscodeOptions
