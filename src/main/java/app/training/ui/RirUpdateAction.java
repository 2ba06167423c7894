/*
 * Zero-argument callback that saves the current RIR rating onto one training set and, when the RIR
 * check state is true, reapplies the set change. It reads the rating from rirState, writes it to
 * the set through SetCheckLogic, saves a new Exercise built from the logic's exercise, then reads
 * rirCheckedState and, if it is true, calls TrainingComposablesKt.ApplySetChange with checked set
 * to true. The save comes first, so ApplySetChange runs only after saveExercise has returned.
 */
package app.training.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.exercise.ui.TrainingViewModel;
import analytics.json.FeatureTag;
import app.training2.SetCheckLogic;

import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.TrainingSet;

import f1.c1_2;
import f1.e1_2;
import f1.k1_2;

public final class RirUpdateAction implements kotlin.jvm.functions.Function0 {
    public final SetCheckLogic setCheckLogic;
    public final int setIndex;
    public final c1_2 rirState;
    public final e1_2 rirCheckedState;
    public final Context context;
    public final TrainingViewModel viewModel;
    public final Exercise exercise;
    public final Callback2 callback;
    public final View view;
    public final Activity activity;
    public final int requestCode;
    public final TrainingSessionRef sessionRef;
    public final e1_2 weightState;
    public final e1_2 repsState;

    public RirUpdateAction(int index, int requestCode, Activity ctx, Context ctx2, View rootView, Exercise e, c1_2 rirRating, e1_2 rirChecked, e1_2 weightState, e1_2 repsState, Callback2 onBlockCompleted, TrainingSessionRef sessionRef, SetCheckLogic setCheckLogic, TrainingViewModel viewModel) {

        this.setCheckLogic = setCheckLogic;
        this.setIndex = index;
        this.rirState = rirRating;
        this.rirCheckedState = rirChecked;
        this.context = ctx2;
        this.viewModel = viewModel;
        this.exercise = e;
        this.callback = onBlockCompleted;
        this.view = rootView;
        this.activity = ctx;
        this.requestCode = requestCode;
        this.sessionRef = sessionRef;
        this.weightState = weightState;
        this.repsState = repsState;
    }

    @Override
    public final Object invoke() {
        SetCheckLogic logic = this.setCheckLogic;
        int index = this.setIndex;
        c1_2 rirChecker = this.rirState;
        // Without a SetCheckLogic nothing is saved, but the check on rirCheckedState below still
        // runs.
        if (logic != null) {
            // rirState is cast to k1_2 before d() is read, so any other implementation throws
            // ClassCastException here.
            float rirRating = ((k1_2) rirChecker).d();
            Log.d(FeatureTag.TRAINING_LOGIC.getLabel(), "updateRir was called for set " + index + " and rir " + rirRating);
            TrainingSet currentSet = logic.getSet(index);
            currentSet.setAdjustedRir(rirRating);
            // The changed set replaces the entry at the same index in a new Exercise constructed
            // from logic.exercise, and that Exercise is saved with false as the second argument.
            var updatedExercise = new Exercise(logic.exercise);
            updatedExercise.getTrainingSetList().set(index, currentSet);
            logic.saveExercise(updatedExercise, false);
        }
        e1_2 rirChecked = this.rirCheckedState;
        // Unboxing throws if the state holds null; only true leads to ApplySetChange.
        if ((Boolean) rirChecked.getValue()) {
            // The RIR state and check state go back in the same positions RirFlagAction uses, with
            // checked fixed at true.
            TrainingComposablesKt.ApplySetChange(logic, index, this.context, this.viewModel, this.exercise, this.callback, this.view, this.activity, this.requestCode, this.sessionRef, this.weightState, this.repsState, rirChecker, rirChecked, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
