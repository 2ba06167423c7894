/*
 * Records one onboarding answer on a user object and, for persisted answers, reports it to
 * Firebase Analytics. logQuestionAnswer writes the answer through the question type. It then
 * either saves the user through AppTaskHandler or stores it in AppStateHolder, and only the saved
 * path calls logONEventToFB. That logger turns each answer kind into either a bundle of several
 * parameters or one readable "answer" value. getCurrentQuestions and countAnsweredQuestions read
 * the onboarding question grid for whichever user holder is in use.
 */
package app.callbacks2;

import app.questionnaire.QuestAnswerType;
import app.questionnaire.QuestCategory;
import app.headers.FullGoal;
import app.headers.MuscleFocus;
import app.quest.BaseFooterItem;
import reporting.ErrorReporter;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import app.core.AppTaskHandler;
import app.util.ResultUtils;
import app.util2.AppStateHolder;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.talmeria.common.data.MFCQuestIDHelpers;
import de.talmeria.common.data.OldNutritionSetting;
import de.talmeria.common.data.TrainingDaysSelection;
import de.talmeria.common.data.User;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Stores onboarding answers and logs them to Firebase.
 */
public final class OnboardingQuestionLogger extends BaseFooterItem {

    public final QuestAnswerType question;

    /**
     * Holds only FIRST_NAME; the array reference is final but its element is not.
     */
    public static final QuestAnswerType[] requiredQuestions = { QuestAnswerType.FIRST_NAME };

    /** The question under the name the question list reads. */
    public QuestAnswerType getA() {
        return question;
    }

    /** logQuestionAnswer under the name the question list's fallback calls. */
    public static void c(QuestAnswerType answerToSet, User user, Serializable answer, Boolean persist) {
        logQuestionAnswer(answerToSet, user, answer, persist);
    }

    public OnboardingQuestionLogger(QuestAnswerType question) {
        this.question = question;
    }

    /**
     * Counts the non-UNKNOWN entries in one row of the current onboarding grid, so a row of
     * FIRST_NAME, UNKNOWN, HEIGHT gives 2. index must name an existing row or the array access
     * throws.
     */
    public static int countAnsweredQuestions(int index) {

        int amazingQuestionCounter = 0;

        // getCurrentQuestions is called anew for the bound and for each element, so the grid is
        // rebuilt from the user on every step instead of being held in a local.
        for (int i = 0; i < getCurrentQuestions(QuestCategory.ONBOARDING)[index].length; i++) {

            // UNKNOWN entries are not counted
            if (getCurrentQuestions(QuestCategory.ONBOARDING)[index][i] != QuestAnswerType.UNKNOWN)
                amazingQuestionCounter++;
        }
        return amazingQuestionCounter;
    }

    public static QuestAnswerType[][] getCurrentQuestions(QuestCategory category) {

        // The user held by AppTaskHandler is the default source; it is dereferenced at once, so it
        // must be non-null here.
        User user = (User) AppTaskHandler.getInstance().second;

        // Once a first-login value is set, the questions come from AppStateHolder's user instead,
        // which getOrCreateUser provides even when none is stored.
        if (user.getAccountdata().getFirstLogin() != null) {
            user = AppStateHolder.getInstance().getOrCreateUser();
        }

        return MFCQuestIDHelpers.getCurrentQuestIDs(user, category);
    }


    /**
     * persist is unboxed, so it must not be null. True sets the user on AppTaskHandler, saves it
     * locally and then logs analytics; false only places it in AppStateHolder and logs nothing.
     */
    public static void logQuestionAnswer(QuestAnswerType answerToSet, User user, Serializable answer, Boolean persist) {
        // The answer is written before either store, so both paths save the updated user.
        answerToSet.setAnswer(user, answer);
        if(persist) {
            AppTaskHandler.getInstance().setUser(user);
            AppTaskHandler.getInstance().saveUserLocal(user);
        }
        else {
            AppStateHolder.getInstance().data = user;
            AppStateHolder.getInstance().storeUser(user);
        }
        if (persist)
            logONEventToFB(answerToSet, answer);

    }

    /**
     * Chooses an event and a payload from the question type. Any exception, such as a cast of
     * answer to the wrong type, is caught and reported, so the answer already stored by
     * logQuestionAnswer stands either way.
     */
    private static void logONEventToFB(QuestAnswerType answerToSet, Serializable answer)
    {       
        AnalyticsEvent eventName = null;
        Serializable fbAnswer = answer;

        try {

            Context c = AppController.appContext;

            // These three answers carry several values each, so they are sent as their own bundle
            // parameters and the method returns before the single-answer switch.
            if (answerToSet == QuestAnswerType.EQUIPMENT || answerToSet == QuestAnswerType.MUSCLE_FOCUS || answerToSet == QuestAnswerType.TRAINING_DAYS) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppController.appContext);
                Bundle bundle = new Bundle();
                String BUGetADENUUUT;

                if (answerToSet == QuestAnswerType.EQUIPMENT) {

                    // answer must be a list of integer codes. Each code from 1 to 9 becomes its
                    // own 0 or 1 flag, so a list of 2 and 9 sets only langhantel and
                    // koerpergewicht to 1; other codes are ignored.
                    ArrayList<Integer> equipmentAnswer = (ArrayList) answer;
                    bundle.putInt("kurzhanteln", equipmentAnswer.contains(1) ? 1 : 0);
                    bundle.putInt("langhantel", equipmentAnswer.contains(2) ? 1 : 0);
                    bundle.putInt("szstange", equipmentAnswer.contains(3) ? 1 : 0);
                    bundle.putInt("multipresse", equipmentAnswer.contains(4) ? 1 : 0);
                    bundle.putInt("kabelzuege", equipmentAnswer.contains(5) ? 1 : 0);
                    bundle.putInt("maschinen", equipmentAnswer.contains(6) ? 1 : 0);
                    bundle.putInt("widerstandsband", equipmentAnswer.contains(7) ? 1 : 0);
                    bundle.putInt("trx", equipmentAnswer.contains(8) ? 1 : 0);
                    bundle.putInt("koerpergewicht", equipmentAnswer.contains(9) ? 1 : 0);
                    
                    BUGetADENUUUT = AnalyticsEvent.ONB_EQUIPMENT.getLabel();
                } 
                else if (answerToSet == QuestAnswerType.TRAINING_DAYS) {
                    // Only the count of available days is sent, as a string.
                    int tr = ((TrainingDaysSelection)answer).getAvailableTrainingDays();
                    bundle.putString("numberstring", String.valueOf(tr));
                    
                    BUGetADENUUUT = AnalyticsEvent.ONB_TRAINING_DAYS.getLabel();
                } 
                else if(answerToSet == QuestAnswerType.MUSCLE_FOCUS){
                    MuscleFocus muscleFocusAnswer = (MuscleFocus)answer;
                    ArrayList<Object> focused = new ArrayList<>();

                    // Null prioritized muscles are left out, so focused holds zero, one or two
                    // entries.
                    if(muscleFocusAnswer.getPrioritizedMuscle1() != null)
                        focused.add(muscleFocusAnswer.getPrioritizedMuscle1());
                    if(muscleFocusAnswer.getPrioritizedMuscle2() != null)
                        focused.add(muscleFocusAnswer.getPrioritizedMuscle2());

                    bundle.putString("focused", ResultUtils.listToString(focused));
                    bundle.putString("neglected", ResultUtils.listToString(muscleFocusAnswer.getDePrioritizedMuscles()));
                    bundle.putString("excluded", ResultUtils.listToString(muscleFocusAnswer.getExcludedMuscles()));
                    
                    BUGetADENUUUT = AnalyticsEvent.ONB_MUSCLE_FOCUS.getLabel();
                }
                else {
                    BUGetADENUUUT = AnalyticsEvent.ONB_BUGGED.getLabel();
                }
                mFirebaseAnalytics.logEvent(BUGetADENUUUT, bundle);

                return;
            }



            // For the remaining types, eventName stays null unless a case sets it, and fbAnswer
            // starts as the raw answer. HEIGHT, STARTWEIGHT, TRAINING_TIME and BODY_FAT send it
            // unchanged.
            switch (answerToSet) {
                case HEIGHT:
                    eventName = AnalyticsEvent.ONB_HEIGHT;
                    break;
                case STARTWEIGHT:
                    eventName = AnalyticsEvent.ONB_WEIGHT;
                    break;
                case ACTIVITY:
                    eventName = AnalyticsEvent.ONB_ACTIVITY;
                    // The activity factor is scaled by ten, rounded, and bucketed at 20, 17, 15
                    // and 13. For example, 1.6 gives 16 and the moderate label, 1.9 gives 19 and
                    // high, and 1.2 gives 12 and very low.
                    float value = (Float) answer;
                    value *= 10f;
                    int activityLevel = Math.round(value);
                    if(activityLevel >= 12 + 8)
                        fbAnswer = c.getString(R.string.activityVeryHigh);
                    else if(activityLevel >= 12 + 5)
                        fbAnswer = c.getString(R.string.activityHigh);
                    else if(activityLevel >= 12 + 3)
                        fbAnswer = c.getString(R.string.activityModerate);
                    else if(activityLevel >= 12 + 1)
                        fbAnswer = c.getString(R.string.activityLow);
                    else
                        fbAnswer = c.getString(R.string.activityVeryLow);
                    break;
                case STEPS_TRACKING:
                    eventName = AnalyticsEvent.ONB_STEP_TRACKING;
                    // answer must be a Boolean; it is sent as a localized yes or no string.
                    fbAnswer = (Boolean)answer ? c.getString(R.string.yes_lowercase) : c.getString(R.string.no_lowercase);
                    break;
                case BIRTHDAY:
                    eventName = AnalyticsEvent.ONB_BIRTHDAY;
                    Date d = (Date) answer;
                    Locale l = Locale.getDefault();
                    // The date uses the device locale's best pattern for day, month and year, so
                    // the logged text differs between locales.
                    String pattern = DateFormat.getBestDateTimePattern(l, "ddMMyyyy");
                    fbAnswer = DateFormat.format(pattern, d).toString();
                    break;
                case TRAINING_TIME:
                    eventName = AnalyticsEvent.ONB_TRAINING_TIME;
                    break;
                case SPLITS:
                    eventName = AnalyticsEvent.ONB_TRAINING_SPLIT;
                    // answer is the split code. -1 and 0 both map to the coach split, and any code
                    // outside -1 to 5 logs the unknown label.
                    switch ((Integer) answer) {
                        case -1:
                        case 0:
                            fbAnswer = c.getString(R.string.splitCoachTitle);
                            break;
                        case 1:
                            fbAnswer = c.getString(R.string.splitHolistischTitle);
                            break;
                        case 2:
                            fbAnswer = c.getString(R.string.splitOKUKTitle);
                            break;
                        case 3:
                            fbAnswer = c.getString(R.string.splitPushPullTitle);
                            break;
                        case 4:
                            fbAnswer = c.getString(R.string.splitPushPullLegsTitle);
                            break;
                        case 5:
                            fbAnswer = c.getString(R.string.splitHybridTitle);
                            break;
                        default:
                            fbAnswer = c.getString(R.string.unknown);
                            break;
                    }
                    break;

                case GOAL:
                    eventName = AnalyticsEvent.ONB_WEIGHTGOAL;
                    // Only the sign of getGwg decides: positive logs building muscle, negative
                    // logs losing fat, and zero logs holding weight.
                    if(((FullGoal)answer).getGwg() > 0)
                        fbAnswer = c.getString(R.string.goalBuildMuscles);
                    else if(((FullGoal)answer).getGwg() < 0)
                        fbAnswer = c.getString(R.string.goalLooseFat);
                    else
                        fbAnswer = c.getString(R.string.goalHoldWeight);
                    break;
                case NUTRITION_STYLE:
                    eventName = AnalyticsEvent.ONB_NUT_PREFERENCE;
                    // The list needs at least three entries. Index 2 is tested first, so a list
                    // with both index 1 and index 2 true logs vegan.
                    ArrayList<Boolean> bools = (ArrayList<Boolean>)answer;
                    if(bools.get(2))
                        fbAnswer = c.getString(R.string.epStyleVegan);
                    else if(bools.get(1))
                        fbAnswer = c.getString(R.string.epStyleVegetarian);
                    else
                        fbAnswer = c.getString(R.string.epStyleMixed);
                    break;
                case TRACK_NUTRITION:
                    eventName = AnalyticsEvent.ONB_NUT_TRACKING;
                    fbAnswer = (Boolean)answer ? c.getString(R.string.yes_lowercase) : c.getString(R.string.no_lowercase);
                    break;
                case OLD_NUTRITION:
                    OldNutritionSetting setting = (OldNutritionSetting) answer;
                    eventName = AnalyticsEvent.ONB_NUT_TRACKED;
                    // Only the hasTrackedNutrition flag is sent, not the rest of the setting.
                    if(setting.hasTrackedNutrition) {
                        fbAnswer = c.getString(R.string.yes_lowercase);
                    }
                    else {
                        fbAnswer = c.getString(R.string.no_lowercase);
                    }
                    break;
                case BODY_FAT:
                    eventName = AnalyticsEvent.ONB_BODYFAT;
                    break;
                // UNKNOWN and any type without a case leave eventName null. Nothing is then sent
                // to analytics, and the else branch writes a user-state log line instead.
                case UNKNOWN:
                default:
                    fbAnswer = null;
                    break;
            }
            if (eventName != null) {
                AnalyticsLogger.logBasicEvent(eventName, "answer", fbAnswer);
            } else {
                UiHelper.logUserState("logQuestionaireToFireBase eventName=null id=" + answerToSet + " fbAnswer=" + fbAnswer);
            }
        }  catch (Exception e) {
            UiHelper.logUserState("logONEventToFB Fehler bei:id "+answerToSet);
            ErrorReporter.getInstance().report(e);
        }
    }

}
