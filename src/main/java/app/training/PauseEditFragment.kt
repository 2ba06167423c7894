/*
 * Dialog for editing one exercise's rest time. It takes the exercise identifier from its
 * arguments, looks up the shared timer for it, and offers plus/minus 10 second buttons plus a
 * start/pause toggle handled by PauseEditClickListener. While resumed it subscribes to the
 * pause-timer holder for its exercise, and it unsubscribes on pause. adjustTimer changes the rest
 * value, copies it onto every set of the exercise, and notifies subscribers with a new
 * PauseTimerState.
 */
package app.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.refs.ReferenceDispatcher
import app.util3.MultiTypeHolder
import app.headers.ExerciseIdentifier
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InsetDialogFragment
import app.training2.PauseTimerState
import app.training2.RestTimer
import app.training2.TrainingRepository

class PauseEditFragment : InsetDialogFragment() {
    lateinit var exerciseId: ExerciseIdentifier
    lateinit var maxTimeView: TextView
    lateinit var currentTimeView: TextView
    /**
     * Fetched once in onCreate from the exercise cache. adjustTimer and the click listener test
     * its countDown for null to tell whether it is running.
     */
    lateinit var timer: RestTimer
    lateinit var currentTimeParent: CardView
    lateinit var startPauseButton: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exerciseId = requireArguments().getSerializable("exerciseId") as ExerciseIdentifier
        timer = TrainingRepository
            .getExerciseCache()
            .getTimer(exerciseId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_pause_edit, container, false)

        maxTimeView = root.findViewById(R.id.pauseEditMaxTime)
        currentTimeView = root.findViewById(R.id.pauseEditCurrentTime)
        startPauseButton = root.findViewById(R.id.pauseEditStartPause)
        currentTimeParent = root.findViewById(R.id.pauseEditCurrentTimeParent)
        val close = root.findViewById<View>(R.id.pauseEditClose)

        close.setOnClickListener { dismiss() }

        val increment = root.findViewById<TextView>(R.id.pauseEditIncrement)
        increment.setOnClickListener { adjustTimer(10) }
        increment.text = "+10"

        val decrement = root.findViewById<TextView>(R.id.pauseEditDecrement)
        decrement.setOnClickListener { adjustTimer(-10) }
        decrement.text = "-10"

        startPauseButton.setOnClickListener(PauseEditClickListener(this))

        return root
    }

    override fun onPause() {
        super.onPause()
        (TrainingRepository.syncer.pauseTimerHolder as MultiTypeHolder).unsubscribeOwner(this)
    }

    override fun onResume() {
        // The callback names onPauseTimerChanged by string and JVM signature, so those strings
        // must stay in step with that method.
        super.onResume()
        (TrainingRepository.syncer.pauseTimerHolder as MultiTypeHolder).subscribeWithCallback(
            this,
            exerciseId,
            ReferenceDispatcher(
                1,
                this,
                PauseEditFragment::class.java,
                "onPauseTimerChanged",
                "onPauseTimerChanged(Lde/pelnomex/tim/pelnomex/mfc_act/training/logic/PauseTimerState;)V",
                0,
                3
            )
        )
    }

    fun adjustTimer(sec: Int) {
        // Rest time stays within 30..600
        val restTime = (timer.avgRest + sec).coerceIn(30, 600)
        timer.avgRest = restTime
        (TrainingRepository.syncer.pauseTimerHolder as MultiTypeHolder).notifySubscribers(
            timer.identifier,
            PauseTimerState(timer.countDown != null, timer.remaining, restTime)
        )
        val state = TrainingRepository.getExerciseCache().getTimer(exerciseId)
        val rest = timer.avgRest
        // The !! requires the identifier to resolve in the current train data. The loop then
        // stores the clamped rest on every set, not just on the timer.
        val exercise = exerciseId.findExercise(TrainingRepository.getTrainData())!!
        for (set in exercise.trainingSetList) {
            set.setRest(rest)
        }
        state.avgRest = rest
        (TrainingRepository.syncer.pauseTimerHolder as MultiTypeHolder).notifySubscribers(
            state.identifier,
            PauseTimerState(state.countDown != null, state.remaining, rest)
        )
        // A running countdown restarts from its remaining time shifted by sec, so 45 remaining
        // with +10 restarts at 55. A timer that is not counting down is stopped again and stays
        // idle.
        if (state.countDown != null) {
            state.startTimer(state.remaining + sec)
            return
        }
        state.stopTimer()
    }
}
