// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package bd

import android.graphics.Bitmap

/** A pool that takes back bitmaps for reuse. */
interface b_2 {
    fun d(bitmap: Bitmap)
}
