/*
 * Lays out two content surfaces in the column, each holding a run of settings rows that all read
 * the same preferences object. Ruler calls sit between the rows inside each surface.
 */
package dratavio.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ralbetix.DrataVioPreferences

@Composable
fun ColumnScope.SettingsSheetContent(settings: DrataVioPreferences) {
    showContentSurface {
        autoScrollPreference(settings)
        Ruler()
        speechRateSelector(settings)
        delaySpeechStart(settings)
        speakSelectedPreference(settings)
    }
    showContentSurface {
        linesDisplayed(settings)
        lineTimeOffset(settings)
        endSessionWhenSpeechEnds(settings)
        Ruler()
        speechSpeedAdjustmentFactor(settings)
    }
}
