// Stand-ins (made-up names): Glide's resource transcoders (drawable to bytes).
package transcode

import resource.Resource
import transcodeoptions.TranscodeOptions

interface ResourceTranscoder {
    fun transcode(str: Resource, y: TranscodeOptions): Resource?
}

interface GifBytesTranscoder {
    fun transcode(resource: Resource, options: TranscodeOptions): Resource?
}
