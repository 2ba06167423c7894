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

/**
 * Holds training screen state. Data subscriptions start in observeData and stop in onCleared.
 */
public final class TrainingViewModel extends ViewModel {
    public boolean initialized;
    /**
     * Until data arrives, gender is Male, pro is true, the paywall is off and status is
     * NOT_STARTED.
     */
    public final f1.n1_2 genderState = f1.u_2.z(Gender.Male);
    public final f1.n1_2 paywallState = f1.u_2.z(Boolean.FALSE);
    public final f1.n1_2 trainingWeekState = f1.u_2.z(null);
    public final f1.n1_2 proState = f1.u_2.z(Boolean.TRUE);
    public final f1.k1_2 exerciseOrder = new f1.k1_2(0);
    public final f1.n1_2 statusState = f1.u_2.z(TrainingState.NOT_STARTED);
    public final f1.n1_2 progressState = f1.u_2.z(new TrainingProgress(false, 0));
    public final f1.n1_2 currentRunState = f1.u_2.z(null);
    public final f1.n1_2 selectedState = f1.u_2.z(null);
    public final r1.p_2 exercises = new r1.p_2();
    public final f1.i0_2 uiState = f1.u_2.t(new TrainingSessionProvider(this, 2));
    public final f1.n1_2 errorState = f1.u_2.z(null);

    public final Exercise getExercise(int index) {
        return (Exercise) kp.m_2.U0(index, this.exercises);
    }

    /**
     * Returns null unless a training week, a current run and an exercise at n are all present.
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
                    value = new SetCheckLogic((TrainingRepository) TrainingRepository.dataStore.instance, (Boolean) this.proState.getValue(), trainingWeek, exercise, exerciseIdentifier);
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

    /**
     * Subscribes at most once. With no current run nothing is subscribed, yet initialized stays
     * true, so later calls do nothing even after a run is set.
     */
    public final void observeData() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        final TrainingDayIdentifier currentRun = this.getCurrentRun();
        if (currentRun != null) {
            final Factory trainingDataSyncer = TrainingRepository.syncer;
            ((MultiTypeHolder) trainingDataSyncer.dayObserver).subscribeWithSelector(this, currentRun, new ConnectionViewModel(this, 0));
            ((MultiTypeHolder) trainingDataSyncer.exerciseObserver).subscribeWithCallback(this, currentRun.toExerciseIdentifier(-1), new ExerciseListFunction(this));
            ObserverUtils.observe((MultiTypeHolder) trainingDataSyncer.globalObserver, this, new ConnectionViewModel(this, 1));
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Unsubscribes only if observeData ran. Each observer drops everything registered with
        // this view model as owner.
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
