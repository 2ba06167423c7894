// Stand-ins (made-up names): androidx.core's ContentInfoCompat wrapper and its API 30+ view helper.
package app.content

import android.content.ClipData
import android.view.ContentInfo
import android.view.View

interface ContentInfoWrapper {
    fun getClip(): ClipData
    fun getFlags(): Int
    fun unwrap(): ContentInfo
    fun getSource(): Int
}

class ModernViewHelper(@JvmField var view: View)
