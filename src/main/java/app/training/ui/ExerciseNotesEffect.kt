/*
 * Runs one of two effects chosen by kind. Kind 0 sets notesState from preset, or from whether the
 * repository's exercise notes contain the entry's id. Any other kind registers a kind 0 instance
 * with the notes events and returns a handle.
 */
package app.training.ui

import androidx.compose.runtime.MutableState
import app.training2.TrainingRepository
import de.talmeria.common.data.ExerciseCatalogEntry

class ExerciseNotesEffect(
    @JvmField val preset: Boolean,
    @JvmField val entry: ExerciseCatalogEntry?,
    @JvmField val notesState: MutableState<Boolean>,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val hasNotes = if (preset) {
                    true
                } else {
                    // A null entry looks up key -1.
                    TrainingRepository.getTrainData().exerciseNotes.containsKey(entry?.newID ?: -0x1)
                }
                notesState.value = hasNotes
                return Unit
            }

            else -> {
                // Re-evaluates the notes state whenever the repository reports a change.
                val any = Any()
                // A fresh token object is made on each call and passed both to nr.d_2.N and to the
                // returned DisposableHandle.
                nr.d_2.N(
                    TrainingRepository.syncer.notesEvents as j3.k, any,
                    ExerciseNotesEffect(preset, entry, notesState, 0)
                )
                return DisposableHandle(0, any)
            }
        }
    }
}
