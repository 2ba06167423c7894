/*
 * Defines four muscle priority modes, each with a numeric id, the most muscles it allows to be
 * chosen, and drawables for its card background and choice marker. fromFocus reads the muscles a
 * MuscleFocus holds for the mode, and findById maps a stored id back to its mode.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import app.headers.MuscleFocus
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R

enum class PriorityMode(
    val id: Int,
    val maxSelection: Int,
    val cardBackground: Int,
    val choiceSelector: Int
) {
    PRIORITIZE(
        0,
        2,
        R.drawable.mfccv_selected_0,
        R.drawable.selected_indicator_green
    ),

    DE_PRIORITIZE(
        1,
        9,
        R.drawable.mfccv_selected_1,
        R.drawable.selected_indicator_yellow
    ),

    EXCLUDE(
        2,
        Muscle.values().size,
        R.drawable.mfccv_selected_2,
        R.drawable.selected_indicator_red
    ),

    NORMAL(
        3,
        Muscle.values().size,
        R.drawable.mfccv_selected_3,
        R.drawable.selected_indicator
    );

    /**
     * PRIORITIZE gives exactly two entries from the two prioritized slots, matching its limit of
     * 2; NORMAL ignores the focus and returns every muscle.
     */
    fun fromFocus(muscleFocus: MuscleFocus): List<Muscle> =
        when (this) {
            PRIORITIZE ->
                listOf(
                    muscleFocus.prioritizedMuscle1,
                    muscleFocus.prioritizedMuscle2
                )

            DE_PRIORITIZE ->
                muscleFocus.dePrioritizedMuscles.toList()

            EXCLUDE ->
                muscleFocus.excludedMuscles.toList()

            NORMAL ->
                Muscle.values().toList()
        }

    companion object {
        /**
         * Returns null for an id no mode has, such as 4.
         */
        @JvmStatic
        fun findById(id: Int): PriorityMode? =
            values().firstOrNull { it.id == id }
    }
}
