package de.pelnomex.tim.pelnomex.mfc_act.health

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.talmeria.common.data.Language
import de.pelnomex.tim.pelnomex.mfc_act.helpers.LocalizedUrls
import java.util.Locale

/**
 * Opens the privacy page, localized by the device language, in the browser
 * and finishes immediately.
 */
class PermissionsRationaleActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An unsupported device language falls back to the default Language.
        val deviceLang = Locale.getDefault().language
        val lang = Language.getByLanguageCodeOrDefault(deviceLang)
        val langCode = lang.languageCode

        // The path is prefixed with the resolved language code.
        val url = LocalizedUrls.buildLocalizedPath(langCode, "/privacy")

        // Open the privacy page in the browser
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)

        // Finish this activity immediately
        finish()
    }
}
