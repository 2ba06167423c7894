/*
 * Turns an options toggle into a change on its owner, selected by kind. Kind 0 sets the weight
 * unit (true gives pound, false gives kilo). Kind 1 sets the length unit (true gives inch, false
 * gives centimetre). Both then show a Save action in the toolbar, wired to ActionClickListener
 * kind 7. Any other kind passes the flag to setSwapMode on a SwapExerciseFragment.
 */
package app.settings.ui;

import app.clicks.ActionClickListener;
import app.exercises.filter.SwapExerciseFragment;

import elvoro.BaseFragment;

import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.BooleanCallback;

public final class UnitToggleListener implements BooleanCallback {
    public final int kind;
    public final BaseFragment owner;

    public UnitToggleListener(BaseFragment units, int instanceId) {
        this.kind = instanceId;
        this.owner = units;
    }

    @Override
    public final void onChanged(boolean b) {
        switch (kind) {
            case 0:
                UnitsSettingsFragment uf = (UnitsSettingsFragment) owner;
                uf.weightUnit = b ? WeightUnit.POUND : WeightUnit.KILO;
                uf.toolbarAction.showAction(uf.getString(R.string.actionSave), new ActionClickListener(7, uf));
                break;
            case 1:
                UnitsSettingsFragment uf2 = (UnitsSettingsFragment) owner;
                uf2.lengthUnit = b ? LengthUnit.INCH : LengthUnit.CENTIMETER;
                uf2.toolbarAction.showAction(uf2.getString(R.string.actionSave), new ActionClickListener(7, uf2));
                break;
            default:
                ((SwapExerciseFragment) owner).setSwapMode(b);
        }
    }
}
