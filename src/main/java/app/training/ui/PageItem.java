/*
 * Zero-argument callback over a TrainingViewModel that, depending on the kind fixed at
 * construction, clears the error state, counts exercises not yet done, computes a progress ratio
 * or returns the exercise count. Each branch reads the view model's exercises or error state
 * directly, and numeric results come back boxed as Object.
 */
package app.training.ui;

import java.util.Iterator;

import app.exercise.ui.TrainingViewModel;
import app.scope.ScopeFactory;
import app.training.TrainingState;

import de.talmeria.common.data.training.day.Exercise;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper;

public final class PageItem implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TrainingViewModel viewModel;

    public PageItem(TrainingViewModel viewModel, int kind) {

        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.viewModel.errorState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                r1.p_2 exercises = this.viewModel.exercises;
                int count = 0;
                // An empty list skips the loop and returns 0.
                if (exercises == null || !exercises.isEmpty()) {
                    Iterator iterator = exercises.iterator();
                    while (iterator.hasNext()) {
                        // Counts each exercise for which ExerciseHelper.isDone is false; if the
                        // count wraps past Integer.MAX_VALUE to a negative number, la.y_2.p0()
                        // runs and then a NullPointerException is thrown.
                        if (!ExerciseHelper.isDone((Exercise) iterator.next()) && ++count < 0) {
                            la.y_2.p0();
                            throw null;
                        }
                    }
                }
                return count;
            }
            case 2: {
                TrainingViewModel model = this.viewModel;
                TrainingState state = model.getStatus();
                r1.p_2 exercises = model.exercises;
                float progress;
                // Any state other than NOT_STARTED yields completed divided by total, where
                // completed sums ScopeFactory.countSets and total sums ScopeFactory.countReps over
                // all exercises; for example sums of 3 and 12 give 0.25.
                if (state != TrainingState.NOT_STARTED) {
                    Iterator iter = exercises.iterator();

                    int completed;
                    for (completed = 0; iter.hasNext(); completed += ScopeFactory.countSets((Exercise) iter.next())) {
                    }

                    Iterator totalIter = exercises.iterator();

                    int total;
                    for (total = 0; totalIter.hasNext(); total += ScopeFactory.countReps((Exercise) totalIter.next())) {
                    }

                    progress = (float) completed / total;
                } else {
                    // Before the training has started the progress is reported as 1.0.
                    progress = 1.0F;
                }
                return progress;
            }
            default: {
                return this.viewModel.exercises.size();
            }
        }
    }
}
