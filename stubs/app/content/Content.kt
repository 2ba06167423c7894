// Stand-ins: AndroidX's ContentInfoCompat compat wrapper and view helpers (made-up names).
package app.content

import android.content.ClipData
import android.view.ContentInfo
import android.view.View

interface ContentInfoWrapper {
    fun getClip(): ClipData
    fun getFlags(): Int
    fun getSource(): Int
    fun unwrap(): ContentInfo
}

/** The view helper of API 30 and later. */
class ModernViewHelper(@JvmField var view: View)
