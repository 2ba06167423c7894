/*
 * Click handler for a QuestSummaryDialog. Kind 0 runs validateAnswers on the dialog. Any other
 * kind resets the plan-changeable state in QuestChangeFragment and then dismisses the dialog.
 */
package app.quest;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{
    public final QuestSummaryDialog owner;
    public final int kind;

    public DialogClickListener(QuestSummaryDialog owner, int arity)
    {
        this.kind = arity;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind)
        {
            case 0:
                owner.validateAnswers();
                break;
            default:
                QuestChangeFragment.resetPlanChangeable();
                owner.dismiss();
                break;
        }
    }

}
