// Stand-in: reads the fields a shortcut has from API 30 on (nothing the copy keeps).
package apilevel30

import android.content.pm.ShortcutInfo

object Api30ShortcutReader {
    @JvmStatic
    fun read(info: ShortcutInfo): Boolean = info.isCached
}
