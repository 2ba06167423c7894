package app.obvavex;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import compose2.ComposableBlock;

import elvoro.ComposeDialogFragment;

public final class TrainingDialogFragment extends ComposeDialogFragment {
    /**
     * Stays -1 until onCreate reads the "training_id" argument. Bundle.getLong yields 0 when
     * arguments exist but lack the key.
     */
    public long trainingId = -1;

    @Override // elvoro.ComposeDialogFragment
    public final void setupContent(ComposeView composeView) {
        composeView.setContent(new ComposableBlock(new TrainingContentLambda(this, 0), true, -1413338294));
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
