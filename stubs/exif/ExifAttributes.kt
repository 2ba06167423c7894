// Stand-in name: androidx ExifInterface read from a stream (Coil's orientation check); the int
// getter takes the default first.
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class ExifAttributes(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun getIntAttribute(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
