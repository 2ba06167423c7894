package app.obvavex;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import elvoro.ComposeDialogFragment;

public final class TrainingDialogFragment extends ComposeDialogFragment {
    /**
     * Stays -1 until onCreate reads the "training_id" argument. Bundle.getLong yields 0 when
     * arguments exist but lack the key.
     */
    public long trainingId = -1;

    @Override // elvoro.ComposeDialogFragment
    public final void initComposeContent(ComposeView composeView) {
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1413338294, true, new TrainingContentLambda(this, 0)));
    }

    /** Start: the session screen opens with this workout (ActionReference mode 8). */
    public final void startTraining() {
        new app.paging.ActionReference(8, this).invoke();
    }

    /** Whether the user may train this workout; if not, the upgrade screen opens (ActionReference mode 9). */
    public final boolean checkTrainingAccess() {
        return (Boolean) new app.paging.ActionReference(9, this).invoke();
    }

    /** The workout, under the name the start action reads. */
    public final long getWorkoutId() {
        return trainingId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.trainingId = arguments.getLong("training_id");
        } else {
            // Without arguments there is no training to show, so the dialog closes itself.
            dismiss();
        }
    }
}
