/*
 * Builds a single-choice language dialog from the locale tags in R.xml.locale_config. Each entry
 * is labelled with its name in its own language, with a capitalized first letter, and the current
 * app locale is preselected. Picking an entry dismisses the dialog, sets that tag as the app's
 * locale list and rebuilds AppController.localizedContext for it. The dialog is fully built in
 * init, so callers only need to show dialog.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.XmlResourceParser
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

//REFACTOR move into mfccore
internal class LanguagePickerDialog(context: Context) : DialogInterface.OnClickListener {
    
    /**
     * Tags in file order; adapter positions and the which index in onClick both index into this
     * list.
     */
    private val locales: List<String>
    val dialog: AlertDialog
    private val selectedIndex: Int

    init {
        val availablePages = buildList {
            // load available locales
            val localesParser: XmlResourceParser = context.resources.getXml(R.xml.locale_config)
            // The finally closes the parser even if reading throws.
            try {
            var eventType = localesParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && localesParser.name == "locale") {
                    // Only the android-namespaced name attribute counts; a locale tag without it
                    // is skipped.
                    val locale = localesParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")

                    if (locale != null) {
                        add(locale)
                    }
                }
                eventType = localesParser.next()
            }
            } finally {
                localesParser.close()
            }
        }

        this.locales = availablePages.toList()

        val selectedLocales = AppCompatDelegate.getApplicationLocales()

        // Null when no app locale is set, since the list is then empty.
        val currentLocaleCode = selectedLocales[0]

        // Exact tag match, so a stored "en-US" does not select "en"; no match gives -1, which
        // checks no item.
        this.selectedIndex = this.locales.indexOf(currentLocaleCode?.toLanguageTag())

        this.dialog = AlertDialog.Builder(context, R.style.AlterDialogTheme)
            .setTitle(R.string.settings_language_title)
            .setSingleChoiceItems(
                ArrayAdapter(
                    context,
                    R.layout.dialog_language_picker_item,
                    locales.map {
                        val availableLocale = Locale.forLanguageTag(it)
                        // apply capitalization
                        val displayName: String = availableLocale.getDisplayName(availableLocale)
                        if (displayName.isNotEmpty()) {
                            displayName[0].let { firstChar ->

                                buildString {
                                    // Only a lowercase first letter changes, so "français" becomes
                                    // "Français". Under a Turkish default locale, 'i' uppercases
                                    // to 'İ', unlike the root form, so 'İ' is kept rather than the
                                    // title case.
                                    append(if (firstChar.isLowerCase()) {
                                        var firstCharUpper = firstChar.toString().uppercase(Locale.getDefault())
                                        if (firstCharUpper.length > 1) {
                                            // multi-character uppercase forms keep only their first character uppercase
                                            if (firstChar != '\u0149') {
                                                // A letter whose uppercase form is several
                                                // characters, such as 'ß' to "SS", keeps only the
                                                // first one uppercase, giving "Ss".
                                                firstCharUpper = firstCharUpper[0] + firstCharUpper.substring(1).lowercase()
                                            }
                                        } else if (firstCharUpper == firstChar.toString().uppercase()) {
                                            // use the title case form unless the locale uppercases differently
                                            firstCharUpper = firstChar.titlecase()
                                        }
                                        firstCharUpper
                                    } else firstChar.toString())
                                        .append(displayName.substring(1))
                                }
                            }
                        } else {
                            displayName
                        }
                    }.toTypedArray()
                ),
                selectedIndex,
                this
            ).create()
    }

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.dismiss()
        // This local list shadows the field and holds only the single picked tag.
        val locales = LocaleListCompat.forLanguageTags(locales[which])
        AppCompatDelegate.setApplicationLocales(locales)
        locales[0]?.let {
            AppController.localizedContext = AppController.createLocalizedContext(AppController.localizedContext, it)
        }
    }
}
