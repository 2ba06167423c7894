// Stand-in: Glide's bytes resource (BytesResource) under a made-up name: the compressed bytes of a
// bitmap (MultiStateHolder.compressBitmap, Glide's BitmapBytesTranscoder).
package bytes

import app.data.misc.BitmapResource

class ByteArrayBitmapResource(bytes: ByteArray) : BitmapResource(bytes)
