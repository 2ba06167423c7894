package app.quest;

import android.view.View;

/**
 * Click listener for the buttons of a single quest dialog:
 * 0 validates the answers, any other id resets the plan change flag and closes the dialog.
 */
public final class QuestClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor. Each button of the owner dialog gets its own handler instance
     * with its own id.
     */
    public final int clickId;
    public final QuestSingleDialog owner;

    public QuestClickHandler(QuestSingleDialog owner, int clickId) {
        this.clickId = clickId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (clickId){
            case 0: owner.validateAnswers(); break;
            case 1: QuestChangeFragment.resetPlanChangeable(); owner.dismiss(); break;
            default: QuestChangeFragment.resetPlanChangeable(); owner.dismiss();
        }
    }
}
