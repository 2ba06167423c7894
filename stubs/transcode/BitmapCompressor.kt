// Stand-in: Glide's ResourceTranscoder (bitmap to bytes) under a made-up name.
package transcode

import app.data.misc.BitmapResource
import load.ResourceOptions

interface BitmapCompressor {
    fun compressBitmap(resource: BitmapResource, options: ResourceOptions): BitmapResource
}
