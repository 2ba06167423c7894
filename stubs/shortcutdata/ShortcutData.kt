// Stand-in: the fields of a shortcut copied from ShortcutInfo (androidx.core's ShortcutInfoCompat).
package shortcutdata

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle

/**
 * Any field may stay null here, unlike ShortcutInfoCompat.Builder.build, which throws without a
 * short label or intents.
 */
class ShortcutData {
    @JvmField var context: Context? = null
    @JvmField var id: String? = null
    @JvmField var intents: Array<Intent>? = null
    @JvmField var activity: ComponentName? = null
    @JvmField var shortLabel: CharSequence? = null
    @JvmField var longLabel: CharSequence? = null
    @JvmField var disabledMessage: CharSequence? = null
    @JvmField var categories: Set<String>? = null
    @JvmField var persons: Array<people.PersonData?>? = null
    @JvmField var locusId: Any? = null
    @JvmField var rank: Int = 0
    @JvmField var extras: PersistableBundle? = null
}
