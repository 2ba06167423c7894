/*
 * Lays out two content surfaces holding two rows and one row, each row given the same preferences.
 */
package dratavio.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ralbetix.DrataVioPreferences

@Composable
fun ColumnScope.SettingsSheetContentAlt(settings: DrataVioPreferences) {
    showContentSurface {
        textSize(settings)
        spaceBetweenLines(settings)
    }
    showContentSurface {
        switchStyle(settings)
    }
}
