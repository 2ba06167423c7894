/*
 * Handles the close and save buttons of the muscle focus dialog. Type 0 only dismisses. Any other
 * type writes the adapter's selection into the quest's MuscleFocus answer for the dialog's focus
 * mode, stores it back, rebinds the muscle focus view and then dismisses. By then the fragment's
 * callback, adapter and sheetHolder must be set, and the callback's answer must be a MuscleFocus.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;

import analytics.json.FeatureTag;
import app.food.ResponseHandler;
import app.headers.MuscleFocus;
import de.talmeria.common.data.training.Muscle;

import java.util.ArrayList;

public final class MuscleFocusClickListener implements View.OnClickListener {
    public final MuscleFocusDialogFragment fragment;


    public MuscleFocusClickListener(MuscleFocusDialogFragment fragment,int type) {

        this.type=type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(type){
            case 0:    fragment.dismiss();

                break;
            default:
                QuestFragment questFragment = fragment.callback;
                MuscleFocus answer = (MuscleFocus) questFragment.answer;
                ArrayList<Muscle> currentList = fragment.adapter.selected;
                switch (fragment.focusMode) {
                    case PRIORITIZE: {
                        // Selections fill the two prioritized slots in order: none clears both,
                        // one fills slot 1 and clears slot 2, and two fill both; a list of three
                        // or more matches no branch and leaves both slots as they were.
                        if (currentList.size() == 0) {
                            answer.setPrioritizedMuscle1(null);
                            answer.setPrioritizedMuscle2(null);
                        } else if (currentList.size() == 1) {
                            answer.setPrioritizedMuscle1(currentList.get(0));
                            answer.setPrioritizedMuscle2(null);
                        } else if (currentList.size() == 2) {
                            answer.setPrioritizedMuscle1(currentList.get(0));
                            answer.setPrioritizedMuscle2(currentList.get(1));
                        }
                        break;
                    }
                    case DE_PRIORITIZE: {
                        // The selection is copied into a new list, so later changes to the
                        // adapter's list do not alter the stored answer.
                        answer.setDePrioritizedMuscles(new ArrayList<Muscle>(currentList));
                        break;
                    }
                    case EXCLUDE: {
                        answer.setExcludedMuscles(new ArrayList<Muscle>(currentList));
                        break;
                    }
                }
                // The answer is written back before the view is rebound, so bindMuscleFocus sees
                // the new value; sheetHolder.target must be a QuestFragment and extra the view to
                // bind.
                questFragment.setAnswer(answer);
                ResponseHandler responseHandler1 = fragment.sheetHolder;
                ((QuestFragment) responseHandler1.target).bindMuscleFocus((View) responseHandler1.extra);
                fragment.dismiss();
                Log.d(FeatureTag.FOCUS_MUSCLE.getLabel(), "onClick: changemf type=" + fragment.focusMode + " cuanswer=" + answer + " currentList=" + currentList);
                break;
        }
    }

    public final int type;
}
