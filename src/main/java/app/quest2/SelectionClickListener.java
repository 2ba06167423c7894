/*
 * Focuses one of OldNutritionQuest's number inputs and shows the keyboard when the view is
 * clicked, with the input chosen by kind.
 */
package app.quest2;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final OldNutritionQuest owner;

    public SelectionClickListener(OldNutritionQuest nutritionQuest, int i) {
        this.kind = i;
        this.owner = nutritionQuest;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick the protein, carbs and fat inputs; any other kind, such as 3 or
        // -1, falls to the weight input.
        switch (kind) {
            case 0: {
                owner.focusAndShowKeyboard(owner.proteinInput);
                break;
            }
            case 1: {
                owner.focusAndShowKeyboard(owner.carbsInput);
                break;
            }
            case 2: {
                owner.focusAndShowKeyboard(owner.fatInput);
                break;
            }
            default: {
                owner.focusAndShowKeyboard(owner.weightInput);
                break;
            }
        }
    }
}
