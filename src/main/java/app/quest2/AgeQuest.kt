/*
 * Lets the user pick an age from 16 to 99 on the indexed choice screen, but keeps the answer as a
 * birth Date rather than a number. answerAt turns an index into the date that many years before
 * today, getSelectedIndex turns a stored date back into a year count, and onCreateView can add a
 * centered info box.
 */
package app.quest2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network2.ServerConfig
import app.ui.composables.InfoBoxData
import de.pelnomex.tim.mfc.R
import java.io.Serializable
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

open class AgeQuest : IndexedChoiceFragment() {
    override fun getTitleText(): String = getString(R.string.quest_age_title)

    override fun getMinValue(): Int = 16
    override fun getMaxValue(): Int = 99
    override fun getUnitLabel(): String = ""
    override fun formatValue(value: Int): String = value.toString()
    override fun parseValue(vale: String): Int = vale.toInt()

    override fun getSelectedIndex(): Int {
        val calToday = Calendar.getInstance()
        val currentYear = calToday.get(Calendar.YEAR)

        // The answer must already be a Date; null or any other type makes this cast throw.
        calToday.time = answer as Date
        // Only calendar years are subtracted, so day and month are ignored; a date stored by
        // answerAt(30) gives back 30.
        val age = currentYear - calToday.get(Calendar.YEAR)

        return age.coerceIn(16, 99)
    }

    override fun answerAt(index: Int): Serializable {
        // Today's day and month, `index` years back
        val today = LocalDate.now()
        val birthDate = today.minusYears(index.toLong())
        // Midnight of that day in ServerConfig.zone, while today itself comes from the device's
        // default zone.
        return Date.from(birthDate.atStartOfDay(ServerConfig.zone).toInstant())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        if (infoBoxEnabled) {
            centerLine.gravity = Gravity.CENTER
            centerLine.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            val infoBox = InfoBoxData(
                emoji = R.string.emoji_index_finger,
                title = getString(R.string.quest_age_info_title),
                description = getString(R.string.quest_age_info_description),
                null
            )
            showInfoBox(infoBox, animated = false, view = root)
        }
        return root
    }
}
