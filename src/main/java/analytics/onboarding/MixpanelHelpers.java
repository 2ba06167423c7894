/*
 * Turns app data into Mixpanel events and profile properties. Event helpers build HashMaps of
 * properties and funnel them through trackEvent, which converts each map to JSON and hands it to
 * the shared AppController.mixpanel user. identifyUser and setUserProperties read the current User
 * from AppTaskHandler.getInstance().second. trackEvent, setUserProperties and setPeopleProperties
 * catch exceptions themselves; the other methods let them propagate.
 */
package analytics.onboarding;

import android.content.Context;
import android.util.Log;

import app.AppUtilsKt;
import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.teldavo.DrataVioWorkout;
import app.healthconnect.HealthConnectSync;
import reporting.ErrorReporter;
import collections.MapUtils;
import tracking.AppUser;
import util.ScopeFactory;
import math.MathUtils;
import preferences.NotificationSettings;
import training.TrainingMode;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper;
import de.pelnomex.tim.pelnomex.mfc_act.intercom.IntercomUserStats;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class MixpanelHelpers {
    public static final int DEFAULT_VALUE = 0;

    public static void trackRestoreSubscription(AppArea appArea, boolean subscriptionRestored) {
        HashMap eventProperties = new HashMap();
        // The "paywall" key holds the AppArea label, such as "Onboarding" or "Kern-App", not the
        // enum name.
        eventProperties.put("paywall", appArea.getLabel());
        eventProperties.put("subscription_restored", subscriptionRestored);
        trackEvent("click_restore_subscription", eventProperties);
    }

    public static HashMap exerciseProperties(ExerciseCatalogEntry exercise) {
        HashMap eventProperties = new HashMap();
        // Names are resolved with Locale.GERMAN whatever the device language, so values match
        // across users. The returned map is mutable, and trackSetChange adds keys to it.
        eventProperties.put("exercise_name", ExerciseCatalogs.getExerciseTitle(exercise, Locale.GERMAN));
        eventProperties.put("exercise_id", exercise.getNewID());
        eventProperties.put("primary_mover", ScopeFactory.localizedName(exercise.getPrimaryMover(), Locale.GERMAN));
        return eventProperties;
    }

    public static HashMap workoutProperties(DrataVioWorkout workout) {
        HashMap eventProperties = new HashMap();
        // Each enum field is read through getId, so a null muscleRegion, category, equipment or
        // difficulty throws NullPointerException here, outside trackEvent's catch.
        eventProperties.put("workout_id",      workout.id);
        eventProperties.put("workout_name",    workout.title);
        eventProperties.put("muscle_region",   workout.muscleRegion.getId());
        eventProperties.put("category",        workout.category.getId());
        eventProperties.put("equipment",       workout.equipment.getId());
        eventProperties.put("difficulty",      workout.difficulty.getId());
        return eventProperties;
    }

    public static void trackSetChange(Exercise exercise, boolean isAddSet, AppScreen appScreen) {
        ExerciseCatalogEntry exerciseCatalogEntry = ExerciseCatalogs.currentCatalog().get(exercise.getExerciseCatalogID());
        HashMap exerciseProperties = exerciseProperties(exerciseCatalogEntry);
        // This is the set list's size at the moment of the call. The event name below follows
        // isAddSet: true sends "add_set", false sends "remove_set".
        exerciseProperties.put("new_set_count", exercise.getTrainingSetList().size());
        exerciseProperties.put("event_location", appScreen.getLabel());
        trackEvent(isAddSet ? "add_set" : "remove_set", exerciseProperties);
    }

    public static void trackEvent(String eventName, Map props) {
        try {
            // Logging comes before the disabled check, so events are logged locally even when
            // tracking is off.
            Log.d("b", "Logging event '" + eventName + "' with properties: " + props);

            AppUser appUser = AppController.mixpanel;
            if (appUser.isTrackingDisabled()) return;
            if (props == null) {
                appUser.track(null, eventName);
            } else {
                try {
                    // org.json's JSONObject(Map) throws NullPointerException on a null key. That
                    // case is caught here and logged as a warning, and the event is dropped.
                    appUser.track(new JSONObject(props), eventName);
                } catch (NullPointerException e) {
                    AppUtilsKt.logWarning("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
                }
            }
        } catch (Exception e2) {
            // Any other failure, including a null AppController.mixpanel, lands here and is
            // reported with the event name instead of propagating.
            e2.printStackTrace();
            ErrorReporter.getInstance().log("MixpanelHelpers Fehler bei eventName=" + eventName);
            ErrorReporter.getInstance().recordException(e2);
        }
    }

    public static void trackSimpleEvent(String eventName) {
        // An empty map rather than null, so the event takes the JSONObject branch with no
        // properties.
        trackEvent(eventName, new HashMap());
    }

    public static void identifyUser(AppUser appUser) {
        Log.d("b", "setUserId start identify and peopleData collecting");
        // No try/catch here, so an exception from missing user, private or account data reaches
        // the caller.
        User user = (User) AppTaskHandler.getInstance().second;
        String email = user.getEmail();
        // Users without an email are left unidentified and get no profile properties from this
        // method.
        if (email != null && !email.isEmpty()) {
            appUser.identify(com.bumptech.glide.f_2.t(email), true);
            HashMap map = new HashMap();
            map.put("$email", email);
            map.put("email_hashed", com.bumptech.glide.f_2.t(email));
            map.put("$first_name", user.getPrivateData().getFirstname());
            map.put("$created", user.getAccountdata().getFirstLogin());
            appUser.profile.setProperties(map);
        }
    }

    public static void setUserProperties(AppUser appUser, Context context) {
        Log.d("b", "setUserProperties start userProperty collecting");
        User user = (User) AppTaskHandler.getInstance().second;
        HashMap map = new HashMap();
        try {
            map.put("trainings_completed", ExerciseHelper.countCompletedTrainings(user.getTrainData()));
            // Counts plan entries minus one: a plan with 5 entries gives 4, and an empty plan
            // gives -1.
            map.put("training_weeks_completed", user.getTrainData().getTrainingPlan().size() - 1);
            // Scales by 10, converts to an int and divides by 10.0f to keep one decimal place, so
            // 725 becomes 72.5.
            map.put("bodyweight", MathUtils.roundToInt(user.getCalculatedData().getCurrentWeight() * 10) / 10.0f);
            map.put("email_consent", user.getAccountdata().getEmailConsent());
            NotificationSettings notificationSettings = new NotificationSettings(context);
            // the follow-along mode preference decides between follow-along and tracker mode
            map.put("training_mode",
                    (notificationSettings.getUseDrataVioMode()
                            ? TrainingMode.FOLLOW_ALONG : TrainingMode.TRACKER_TRAINING).getMixpanelId());
            // The base map is sent before the other property groups, so it is stored even when a
            // later step throws. Each later setProperties call likewise stands on its own.
            appUser.profile.setProperties(map);
            appUser.profile.setProperties(OnboardingTracker.buildUserProperties(user, context));
            appUser.profile.setProperties(new HealthConnectSync(context).jobStates());
            IntercomUserStats intercomUserStats = new IntercomUserStats(1, user);
            appUser.profile.setProperties(MapUtils.plus(intercomUserStats.getNutritionStats(), intercomUserStats.getStepsStats()));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().log("MixpanelHelpers Fehler bei setUserProperties");
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public static void setPeopleProperties(HashMap props) {
        try {
            AppController.mixpanel.profile.setProperties(props);
        } catch (Exception e) {
            // Failures are only printed here, not sent to ErrorReporter as in the other helpers.
            e.printStackTrace();
        }
    }
}
