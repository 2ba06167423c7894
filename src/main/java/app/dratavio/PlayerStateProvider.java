/*
 * Groups many zero-argument callbacks over one DrataVioViewModel, chosen by kind. Some move the
 * running session position backward or forward. Some refresh or skip playback. The rest answer
 * questions: whether the workout is finished, whether a pause is active, how many seconds remain,
 * and which step comes next. Branches that need the RunningSessionState read it from sessionState
 * when invoked, not at construction. The two navigation branches write the new state through
 * updateState and then call playback.refresh.
 */
package app.dratavio;

import app.teldavo.DrataVioStep;
import app.teldavo.DrataVioExerciseData;
import app.teldavo.SectionData;
import app.teldavo.DrataVioWorkoutData;
import app.util2.AppStateHolder;
import dratavio.ui.DrataVioViewModel;
import dratavio.ui.RunningSessionState;
import dratavio.ui.WorkoutPhase;

public final class PlayerStateProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 steps back, 1 steps forward, 2 to 12 are single queries or actions, and any other value
     * computes the upcoming DrataVioStep.
     */
    public final int kind;
    public final DrataVioViewModel $this_with;

    public PlayerStateProvider(DrataVioViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        $this_with = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Steps back to the previous exercise, repetition or section.
                DrataVioViewModel viewModel = $this_with;
                AppStateHolder loader = viewModel.sessionLoader;
                // Both navigation branches read state from the loader's data cast to
                // DrataVioViewModel, and updateState later goes to that same object, not to
                // $this_with directly.
                RunningSessionState state = (RunningSessionState) ((DrataVioViewModel) loader.data).sessionState.getValue();
                RunningSessionState previous;
                // Fallback order is exercise, then repetition, then section. For example, section
                // 2, repetition 0, exercise 0 becomes section 1 at its last repetition and its
                // last exercise.
                if (state.exercise > 0) {
                    // The phase comes from loader.getCurrentPhase, not from the state itself; the
                    // finished flag is kept.
                    previous = state.copy(state.section, state.repetition, state.exercise - 1, loader.getCurrentPhase(), state.finished);
                } else {
                    SectionData sectionData;
                    if (state.repetition > 0) {
                        int repetition = state.repetition - 1;
                        DrataVioWorkoutData workout = (DrataVioWorkoutData) ((DrataVioViewModel) loader.data).trainingState.getValue();
                        if (workout != null && workout.sections != null) {
                            sectionData = (SectionData) kp.m_2.U0(state.section, workout.sections);
                        } else {
                            sectionData = null;
                        }
                        int exerciseCount;
                        if (sectionData != null && sectionData.exercises != null) {
                            exerciseCount = sectionData.exercises.size();
                        } else {
                            // With no workout or exercise list, the count defaults to 1, so the
                            // index lands on 0 rather than -1. With 4 exercises the index becomes
                            // 3.
                            exerciseCount = 1;
                        }
                        previous = state.copy(state.section, repetition, exerciseCount - 1, loader.getCurrentPhase(), state.finished);
                    } else if (state.section > 0) {
                        int section = state.section - 1;
                        DrataVioWorkoutData workout = (DrataVioWorkoutData) ((DrataVioViewModel) loader.data).trainingState.getValue();
                        if (workout != null && workout.sections != null) {
                            // The landing position comes from the previous section (index section
                            // - 1): its repetition count picks the repetition and its exercise
                            // count picks the exercise.
                            sectionData = (SectionData) kp.m_2.U0(state.section - 1, workout.sections);
                        } else {
                            sectionData = null;
                        }
                        int count;
                        if (sectionData != null && sectionData.section != null) {
                            count = sectionData.section.repetitions;
                        } else {
                            // Defaulting to 1 makes the repetition 0 when the section data is
                            // missing.
                            count = 1;
                        }
                        int repetition = count - 1;
                        // The workout is read again here to find the exercise count of that same
                        // previous section.
                        DrataVioWorkoutData currentWorkout = (DrataVioWorkoutData) ((DrataVioViewModel) loader.data).trainingState.getValue();
                        if (currentWorkout != null && currentWorkout.sections != null) {
                            sectionData = (SectionData) kp.m_2.U0(state.section - 1, currentWorkout.sections);
                        } else {
                            sectionData = null;
                        }
                        if (sectionData != null && sectionData.exercises != null) {
                            count = sectionData.exercises.size();
                        } else {
                            count = 1;
                        }
                        // For example, a previous section with 3 repetitions and 5 exercises gives
                        // repetition 2 and exercise 4.
                        previous = state.copy(section, repetition, count - 1, loader.getCurrentPhase(), state.finished);
                    } else {
                        // At section 0, repetition 0, exercise 0 there is nothing earlier, so the
                        // same state is written back and playback is still refreshed.
                        previous = state;
                    }
                }
                ((DrataVioViewModel) loader.data).updateState(previous, false);
                // refresh runs after updateState so playback follows the new position; the
                // backward branch passes false where the forward branch passes true.
                viewModel.playback.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Advances, inserting a pause when the current repetition has one.
                DrataVioViewModel viewModel = $this_with;
                AppStateHolder loader = viewModel.sessionLoader;
                RunningSessionState state = (RunningSessionState) ((DrataVioViewModel) loader.data).sessionState.getValue();
                DrataVioExerciseData step = ((DrataVioViewModel) loader.data).getStep(state);
                int pauseSeconds;
                if (step != null && step.exercise != null) {
                    // kp.l_2.t0 receives getDurationPause's value and the repetition index; a null
                    // result counts as no pause.
                    Integer pause = kp.l_2.t0(step.exercise.getDurationPause(), state.repetition);
                    if (pause != null) {
                        pauseSeconds = pause.intValue();
                    } else {
                        pauseSeconds = 0;
                    }
                } else {
                    pauseSeconds = 0;
                }
                // The pause copy changes only the phase and keeps section, repetition, exercise
                // and finished, so the same step shows its pause first. For example, pause 30 in
                // EXERCISE phase gives PAUSE at the same indices.
                if (pauseSeconds > 0 && state.subexerciseState != WorkoutPhase.PAUSE) {
                    state = state.copy(state.section, state.repetition, state.exercise, WorkoutPhase.PAUSE, state.finished);
                } else {
                    // Without a pause, or from the pause itself, the position advances through
                    // nextState.
                    state = loader.nextState(state);
                }
                ((DrataVioViewModel) loader.data).updateState(state, true);
                viewModel.playback.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                return ((Boolean) ((RunningSessionState) $this_with.sessionState.getValue()).finished);
            }
            // Kinds 3 and 4 behave the same: each only refreshes playback.
            case 3: {
                $this_with.playback.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                $this_with.playback.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // True only while the current phase is PAUSE.
                return ((Boolean) (Object) ((((RunningSessionState) ($this_with).sessionState.getValue()).subexerciseState == WorkoutPhase.PAUSE) ? Boolean.TRUE : Boolean.FALSE));
            }
            case 6: {
                $this_with.sessionLoader.advanceState();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                DrataVioViewModel viewModel = $this_with;
                // True only when progressCounter reports more than zero seconds and the phase is
                // PREPARATION; zero seconds gives false.
                return ((Boolean) ((0 < viewModel.progressCounter.getSeconds() && ((RunningSessionState) viewModel.sessionState.getValue()).subexerciseState == WorkoutPhase.PREPARATION) ? Boolean.TRUE : Boolean.FALSE));
            }
            case 8: {
                return ((WorkoutPhase) ((RunningSessionState) $this_with.sessionState.getValue()).subexerciseState);
            }
            case 9: {
                DrataVioViewModel viewModel = $this_with;
                // Skips only when pauseSeconds is exactly 0 and the phase is not PAUSE; otherwise
                // nothing happens.
                if (((viewModel.pauseSeconds.getSeconds() == 0 && ((RunningSessionState) viewModel.sessionState.getValue()).subexerciseState != WorkoutPhase.PAUSE))) {
                    viewModel.playback.skipToNext();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                DrataVioViewModel $this$run = $this_with;
                return ($this$run.getStep((RunningSessionState) $this$run.sessionState.getValue()));
            }
            case 11: {
                // Playback duration minus stateSeconds, cast to int. For example, a duration of 45
                // with stateSeconds 10 gives 35.
                return ((int) ($this_with.playback.getDuration() - $this_with.stateSeconds.getIntValue()));
            }
            case 12: {
                DrataVioViewModel $this$run = $this_with;
                int seconds;
                // In EXERCISE phase the value comes from currentStepFlow. In every other phase it
                // is the current exercise's durationExercise from progressFlow, or 0 when there is
                // no exercise.
                if (((RunningSessionState) $this$run.sessionState.getValue()).subexerciseState == WorkoutPhase.EXERCISE) {
                    seconds = ((Number) $this$run.currentStepFlow.getValue()).intValue();
                } else {
                    DrataVioExerciseData current = (DrataVioExerciseData) $this$run.progressFlow.getValue();
                    if (current != null && current.exercise != null) {
                        seconds = current.exercise.durationExercise;
                    } else {
                        seconds = 0;
                    }
                }
                return ((int) seconds);
            }
            default: {
                DrataVioViewModel $this$run = $this_with;
                // nextState is computed first, and its step is looked up for the Exercise result.
                // The pause here comes from progressFlow's current exercise, while the forward
                // branch uses getStep.
                RunningSessionState next = $this$run.sessionLoader.nextState((RunningSessionState) $this$run.sessionState.getValue());
                DrataVioExerciseData current = (DrataVioExerciseData) $this$run.progressFlow.getValue();
                Integer pause;
                if (current != null && current.exercise != null) {
                    pause = kp.l_2.t0(current.exercise.getDurationPause(), ((RunningSessionState) $this$run.sessionState.getValue()).repetition);
                } else {
                    pause = null;
                }
                DrataVioExerciseData upcoming = $this$run.getStep(next);
                // Finished wins over a pause, and a pause wins over the next exercise. A pause
                // counts only if it is positive and the phase is not already PAUSE. For example,
                // pause 20 in EXERCISE phase gives Pause(20).
                if (next.finished) {
                    return DrataVioStep.Finished.INSTANCE;
                } else if (pause != null && pause.intValue() > 0 && ((RunningSessionState) $this$run.sessionState.getValue()).subexerciseState != WorkoutPhase.PAUSE) {
                    return new DrataVioStep.Pause(pause.intValue());
                } else {
                    // Idle when the next state has no step.
                    return upcoming != null ? new DrataVioStep.Exercise(upcoming) : DrataVioStep.Idle.INSTANCE;
                }
            }
        }
    }
}
