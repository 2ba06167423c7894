/*
 * Holds the training screen's data as Compose state objects, so composables that read them update
 * when they change. Repository observers feed this state once observeData has subscribed them for
 * the current run, and onCleared removes them; the initialized flag keeps the two paired.
 * getExerciseUiState joins the week, run, exercise list and pro flag into a SetCheckLogic for one
 * exercise position, and getElapsedTime exposes the progress only while a training runs.
 */
package app.exercise.ui;

import androidx.lifecycle.ViewModel;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.privatedata.Gender;

import app.headers.ExerciseIdentifier;
import app.headers.TrainingDayIdentifier;
import app.observers.ObserverUtils;
import app.training.TrainingState;
import app.training.ui.TrainingSessionProvider;
import app.training2.SetCheckLogic;
import app.training2.TrainingProgress;
import app.training2.TrainingRepository;
import app.util3.MultiTypeHolder;
import app.scheduling.Factory;

public final class TrainingViewModel extends ViewModel {
    /**
     * Set by the first observeData call and cleared by onCleared, so subscriptions are added at
     * most once per set-and-clear cycle and removed only after observeData ran.
     */
    public boolean initialized;
    public final androidx.compose.runtime.MutableState genderState = f1.u_2.z(Gender.Male);
    public final androidx.compose.runtime.MutableState paywallState = f1.u_2.z(Boolean.FALSE);
    public final androidx.compose.runtime.MutableState trainingWeekState = f1.u_2.z(null);
    public final androidx.compose.runtime.MutableState proState = f1.u_2.z(Boolean.TRUE);
    public final androidx.compose.runtime.MutableIntState exerciseOrder = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public final androidx.compose.runtime.MutableState statusState = f1.u_2.z(TrainingState.NOT_STARTED);
    public final androidx.compose.runtime.MutableState<TrainingProgress> progressState = f1.u_2.z(new TrainingProgress(false, 0));
    public final androidx.compose.runtime.MutableState currentRunState = f1.u_2.z(null);
    public final androidx.compose.runtime.MutableState<de.talmeria.common.data.training.TrainingDay> selectedState = f1.u_2.z(null);
    /**
     * Positions in this list are the indices getExercise, getExerciseUiState and
     * ExerciseReorderLambda work with.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList<Exercise> exercises = new androidx.compose.runtime.snapshots.SnapshotStateList();
    /**
     * Built once from a TrainingSessionProvider of kind 2 that holds this view model.
     */
    public final androidx.compose.runtime.State uiState = f1.u_2.t(new TrainingSessionProvider(this, 2));
    public final androidx.compose.runtime.MutableState errorState = f1.u_2.z(null);

    /** Whether the day's checks run as in the current week (the training screen's set checks read it). */
    public final androidx.compose.runtime.MutableState ierEnabledState = f1.u_2.z(Boolean.TRUE);
    /** The day the screen shows (null until its first update). */
    public final androidx.compose.runtime.MutableState trainingDayState = f1.u_2.z(null);
    /** The day index the screen shows. */
    public final androidx.compose.runtime.MutableIntState daySyncState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    /* The states under the names the training fragment sets them by. */
    public final androidx.compose.runtime.MutableState getGenderOb() { return genderState; }
    public final androidx.compose.runtime.MutableState getIerEnabledOb() { return ierEnabledState; }
    public final androidx.compose.runtime.MutableState getIsProOb() { return proState; }
    public final androidx.compose.runtime.MutableState getTrainingWeekOb() { return trainingWeekState; }
    public final androidx.compose.runtime.MutableState getRunningRepetitionOb() { return currentRunState; }
    public final androidx.compose.runtime.MutableState getDayStatusOb() { return statusState; }
    public final androidx.compose.runtime.MutableIntState getDaySyncOb() { return daySyncState; }

    /* The states under the names the training screen's composables read. */
    public final TrainingState getTrainingState() { return getStatus(); }
    public final androidx.compose.runtime.MutableState<de.talmeria.common.data.training.TrainingDay> getTrainingDay() { return trainingDayState; }
    public final androidx.compose.runtime.MutableIntState getSelectedIndex() { return exerciseOrder; }
    /** The day's tracked seconds while the training runs, else null. */
    public final Integer getElapsedTime() {
        TrainingProgress progress = (TrainingProgress) progressState.getValue();
        // Example: a running progress at 95 seconds gives 95, a stopped one gives null whatever
        // its count.
        return progress.getRunning() ? progress.getElapsedSeconds() : null;
    }

    public final Exercise getExercise(int index) {
        return (Exercise) kp.m_2.U0(index, this.exercises);
    }

    /**
     * Returns null unless the training week, the current run and an exercise at position n are all
     * present, checked in that order. Otherwise a new SetCheckLogic is built on each call from the
     * repository subject, the pro flag, the week, the exercise and the run's identifier for n.
     */
    public final SetCheckLogic getExerciseUiState(final int n) {
        final TrainingWeek trainingWeek = (TrainingWeek) this.trainingWeekState.getValue();
        SetCheckLogic value = null;
        if (trainingWeek != null) {
            final TrainingDayIdentifier currentRun = this.getCurrentRun();
            if (currentRun != null) {
                final ExerciseIdentifier exerciseIdentifier = currentRun.toExerciseIdentifier(n);
                final Exercise exercise = this.getExercise(n);
                if (exercise != null) {
                    // proState is cast to Boolean, so it must only ever hold a Boolean; it starts
                    // as TRUE.
                    value = new SetCheckLogic((TrainingRepository) TrainingRepository.dataStore.getSubject(), (Boolean) this.proState.getValue(), trainingWeek, exercise, exerciseIdentifier);
                }
            }
        }
        return value;
    }

    public final TrainingDayIdentifier getCurrentRun() {
        return (TrainingDayIdentifier) this.currentRunState.getValue();
    }

    public final TrainingState getStatus() {
        return (TrainingState) this.statusState.getValue();
    }

    public final void observeData() {
        // The flag is set before the current run is read, so if currentRunState is still null
        // nothing is subscribed and later calls do not retry; the run must be set before the first
        // call.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        final TrainingDayIdentifier currentRun = this.getCurrentRun();
        if (currentRun != null) {
            // All three subscriptions are owned by this view model, which is the key onCleared
            // removes them by.
            final Factory trainingDataSyncer = TrainingRepository.syncer;
            ((MultiTypeHolder) trainingDataSyncer.dayObserver).subscribeWithSelector(this, currentRun, new ConnectionViewModel(this, 0));
            ((MultiTypeHolder) trainingDataSyncer.exerciseObserver).subscribeWithCallback(this, currentRun.toExerciseIdentifier(-1), new ExerciseListFunction(this));
            ObserverUtils.observe((MultiTypeHolder) trainingDataSyncer.globalObserver, this, new ConnectionViewModel(this, 1));
        }
    }

    @Override
    public final void onCleared() {
        // super.onCleared runs first; the unsubscribe steps are skipped when observeData was never
        // called, and clearing the flag lets a later observeData subscribe again.
        super.onCleared();
        if (!this.initialized) {
            return;
        }
        this.initialized = false;
        final Factory trainingDataSyncer = TrainingRepository.syncer;
        ((MultiTypeHolder) trainingDataSyncer.dayObserver).unsubscribeOwner(this);
        ((MultiTypeHolder) trainingDataSyncer.exerciseObserver).unsubscribeOwner(this);
        ((MultiTypeHolder) trainingDataSyncer.globalObserver).unsubscribeOwner(this);
    }
}
