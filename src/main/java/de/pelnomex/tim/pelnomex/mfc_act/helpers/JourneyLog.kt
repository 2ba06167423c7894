package de.pelnomex.tim.pelnomex.mfc_act.helpers

import reporting.ErrorReporter

/** The user journey log ("AppJourney Verlauf ..." lines): written to the crash log like UiHelper.logMessage. */
object JourneyLog {
    @JvmStatic
    fun log(message: String) {
        ErrorReporter.getInstance().log(message)
    }
}
