/*
 * Enum of reasons a training plan is calculated, each with a string id and two seven-entry
 * estimation arrays, one for 80% and one for 98%. getReasonById maps a stored id back to its
 * constant. setCalcReason records the reason and the start time in the default SharedPreferences,
 * then sends a tp_calc_start analytics event.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import analytics.onboarding.MixpanelHelpers;
import app.core.AppTaskHandler;
import analytics.json.PrefKey;

import de.talmeria.common.data.User;

import java.util.HashMap;

public enum TrainingPlanReason {
  /**
   * Every array has seven entries and starts with 0; TP_RECALC repeats the same value at every
   * later index.
   */
  FIRST_WEEK("first_week", new double[]{0,0.3, 0.3, 0.6, 1.0, 1.9, 2.1}, new double[]{0,0.5, 0.5, 1.1, 1.8, 2.9, 3.5}),
  NEXT_WEEK("next_week", new double[]{0,0.3, 0.3, 0.7, 1.4, 2.3,  1.6}, new double[]{0,0.35, 0.35, 0.9, 1.8,  2.7, 1.7}),
  QUEST_CHANGE("quest_change", new double[]{0,0.4, 0.4, 0.7, 1.3, 2.3, 3.3}, new double[]{0,0.6, 0.6, 1.2, 1.9, 2.9, 5.2}),
  TP_RECALC("tp_recalc", new double[]{0,1.0, 1.0, 1.0, 1.0, 1.0, 1.0}, new double[]{0,2.0, 2.0, 2.0, 2.0, 2.0,2.0}),
  ;

  public static final double FAST_TP_TIME_80 = 0.5; //Estimation for 80%
  public static final double FAST_TP_TIME_98 = 1.0; //Estimation for 98%

  /**
   * Written to preferences by setCalcReason and matched by getReasonById, so ids must stay unique.
   */
  final String id;
  public final double[] estimation80; //estimations for 80%
  public final double[] estimation98; //estimations for 98%

  public static final int WEEKS_AFTER_DELOAD = 3;

  TrainingPlanReason(String id, double[] estimation80, double[] estimation98) {
    this.id = id;

    this.estimation80 = estimation80;
    this.estimation98 = estimation98;
  }

  /**
   * Scans all constants in order; an unknown or null id returns null, since equals with null is
   * false.
   */
  public static TrainingPlanReason getReasonById(String id) {
    for (TrainingPlanReason trainingPlanReason : TrainingPlanReason.values()) {
      if (trainingPlanReason.id.equals(id)) {
        return trainingPlanReason;
      }
    }
    return null;
  }

  public static void setCalcReason(Context context, TrainingPlanReason reason) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String calcReasonKey = PrefKey.KEY_TP_CALC_REASON.getLabel();
    String calcStartKey = PrefKey.KEY_TP_CALC_START.getLabel();
    // apply updates the in-memory preferences at once but writes to disk in the background, so no
    // write result is returned here.
    prefs.edit()
     .putString(calcReasonKey, reason.id)
     .putLong(calcStartKey, System.currentTimeMillis())
     .apply();
    // FIRST_WEEK always reports plan id 1; other reasons use the number of plans the current user
    // has, for example three stored plans give tp_id 3.
    int trainingPlanId = 1;
    if (reason != FIRST_WEEK) {
      // Needs AppTaskHandler's second field to hold a User with training data, or this cast or the
      // chained calls throw.
      User user = (User) AppTaskHandler.getInstance().second;
      trainingPlanId = user.getTrainData().getTrainingPlan().size();
    }
    HashMap<String, Object> eventProps = new HashMap<>();
    eventProps.put("tp_id",  trainingPlanId);
    MixpanelHelpers.trackEvent("tp_calc_start", eventProps);
  }

}
