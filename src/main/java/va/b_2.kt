package va

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite's SupportSQLiteOpenHelper.Factory as the week fetch's answer handler
 * (WeekAvailabilityHandler) names it: a(configuration) opens the helper that the configuration
 * (ChipSelection in its open-helper role: databaseName, callback) describes.
 */
interface b_2 {
    fun a(configuration: ChipSelection): SupportSQLiteOpenHelper
}
