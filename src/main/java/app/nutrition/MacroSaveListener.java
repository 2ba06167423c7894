/*
 * Handles the popup's save button for steps (mode 0) or macros (any other mode). Empty input
 * clears that day's data, and for macros this happens only when logged is set. Otherwise each
 * field must pass two range checks before it is parsed. The result is written into the user held
 * by AppTaskHandler at AppState.nutritionPosition.dayID, and the user is saved locally. The popup
 * is closed through holder.close, after which analytics events are sent.
 */
package app.nutrition;

import android.util.Log;
import android.view.View;

import analytics.onboarding.MixpanelHelpers;
import app.util.MathUtils;
import app.core.AppTaskHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.CardioSteps;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomUserStats;
import analytics.json.FeatureTag;
import maps.MapUtils;
import state.AppState;
import app.tracking.AnalyticsLogger;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class MacroSaveListener implements View.OnClickListener {

    public final AddPopupHolder holder;
    public final View view;
    /**
     * 0 means steps; every other value means macros.
     */
    public final int mode;

    public MacroSaveListener(AddPopupHolder holder, View view, int mode){
        this.mode = mode;
        this.holder = holder;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        switch (mode){

            // Steps
            case 0 -> {
                // If stepsInput is empty, remove the steps of the day, else validate and save them; hide the keyboard afterwards
                if(holder.stepsInput.getText().toString().isEmpty()){
                    Log.i(FeatureTag.CUSTOM_ADAPTER_EXCLUDERFOOD.getLabel(), "coming tochange remove fully steps");
                    ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioDateList().get(AppState.nutritionPosition.dayID).getAct().clear();
                    AppTaskHandler.getInstance().saveUserLocal((User) AppTaskHandler.getInstance().second);
                    holder.close();

                    // A null steps object is what the analytics call receives when steps are
                    // removed.
                    AnalyticsLogger.logNutritionSteps(holder.logged, null, AppState.nutritionPosition.dayID);

                    UiHelper.hideKeyboard(view.getContext(), view);
                }
                else {
                    boolean valid = false;
                    try{
                        // Any exception from the range check leaves valid false, so nothing is
                        // saved and the popup stays open.
                        valid = UiHelper.validateRange(holder.stepsInput.getText(), holder.stepsLayout, 99999, 50);
                    }catch (Exception ignored) {}

                    if (valid) {
                        // A second check with the same bounds must also pass; if it fails, the
                        // keyboard is still hidden but nothing is stored.
                        if (app.tracking.UiHelper.validateNumberInput(50, holder.stepsInput, 99999)) {
                            // Safe to parse as an int only because both checks above passed.
                            int stepsValue = Integer.parseInt(holder.stepsInput.getText().toString());
                            CardioSteps steps = new CardioSteps(stepsValue);

                            AnalyticsLogger.logNutritionSteps(holder.logged, steps, AppState.nutritionPosition.dayID);

                            // Add CardioSteps to userdata
                            int dayID = AppState.nutritionPosition.dayID;
                            ArrayList<CardioSteps> stepsList = ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioDateList().get(dayID).getAct();
                            // Clearing before adding keeps exactly one CardioSteps per day, so
                            // saving again replaces the count rather than adding to it.
                            stepsList.clear();
                            stepsList.add(steps);

                            // Save user
                            AppTaskHandler.getInstance().saveUserLocal((User) AppTaskHandler.getInstance().second);

                            // Intercom
                            User user = (User) AppTaskHandler.getInstance().second;

                            IntercomUserStats stats = new IntercomUserStats(1, user);
                            int dayIdGetStatsDate = AppState.nutritionPosition.dayID;
                            Date dateFromDayID = user.getAccountdata().getDateFromDayID(dayIdGetStatsDate);
                            String weekRange = stats.formatWeekRange(dayIdGetStatsDate);

                            // The steps stats are copied into a mutable HashMap before the extra
                            // keys are added.
                            Map<String, Object> nutritionStats = stats.getStepsStats();
                            HashMap<String, Object> properties = new HashMap<>(nutritionStats);
                            properties.put("steps", stepsValue);
                            properties.put("steps_date", dateFromDayID);
                            properties.put("calendar_week", weekRange);

                            // Steps are reported under the same "log_macros" event name as macros,
                            // with steps-specific keys.
                            MixpanelHelpers.trackEvent("log_macros", properties);

                            // Close
                            holder.close();
                        }

                        // Reached whenever the first range check passes, whether or not the steps
                        // were saved.
                        UiHelper.hideKeyboard(view.getContext(), view);
                    }
                }
            }


            // Macros
            default -> {

                // Macro validation and logic
                if(holder.proteinInput.getText().toString().equals("") && holder.carbsInput.getText().toString().equals("") && holder.fatInput.getText().toString().equals("")) {



                    // Without logged, clearing changes no stored data and only closes the popup.
                    if(holder.logged) {
                        Log.i(FeatureTag.CUSTOM_ADAPTER_EXCLUDERFOOD.getLabel(), "coming tochange remove fully");
                        User user = (User) AppTaskHandler.getInstance().second;
                        user.getMiscData().getFoodDiary().get(AppState.nutritionPosition.dayID).removeAllFoods();
                        AppTaskHandler.getInstance().saveUserLocal(user);
                    }

                    holder.close();

                    Boolean logged = holder.logged;

                    // Macros of -1, -1, -1 are sent to analytics to mark a clear.
                    Macros macros = new Macros(-1,-1,-1);
                    int dayID = AppState.nutritionPosition.dayID;
                    view.getContext();
                    AnalyticsLogger.logNutrition(logged, macros, dayID);

                    UiHelper.hideKeyboard(view.getContext(), view);
                } else {
                    // Protein, carbs and fat are checked in that order against 999 and 1; the
                    // first failure or exception stops the chain, so later fields are not checked.
                    boolean proteinValid = false;
                    try{
                        proteinValid = UiHelper.validateRange(holder.proteinInput.getText(), holder.proteinLayout, 999, 1);
                    }catch (Exception ignored){}

                    if(proteinValid) {
                        boolean carbsValid = false;
                        try{
                            carbsValid = UiHelper.validateRange(holder.carbsInput.getText(), holder.carbsLayout, 999, 1);
                        }catch (Exception ignored) {}
                        if(carbsValid) {
                            boolean fatValid = false;
                            try{
                                fatValid = UiHelper.validateRange(holder.fatInput.getText(), holder.fatLayout, 999, 1);
                            } catch (Exception ignored) {}
                            if(fatValid) {
                                // A second check on all three fields with 1 and 1000; all must
                                // pass before anything is parsed or stored.
                                if (
                                        app.tracking.UiHelper.validateNumberInput(1, holder.proteinInput, 1000) &&
                                        app.tracking.UiHelper.validateNumberInput(1, holder.carbsInput, 1000) &&
                                        app.tracking.UiHelper.validateNumberInput(1, holder.fatInput, 1000)
                                ) {
                                    view.getContext();
                                    // Makes sure the diary position exists before its dayID is
                                    // read below.
                                    if (AppState.nutritionPosition == null) {
                                        app.tracking.DiaryStateInitKt.initDiaryState(app.tracking.UiHelper.INSTANCE);
                                    }
                                    Macros foodItemInputMacros = new Macros();
                                    foodItemInputMacros.setProtein(Float.parseFloat(holder.proteinInput.getText().toString()));
                                    foodItemInputMacros.setCarb(Float.parseFloat(holder.carbsInput.getText().toString()));
                                    foodItemInputMacros.setFat(Float.parseFloat(holder.fatInput.getText().toString()));

                                    User user = (User) AppTaskHandler.getInstance().second;

                                    // Add the entered macros to the day
                                    int dayIDGetMacros = AppState.nutritionPosition.dayID;
                                    // The parsed macros for the current day are handed to
                                    // MathUtils.addMacros, which updates the day in the user
                                    // object.
                                    MathUtils.addMacros(user, dayIDGetMacros, foodItemInputMacros);

                                    // Save user
                                    AppTaskHandler.getInstance().saveUserLocal((User) AppTaskHandler.getInstance().second);

                                    holder.close();


                                    Boolean logged = holder.logged;

                                    int dayID = AppState.nutritionPosition.dayID;
                                    AnalyticsLogger.logNutrition(logged, foodItemInputMacros, dayID);

                                    User user_stat = (User) AppTaskHandler.getInstance().second;

                                    IntercomUserStats stats = new IntercomUserStats(1,  user_stat);
                                    int dayIdGetStats = AppState.nutritionPosition.dayID;
                                    // Each value is rounded to an int for the analytics
                                    // properties.
                                    int kcal = MathUtils.roundToInt(foodItemInputMacros.getKcal());
                                    int protein = MathUtils.roundToInt(foodItemInputMacros.getProtein());
                                    int carb = MathUtils.roundToInt(foodItemInputMacros.getCarb());
                                    int fat = MathUtils.roundToInt(foodItemInputMacros.getFat());
                                    Date dateFromDayID = user_stat.getAccountdata().getDateFromDayID(dayIdGetStats);
                                    // Integer division; for example, with dayIdGetStats 14 and a
                                    // period length of 7, this gives (14 + 7 - 7) / 7 + 1 = 3.
                                    int nutritionWeek = (dayIdGetStats + 7 - AppUtils.getPeriodLength(0)) / 7 + 1;
                                    String weekRange = stats.formatWeekRange(dayIdGetStats);

                                    Map<String, Object> nutritionStats = stats.getNutritionStats();
                                    HashMap<String, Object> properties = new HashMap<>(nutritionStats);
                                    // The rounded kcal, protein, carbs and fat go under the keys
                                    // calories, proteins, carbs and fats through
                                    // MapUtils.putTwoValues.
                                    MapUtils.putTwoValues(kcal, properties, "calories", protein, "proteins");
                                    MapUtils.putTwoValues(carb, properties, "carbs", fat, "fats");
                                    properties.put("macros_date", dateFromDayID);
                                    properties.put("calendar_week", weekRange);
                                    properties.put("nutrition_week", nutritionWeek);

                                    MixpanelHelpers.trackEvent("log_macros", properties);


                                    Log.d(
                                            FeatureTag.NUT_TIMES.getLabel(),
                                            "macroaddlogic " +
                                                    "CurrentNutritionViewPosition.getDayID()=" + AppState.nutritionPosition.dayID
                                    );
                                }
                                // Runs once all three first-stage checks pass, even if the
                                // second-stage checks failed and nothing was saved.
                                UiHelper.hideKeyboard(view.getContext(), view);
                            }
                        }
                    }
                }
            }
        }
    }
}
