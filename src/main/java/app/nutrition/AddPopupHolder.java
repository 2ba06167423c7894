/*
 * Holds the shared state of the add popup, which either adds macros or adds steps. Its view and
 * widget fields are public and assigned from outside; only popupView and dialog are set here, by
 * bind. Two InputWatchers call updateMacros (mode 0) or updateSteps (mode 1) as the user types.
 * Each update recomputes the kcal text and fills the progress bar relative to the latest goal.
 * bind must run before either update or close, because both use popupView and close uses dialog.
 * MacroSaveListener reads the inputs and the logged flag from this holder when saving.
 */
package app.nutrition;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.AppTaskHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.food.TrackItem;
import de.talmeria.common.data.user.CardioGoalDate;
import de.talmeria.common.data.user.CardioSteps;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;
import state.AppState;
import app.tracking.UiHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
A class which holds information about the state of a NutritionAddFragment.
This class makes communication between its listeners and the activity easier.
It also makes it easier for a developer to get an idea of how the state is represented.
 */
public final class AddPopupHolder {
    /*
    User entered data.
     */
    public TextInputEditText stepsInput;
    public TextInputLayout stepsLayout;
    public TrackItem trackItem;
    public EditText proteinInput;
    public EditText carbsInput;
    public EditText fatInput;
    public TextInputLayout proteinLayout;
    public TextInputLayout carbsLayout;
    public TextInputLayout fatLayout;
    /**
     * Shows the kcal burned by the entered steps with a leading "-", or "0" when none are burned.
     */
    public TextView stepsKcalText;
    /**
     * Shows the kcal total of the entered macros, or "0" when the total is not positive.
     */
    public TextView kcalText;
    /**
     * Set by bind; close dismisses this fragment's dialog, so close needs a prior bind.
     */
    public NutritionAddFragment dialog;
    /**
     * May be null, in which case close only dismisses the dialog and skips the list refresh.
     */
    public final NutritionPageFragment callback;
    public View popupView;
    public Context context;

    /**
     * Passed to the analytics calls on save, and in the macro-clearing path it decides whether the
     * day's foods are removed.
     */
    public Boolean logged = false;


    /**
     * InputWatcher mode 0 makes every text change in the macro fields call updateMacros; parse
     * errors are swallowed there.
     */
    public final InputWatcher macrosWatcher = new InputWatcher(0, this);
    /**
     * InputWatcher mode 1 parses the steps text and calls updateSteps, using 0 for an empty field.
     */
    public final InputWatcher stepsWatcher = new InputWatcher(1, this);

    public AddPopupHolder(@Nullable NutritionPageFragment callback) {
        this.callback = callback;
    }

    /**
     * The lists are refreshed before the dialog is dismissed, so the page shows what was just
     * saved.
     */
    public final void close() {
        if (callback != null) {
            callback.setupLists();
        }
        dialog.getDialog().dismiss();
    }

    /**
     * mode true selects the macros title and accent colour; false selects the steps title and the
     * steps progress colour.
     */
    public final void bind(NutritionAddFragment fragment, View inflatedView, Boolean mode, Resources resources) {
        int titleLabelId;
        final String title;

        if (mode) {
            title = resources.getString(R.string.macros);
            titleLabelId = R.color.colorAccent;
        } else {
            title = resources.getString(R.string.nutrition_steps);
            titleLabelId = R.color.colorsteps_pb;
        }

        popupView = inflatedView;

        dialog = fragment;

        // The current user is the second value held by the AppTaskHandler singleton, cast to User.
        User user = (User) AppTaskHandler.getInstance().second;
        // The date shown is that of the day at AppState.nutritionPosition, not today's date.
        int dayIDGetDate = AppState.nutritionPosition.dayID;
        Date dateFromDayID = user.getAccountdata().getDateFromDayID(dayIDGetDate);
        TextView textViewTitle = popupView.findViewById(R.id.tv_addpopup_title);

        textViewTitle.setText(title);

        TextView textViewTitleDate = popupView.findViewById(R.id.tv_addpopup_title_date);
        // The skeleton asks for weekday, day, abbreviated month and year, and
        // getBestDateTimePattern reorders these fields for the default locale.
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEddMMMyyyy");
        CharSequence charSequenceAdd = DateFormat.format(bestDateTimePattern, dateFromDayID);
        String dateFromDayIDString = charSequenceAdd.toString();
        textViewTitleDate.setText(dateFromDayIDString);

        // Setting a colorString to the progress bar which displays in this fragment.
        ProgressBar progress = popupView.findViewById(R.id.pbMacrosSteps);
        // The tint matches the mode chosen above, so the bar has the same colour as the popup
        // type.
        @ColorInt int color = popupView.getResources().getColor(titleLabelId);
        ColorStateList list = ColorStateList.valueOf(color);
        progress.setProgressTintList(list);
    }

    /*
    A method to update the popup view after steps are changed.
     */
    public final void updateSteps(float stepsFloat) {
        // Rounds the typed value to whole steps; for example, 1234.6 becomes 1235.
        CardioSteps steps = new CardioSteps(Math.round(stepsFloat));
        // The burned kcal are computed for the current user with the date from getTestValues(),
        // not the popup's day.
        float kcals = steps.getBurnedKcal((User) AppTaskHandler.getInstance().second, ((User) AppTaskHandler.getInstance().second).getTestValues().getDate());
        int kcalAdd = 0;
        // When no kcal are burned, kcalAdd stays 0, so the bar shows 0 as well.
        if (kcals > 0) {
            kcalAdd = Math.round(kcals);
            String kcalString = UiHelper.formatThousands(kcalAdd);
            stepsKcalText.setText("-" + kcalString);
        } else {
            stepsKcalText.setText("0");
        }
        List<CardioGoalDate> goalDateList = ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioGoalList();
        // The goal comes from the last entry of the cardio goal list; an empty list throws here,
        // and the steps watcher's catch absorbs that.
        float kcalMax = goalDateList.get(goalDateList.size() - 1).getCardioGoal().getKcal();
        // A zero goal becomes -1, so the division below never divides by zero.
        if(kcalMax == 0){
            kcalMax = -1;
        }
        int kcalRatioAdd = 100 * kcalAdd;
        // The int numerator is divided by a float; for example, 250 kcal burned against a 500 kcal
        // goal gives 25000 / 500 = 50.
        int progressInt = Math.round(kcalRatioAdd / kcalMax);
        ProgressBar progressSteps = popupView.findViewById(R.id.pbMacrosSteps);
        progressSteps.setProgress(progressInt);
    }

    /**
     * Empty fields keep the Macros defaults. Non-numeric text throws NumberFormatException, which
     * the macros watcher catches, leaving the previous display in place.
     */
    public final void updateMacros() {
        // Create new macros object, initialize it from textViews
        Macros div = new Macros();
        Editable proteinText = proteinInput.getText();
        if (proteinText.length() > 0) {
            div.setProtein(Float.parseFloat(proteinText.toString()));
        }
        Editable carbText = carbsInput.getText();
        if (carbText.length() > 0) {
            div.setCarb(Float.parseFloat(carbText.toString()));
        }
        Editable fatText = fatInput.getText();
        if (fatText.length() > 0) {
            div.setFat(Float.parseFloat(fatText.toString()));
        }

        // Calculate progressInt
        float kcalSum = div.getKcal();
        int kcalCount;
        // A total of zero or less shows "0" instead of the formatted number.
        if (kcalSum > 0) {

            kcalCount = Math.round(kcalSum);

            String proxsString = UiHelper.formatThousands(kcalCount);

            kcalText.setText(proxsString);

        } else {
            kcalText.setText("0");
        }

        List<MacroDate> goalDateList = ((User) AppTaskHandler.getInstance().second).getMiscData().getGoalMacros();
        // The target is the last entry in the macro goal list.
        Macros goalMacros = goalDateList.get(goalDateList.size() - 1).getMacros();
        float maxKcal = goalMacros.getKcal();
        // Uses the unrounded sum; for example, 1000 kcal against a 2000 kcal goal gives 50.
        int progressInt = Math.round(kcalSum * 100 / maxKcal);
        // Set the progress for the progress bar
        ProgressBar progress = popupView.findViewById(R.id.pbMacrosSteps);
        progress.setProgress(progressInt);
    }
}
