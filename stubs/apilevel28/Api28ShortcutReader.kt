// Stand-in: reads the fields a shortcut has from API 28 on (nothing the copy keeps).
package apilevel28

import android.content.pm.ShortcutInfo

object Api28ShortcutReader {
    @JvmStatic
    fun read(info: ShortcutInfo): Boolean = info.isEnabled
}
