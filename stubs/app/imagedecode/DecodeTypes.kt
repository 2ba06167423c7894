// Stand-ins for library-internal classes of Coil 2.7 (its BitmapFactoryDecoder and the gif
// MovieDecoder state, ExifOrientation helpers) that the kind-switch app.imagedecode.MultiTask names
// under made-up names; only the members the hub names. The public pieces are Coil's own:
// Options, ImageSource, ExifOrientationPolicy, ResourceMetadata (density), DecodeResult.
package app.imagedecode

import android.graphics.Paint
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.InputStream

/** The fetched image data a decoder reads: its source and its metadata. */
class FetchResult(val imageSource: ImageSource) {
    fun source(): okio.BufferedSource = imageSource.source()

    fun metadata(): Any? = imageSource.metadata
}

/** A bitmap decode: the fetched data, the request options and the EXIF policy. */
class DecodeRequest(val fetch: FetchResult, val options: Options, val exifPolicy: ExifOrientationPolicy)

/** A GIF decode through android.graphics.Movie. */
class MovieDecodeRequest(val fetch: FetchResult, val options: Options)

/** The mime types whose EXIF orientation is read under RESPECT_PERFORMANCE. */
object ExifConstants {
    @JvmField
    val SUPPORTED: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** The EXIF orientation: mirrored or not, and the rotation in degrees. */
class ExifInfo(val flipped: Boolean, val rotation: Int) {
    companion object {
        @JvmField
        val NONE = ExifInfo(false, 0)
    }
}

/** Keeps the first exception of the source's reads, so the decoder can throw it after BitmapFactory swallowed it. */
class ExceptionSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}

/** The source of a GIF: read as it comes. */
class MovieSource(delegate: Source) : ForwardingSource(delegate)

/** The stream ExifInterface reads: available() answers a large count so it reads on. */
class ExifStream(private val delegate: InputStream) : InputStream() {
    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun available(): Int = 1 shl 30

    override fun close() = delegate.close()
}

/** The paint that draws a decoded bitmap through its orientation matrix. */
object DecodePaint {
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

/** A request's extras: Coil 2 keeps them in its parameters (key -> value). */
val Options.extras: Map<String, Any?>
    get() = parameters.associate { (key, entry) -> key to entry.value }
