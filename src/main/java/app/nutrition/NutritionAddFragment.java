/*
 * Builds the add dialog for the nutrition page in one of two layouts, chosen by the tppage
 * argument: 0 gives step-count entry, 1 gives protein, carb and fat entry, and any other value
 * yields no view. Each branch creates an AddPopupHolder bound to the page fragment, wires its
 * inputs and watchers, and gives the button a MacroSaveListener in mode 0 or 1. In the macro
 * layout, a passed TrackItem switches the dialog from adding an item to editing it.
 */
package app.nutrition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.AppTaskHandler;
import app.tracking.UiHelper;
import de.talmeria.common.data.User;
import de.talmeria.common.data.food.TrackItem;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.CardioSteps;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;
import state.AppState;

public class NutritionAddFragment extends DialogFragment {
    /**
     * Must be assigned before the view is created, because both branches pass it into the
     * AddPopupHolder. It is not stored in the arguments bundle.
     */
    public NutritionPageFragment fragment;

    /**
     * The Integer values are stored as Serializable and cast back to Integer in onCreateView, so
     * the keys and types here must match that code.
     */
    public static NutritionAddFragment newInstance(int i, int i2, TrackItem trackItem) {
        NutritionAddFragment nutritionAddFragment = new NutritionAddFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tppage", Integer.valueOf(i));
        bundle.putSerializable("removepos", Integer.valueOf(i2));
        bundle.putSerializable("trackitem", trackItem);
        nutritionAddFragment.setArguments(bundle);
        return nutritionAddFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        AddPopupHolder addPopupDialogStut;
        // Stays 0 if the stored step count cannot be read, which later gives the button the add
        // label instead of customize.
        int stepCount = 0;
        int intValue = ((Integer) getArguments().get("tppage")).intValue();
        if (intValue == 0) {
            AddPopupHolder addPopupDialogStut2 = new AddPopupHolder(this.fragment);
            View inflate = layoutInflater.inflate(R.layout.fragment_mdnutaddsteps, viewGroup, false);
            Context context = inflate.getContext();
            addPopupDialogStut2.context = context;
            addPopupDialogStut2.bind(this, inflate, Boolean.FALSE, context.getResources());
            addPopupDialogStut2.stepsInput = (TextInputEditText) inflate.findViewById(R.id.ETStepAdd);
            // The watcher is attached before the stored count is filled in, so the setText below
            // also reaches stepsWatcher.
            addPopupDialogStut2.stepsInput.addTextChangedListener(addPopupDialogStut2.stepsWatcher);
            addPopupDialogStut2.stepsLayout = (TextInputLayout) inflate.findViewById(R.id.TILStepAdd);
            try {
                // Reads the first activity of the cardio entry for the current day. A missing day,
                // an empty list or a wrong type throws, and the exception is swallowed, which
                // leaves the field empty.
                stepCount = ((CardioSteps) ((CardioActDate) ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioDateList().get(AppState.position.dayID)).getAct().get(0)).getStepCount();
                addPopupDialogStut2.stepsInput.setText("" + stepCount);
            } catch (Exception unused) {
            }
            MaterialButton stepAddButton = (MaterialButton) inflate.findViewById(R.id.btStepAdd);
            stepAddButton.setOnClickListener(new MacroSaveListener(addPopupDialogStut2, inflate, 0));
            addPopupDialogStut2.stepsKcalText = (TextView) inflate.findViewById(R.id.TVMacroOrStepAddKcal);
            try {
                // Computes the kcal text for the prefilled count. With an empty field, parseFloat
                // throws and the text stays as inflated.
                addPopupDialogStut2.updateSteps(Float.parseFloat(addPopupDialogStut2.stepsInput.getText().toString()));
            } catch (Exception unused2) {
            }
            // Example: a stored count of 4500 labels the button customize, while 0 or an
            // unreadable entry labels it add.
            if (stepCount > 0) {
                stepAddButton.setText(addPopupDialogStut2.context.getString(R.string.action_customize));
            } else {
                stepAddButton.setText(addPopupDialogStut2.context.getString(R.string.action_add));
            }
            view = inflate;
        } else if (intValue != 1) {
            return null;
        } else {
            addPopupDialogStut = new AddPopupHolder(this.fragment);
            int intValue2 = ((Integer) getArguments().get("removepos")).intValue();
            TrackItem trackItem = (TrackItem) getArguments().get("trackitem");
            View inflate2 = layoutInflater.inflate(R.layout.fragment_mdnutaddmakro, viewGroup, false);
            Context context2 = inflate2.getContext();
            addPopupDialogStut.context = context2;
            addPopupDialogStut.bind(this, inflate2, Boolean.TRUE, context2.getResources());
            addPopupDialogStut.proteinInput = (EditText) inflate2.findViewById(R.id.ETMacroAddChoseProt);
            addPopupDialogStut.carbsInput = (EditText) inflate2.findViewById(R.id.ETMacroAddChoseCarb);
            addPopupDialogStut.fatInput = (EditText) inflate2.findViewById(R.id.ETMacroAddChoseFat);
            addPopupDialogStut.proteinLayout = (TextInputLayout) inflate2.findViewById(R.id.TILMacroAddChoseProt);
            addPopupDialogStut.carbsLayout = (TextInputLayout) inflate2.findViewById(R.id.TILMacroAddChoseCarb);
            addPopupDialogStut.fatLayout = (TextInputLayout) inflate2.findViewById(R.id.TILMacroAddChoseFat);
            MaterialButton recipeAddButton = (MaterialButton) inflate2.findViewById(R.id.btnMacroAddMakrosAdd);
            MaterialButton completeRecipeAddButton = (MaterialButton) inflate2.findViewById(R.id.btnMacroAddMakrosAddSave);
            ViewGroup.LayoutParams layoutParams = recipeAddButton.getLayoutParams();
            if (AppState.position == null) {
                app.tracking.DiaryStateInitKt.initDiaryState(UiHelper.INSTANCE);
            }
            // 8 is View.GONE, so the save-and-complete button takes no space. The -2 below is
            // WRAP_CONTENT, so the remaining button shrinks to fit its label.
            completeRecipeAddButton.setVisibility(8);
            // Input type 2 is the plain number class, so the keyboard offers digits only.
            addPopupDialogStut.proteinInput.setInputType(2);
            addPopupDialogStut.carbsInput.setInputType(2);
            addPopupDialogStut.fatInput.setInputType(2);
            layoutParams.width = -2;
            recipeAddButton.setLayoutParams(layoutParams);
            addPopupDialogStut.kcalText = (TextView) inflate2.findViewById(R.id.TVMacroOrStepAddKcal);
            try {
                // Runs once while all three fields are still empty; any exception it throws is
                // ignored.
                addPopupDialogStut.updateMacros();
            } catch (Exception unused3) {
            }
            // The watchers are attached before the edit case fills the fields, so those setText
            // calls trigger macrosWatcher.
            addPopupDialogStut.proteinInput.addTextChangedListener(addPopupDialogStut.macrosWatcher);
            addPopupDialogStut.carbsInput.addTextChangedListener(addPopupDialogStut.macrosWatcher);
            addPopupDialogStut.fatInput.addTextChangedListener(addPopupDialogStut.macrosWatcher);
            recipeAddButton.setOnClickListener(new MacroSaveListener(addPopupDialogStut, inflate2, 1));
            // A TrackItem means an existing entry is being edited. logged is set, the button reads
            // customize, and the fields are prefilled after updatePortion runs on the food's
            // macros.
            if (trackItem != null) {
                addPopupDialogStut.logged = Boolean.TRUE;
                addPopupDialogStut.trackItem = trackItem;
                recipeAddButton.setText(addPopupDialogStut.context.getString(R.string.action_customize));
                addPopupDialogStut.trackItem.getFood().getFood().getMacros().updatePortion();
                Macros macros = addPopupDialogStut.trackItem.getFood().getFood().getMacros();
                // Values are rounded to whole numbers to fit the digit-only inputs; for example,
                // protein 12.6 becomes 13 and fat 0.4 becomes 0.
                addPopupDialogStut.proteinInput.setText(String.valueOf(Math.round(macros.getProtein())));
                addPopupDialogStut.carbsInput.setText(String.valueOf(Math.round(macros.getCarb())));
                addPopupDialogStut.fatInput.setText(String.valueOf(Math.round(macros.getFat())));
            } else {
                addPopupDialogStut.logged = Boolean.FALSE;
                recipeAddButton.setText(addPopupDialogStut.context.getString(R.string.action_add));
            }
            view = inflate2;
        }
        return view;
    }
}
