/*
 * Edits one PriorityMode of a MuscleFocus as a muscle-selection list. The selection starts as the
 * muscles that mode already holds in muscleFocus. getNote returns an error string when picking one
 * more muscle would pass the mode's limit or clash with a muscle held by another mode, and null
 * otherwise.
 */
package app.callbacks2

import android.content.Context
import app.changeplan.MuscleSelectionAdapter
import app.changeplan.SelectionListener
import app.headers.MuscleFocus
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode

class MuscleFocusSelector(
    context: Context,
    private val type: PriorityMode,
    isMale: Boolean,
    callback: SelectionListener?,
    val muscleFocus: MuscleFocus
) : MuscleSelectionAdapter(
    context = context,
    gender = type,
    isMale = isMale,
    listener = callback,
    selected = type.fromFocus(muscleFocus)
) {

    /**
     * Returns the same 15 muscles in this fixed order on every call.
     */
    override fun allMuscles(): List<Muscle> = listOf(
        Muscle.Chest,
        Muscle.Back,
        Muscle.Frontdelt,
        Muscle.UpperBack,
        Muscle.Sidedelt,
        Muscle.Reardelt,
        Muscle.Abs,
        Muscle.Traps,
        Muscle.Triceps,
        Muscle.Biceps,
        Muscle.Glute,
        Muscle.Backextensor,
        Muscle.Quad,
        Muscle.Hamstring,
        Muscle.Calve
    )

    /**
     * A null result means there is no objection; a non-null result is a localized message read
     * from context.
     */
    override fun getNote(muscle: Muscle?): String? {
        // General checks
        val proposed = selected.size + 1
        // The limit is checked before the muscle is looked at. For example, with maxSelection 3
        // and three muscles selected, proposed is 4, so every muscle gets the max error; with two
        // selected, proposed is 3 and the cross-mode checks still run.
        if (proposed > type.maxSelection) {
            return context.getString(R.string.muscleFocus_error_max)
        }

        // Each of the three modes checks the other two lists of muscleFocus. A muscle found in
        // both of them gets the message of the first branch, so under PRIORITIZE the deprioritized
        // message wins over the excluded one.
        when (type) {
            PriorityMode.PRIORITIZE -> {
                when {
                    muscle in PriorityMode.DE_PRIORITIZE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyDeprioritized)
                    muscle in PriorityMode.EXCLUDE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyExcluded)
                }
            }
            PriorityMode.DE_PRIORITIZE -> {
                when {
                    muscle in PriorityMode.PRIORITIZE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyPrioritized)
                    muscle in PriorityMode.EXCLUDE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyExcluded)
                }
            }
            PriorityMode.EXCLUDE -> {
                when {
                    muscle in PriorityMode.DE_PRIORITIZE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyDeprioritized)
                    muscle in PriorityMode.PRIORITIZE.fromFocus(muscleFocus) ->
                        return context.getString(R.string.muscleFocus_error_alreadyPrioritized)
                }
            }
            // the other modes have no cross-mode check
            else -> {}
        }
        // This is reached when the limit holds and no other mode claims the muscle.
        return null
    }
}
