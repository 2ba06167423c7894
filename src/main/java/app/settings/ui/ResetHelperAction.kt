/*
 * Navigates through a new NavigationHelper built with false both when a refresh starts and when it
 * ends, and exposes the RESETHELPER tag label as a static field.
 */
package app.settings.ui

import android.app.Activity
import analytics.json.FeatureTag
import app.data.misc.NavigationHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RefreshListener

    class ResetHelperAction(
        val activity: Activity,
    ) : RefreshListener {
        override fun onRefreshStarted() {
            NavigationHelper(activity, false).navigate()
        }

        override fun onRefreshFinished() {
            NavigationHelper(activity, false).navigate()
        }

        companion object {
            @JvmField
            val resetLabel = FeatureTag.RESETHELPER.label
        }
    }
