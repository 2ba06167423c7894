// Stand-ins (made-up names): Compose's cached locale list (MultiTypeHolder.getLocaleListCache).
package locale

import java.util.Locale

class LocaleEntry(@JvmField val platformLocale: Locale)

class LocaleEntries(@JvmField val localeList: List<LocaleEntry>)
