/*
 * Runs one of several targets chosen by index, casting the stored receiver and the single argument
 * to the types that target needs. Indices 0 and 1 read an aggregate result, or its data origins,
 * for an aggregation type. Index 2 plays pause sounds from a timer state. Index 3 refreshes a
 * pause editing screen from that state and the current training data. The remaining indices turn a
 * number into an energy, percentage, length, volume or mass value.
 */
package app.refs

import android.content.res.ColorStateList
import android.content.res.Resources
import android.health.connect.AggregateRecordsResponse
import android.health.connect.datatypes.AggregationType

import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.user.TrainData
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

import app.training.PauseEditFragment
import app.training.PauseSound
import app.training.PauseSoundPlayer

import app.dispatch3.TaskDispatcher

import app.training2.PauseTimerState
import app.training2.TrainingRepository

import app.headers.ExerciseIdentifier

import app.state.AppState

import app.units.EnergyUnits
import app.units.LengthUnits
import app.units.MassUnits
import app.units.Percentage
import app.units.PercentageUnits
import app.units.Volume
import app.units.VolumeType
import app.units.VolumeUnits

import kotlin.jvm.internal.j_2

/**
 * Bound function reference; [index] selects which referenced function is called.
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val index: Int
) : j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * A receiver or argument of the wrong type for the chosen index throws ClassCastException; the
     * sound and screen branches return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val type = p1 as AggregationType<Any>
                return (receiver as AggregateRecordsResponse<Any>).get(type)
            }
            1 -> {
                val type = p1 as AggregationType<Any>
                return (receiver as AggregateRecordsResponse<Any>).getDataOrigins(type)
            }
            2 -> {
                val state = p1 as PauseTimerState
                val player = receiver as PauseSoundPlayer
                // Only a running timer makes sound: 10 seconds left plays TIME_LITTLE_LEFT, 0
                // plays TIME_OVER, and any other value, such as 9 or 11, plays nothing.
                if (state.isRunning) {
                    val remaining = state.remainingSeconds
                    if (remaining != 0) {
                        if (remaining == 10) {
                            player.play(PauseSound.TIME_LITTLE_LEFT)
                        }
                    } else {
                        player.play(PauseSound.TIME_OVER)
                    }
                }
                return Unit
            }
            3 -> {
                val state = p1 as PauseTimerState
                val fragment = receiver as PauseEditFragment
                val maxSeconds = state.durationSeconds
                val running = state.isRunning
                // While running the remaining time is shown, otherwise the full duration
                val seconds = if (running) state.remainingSeconds else maxSeconds
                fragment.currentTimeView.text = AppState.formatTime(seconds)
                val timeParent = fragment.currentTimeParent
                val resources: Resources = fragment.resources
                val idleTint = R.color.colorPrimary3
                // Example: a running timer with 45 of 90 seconds left shows 45, a
                // colorAccentmidDark background and a stop icon; a stopped one shows 90 with
                // colorPrimary3 and a play icon.
                timeParent.backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(if (running) R.color.colorAccentmidDark else R.color.colorPrimary3)
                )
                fragment.startPauseButton.setImageResource(if (running) R.drawable.ic_stop else R.drawable.ic_play)
                val button = fragment.startPauseButton
                val buttonResources: Resources = fragment.resources
                val dispatcher: TaskDispatcher = TrainingRepository.dispatcher
                val exerciseId: ExerciseIdentifier = fragment.exerciseId
                dispatcher.current
                // The exercise is selected in the repository before currentTrainData() is read,
                // and its day is then looked up in that data.
                TrainingRepository.exercises.select(exerciseId)
                val data: TrainData = TrainingRepository.currentTrainData()
                // The !! throws NullPointerException when no day matches the identifier, which
                // leaves the screen partly updated.
                val day: TrainingDay = exerciseId.toDayIdentifier().findDay(data)!!
                // The play/stop button is tinted colorAccent while that day is active and
                // colorPrimary3 otherwise, whether or not the timer runs.
                button.imageTintList = ColorStateList.valueOf(
                    buttonResources.getColor(if (ExerciseHelper.isDayActive(day)) R.color.colorAccent else idleTint)
                )
                fragment.maxTimeView.text = AppState.formatTime(maxSeconds)
                return Unit
            }
            4, 5, 26, 27 -> {
                // Any Number is accepted: an Int 5 becomes 5.0 before conversion.
                val value = (p1 as Number).toDouble()
                return (receiver as EnergyUnits).of(value)
            }
            6, 7, 8, 9, 10, 11 -> {
                val value = (p1 as Number).toDouble()
                receiver as PercentageUnits
                return Percentage(value)
            }
            12, 13, 14, 15, 16 -> {
                val value = (p1 as Number).toDouble()
                return (receiver as LengthUnits).of(value)
            }
            17 -> {
                val value = (p1 as Number).toDouble()
                receiver as VolumeUnits
                // The number is always taken as liters, so 2 gives Volume(2.0, LITERS).
                return Volume(value, VolumeType.LITERS)
            }
            else -> {
                // Every index not listed above, including 18 to 25, 28 and up, and negatives,
                // lands here and is read as mass.
                val value = (p1 as Number).toDouble()
                return (receiver as MassUnits).of(value)
            }
        }
    }
}
