/*
 * One-argument callback that takes a Boolean and forwards it as the final checked argument,
 * together with the captured set logic, set index, context, view model, exercise, callback, view,
 * activity, request code, session reference and weight, reps, RIR and RIR-check states, to
 * TrainingComposablesKt.ApplySetChange. The constructor's parameter order differs from
 * ApplySetChange's argument order, so each parameter is mapped to its field by name, and invoke
 * returns kotlin.Unit.INSTANCE.
 */
package app.training.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.exercise.ui.TrainingViewModel;
import app.training2.SetCheckLogic;

import de.talmeria.common.data.training.day.Exercise;

import f1.c1_2;
import f1.e1_2;

public final class RirFlagAction implements kotlin.jvm.functions.Function1 {
    public final SetCheckLogic setCheckLogic;
    public final int setIndex;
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
    public final c1_2 rirState;
    public final e1_2 rirCheckedState;

    /**
     * index becomes setIndex; the Activity ctx and the Context ctx2 are stored in separate fields
     * and passed in separate positions.
     */
    public RirFlagAction(int index, int requestCode, Activity ctx, Context ctx2, View rootView, Exercise e, c1_2 rirRating, e1_2 weightState, e1_2 repsState, e1_2 rirChecked, Callback2 onBlockCompleted, TrainingSessionRef sessionRef, SetCheckLogic setCheckLogic, TrainingViewModel viewModel) {

        this.setCheckLogic = setCheckLogic;
        this.setIndex = index;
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
        this.rirState = rirRating;
        this.rirCheckedState = rirChecked;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast and unboxing throw if the argument is null or not a Boolean.
        boolean checked = (Boolean) value;
        TrainingComposablesKt.ApplySetChange(this.setCheckLogic, this.setIndex, this.context, this.viewModel, this.exercise, this.callback, this.view, this.activity, this.requestCode, this.sessionRef, this.weightState, this.repsState, this.rirState, this.rirCheckedState, checked);
        return kotlin.Unit.INSTANCE;
    }
}
