// Stand-ins (made-up names): Glide's GIF drawable, its state, frame loader and decoder, as far as
// the GIF encoder of app.support.AppServiceAdapter reads them (the undecoded GIF bytes).
package app.gif

import java.nio.ByteBuffer

class GifDecoder(@JvmField val rawData: ByteBuffer)

class GifFrameLoader(@JvmField val gifDecoder: GifDecoder)

class GifState(@JvmField val frameLoader: Any?)

class GifDrawable(@JvmField val gifState: GifState)
