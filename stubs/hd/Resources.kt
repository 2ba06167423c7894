// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package hd

import android.graphics.Bitmap
import java.io.File

/** A bitmap with the pool it returns to. */
class d_2(@JvmField val bitmap: Bitmap, @JvmField val pool: bd.b_2) : ad.h0_2<Bitmap> {
    override fun get(): Bitmap = bitmap
}

/** Writes a bitmap resource to a file as PNG. */
open class b_2 {
    open fun j(data: d_2, file: File, options: yc.j_2): Boolean = try {
        file.outputStream().use { data.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: java.io.IOException) {
        false
    }
}

/** A buffered stream whose mark z is moved to the end of the buffer x. */
open class y_2 {
    /** The bytes written so far. */
    @JvmField
    val x = ArrayList<Byte>()

    @JvmField
    var z: Int = 0
}

/** A decoded drawable resource. */
class b0_2(@JvmField val kind: Int, @JvmField val drawable: android.graphics.drawable.Drawable)

/** Told when a decode is about to return its bitmap. */
interface o_2 {
    fun q()
    fun s(bitmap: Bitmap?, pool: bd.b_2)
}
