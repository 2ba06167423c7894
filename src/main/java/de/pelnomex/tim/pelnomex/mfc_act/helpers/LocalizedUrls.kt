/*
 * Builds public-site URLs as base, slash, language code, then page with no separator, so "de" and
 * "/faq" give base + "/de/faq". openLocalizedPage opens that URL in a browser.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Activity
import app.network2.ServerConfig
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct

object LocalizedUrls {
    private val basePath = "${ServerConfig.scheme}${ServerConfig.publicHost}"

    @JvmStatic
    fun openLocalizedPage(activity: Activity, languageCode: String, page: String?) {
        CoreAct.openInBrowser(activity, buildLocalizedPath(languageCode, page))
    }

    fun buildLocalizedPath(languageCode: String, page: String?) =
        "$basePath/$languageCode$page"
}
