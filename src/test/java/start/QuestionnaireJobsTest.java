package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.core.AppTaskHandler;
import app.questionnaire.QuestAnswerType;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.FakeLoadingScreen;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.talmeria.common.data.user.onboardingQuest.enums.Goal;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutTime;
import storage.UserStorage;
import androidx.fragment.app.FragmentActivity;
import app.callbacks2.OnboardingQuestionLogger;
import app.callbacks2.QuestDialogFragment;
import app.quest.QuestSummaryDialog;
import app.util2.AppStateHolder;
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment;

/**
 * The onboarding questionnaire's jobs, reached as a user reaches them: the welcome screen's
 * gender card starts it, each question is answered by tapping its options (Compose cards or list
 * rows) and the Next button, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionnaireJobsTest {

    private Activity screen;

    @Before
    public void server() {
        StartApp.freshInstall();
    }

    @After
    public void close() {
        StartApp.endProcess();
    }

    /**
     * Every question from the first to the last: the answers land on the user, back goes one
     * question back, the category bars fill; at the end the defaults are filled, the user is
     * saved, the plan request reaches the server and, after the loading screen, the paywall opens.
     */
    @Test
    public void wholeQuestionnaireSendsThePlanRequestAndOpensThePaywall() {
        startQuestionnaire();
        answer(QuestAnswerType.AGE_CATEGORY, "30s");
        answer(QuestAnswerType.GOAL_BASIC, "💪 Build muscle");
        // back on the third question shows the second again
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(900);
        assertEquals(QuestAnswerType.GOAL_BASIC, quest().sequenceLogic.currentAnswerType());
        answer(QuestAnswerType.GOAL_BASIC, "🔥 Lose fat");
        answer(QuestAnswerType.MOTIVATION, "🏋️ Get stronger");
        answer(QuestAnswerType.SOCIAL_PROOF, null);
        answer(QuestAnswerType.BODY_SHAPE, "Average");
        assertTrue(((ProgressBar) quest().findViewById(R.id.questProgBarKat1)).getProgress() > 0);
        answer(QuestAnswerType.TARGET_BODY, "Muscular");
        answer(QuestAnswerType.MUSCLE_REGION_FOCUS, "Chest");
        answer(QuestAnswerType.BEST_BODY_SHAPE_TIME, "🤔 Less than a year ago");
        // the "for you" screen follows the goal chosen last
        assertTrue(shows(screen.getString(R.string.quest_for_you_subtitle_male_lose)));
        answer(QuestAnswerType.INFO_FOR_YOU, null);
        // category 2: the body
        assertEquals(100, ((ProgressBar) quest().findViewById(R.id.questProgBarKat1)).getProgress());
        answer(QuestAnswerType.HEIGHT, null);
        answer(QuestAnswerType.STARTWEIGHT, null);
        answer(QuestAnswerType.GOAL_WEIGHT, null);
        answer(QuestAnswerType.BODY_FAT, "+");
        answer(QuestAnswerType.BIRTHDAY, null);
        answer(QuestAnswerType.TYPICAL_WEIGHT_CHANGE, "💪 My weight stays the same");
        answer(QuestAnswerType.GOAL_EVENT, "🥂 Wedding");
        answer(QuestAnswerType.GOAL_DATE, null);
        answer(QuestAnswerType.INFO_GOAL_ACHIEVEMENT, null);
        answer(QuestAnswerType.GOAL_ACHIEVEMENT_CONFIDENCE, "🔥 Very confident");
        // category 3: training
        answer(QuestAnswerType.TRAINING_TRAININGEXP, screen.getString(R.string.experienceTrainedTitle));
        answer(QuestAnswerType.TRAINING_FREQUENCY, "💪 Several times a week");
        answer(QuestAnswerType.ISSUES, "🗒️ No plan");
        answer(QuestAnswerType.INFO_FAILURE_REASON, null);
        answer(QuestAnswerType.WORKOUT_LOCATION, "Gym (I train in a gym)");
        answer(QuestAnswerType.WORKOUT_EQUIPMENT, "Large gym (Machines, cables and free weights)");
        answer(QuestAnswerType.TRAINING_DAYS, null);
        answer(QuestAnswerType.SPLITS, null);
        answer(QuestAnswerType.TRAINING_TIME, null);
        answer(QuestAnswerType.WORKOUT_TIME, "🕖 Evening");
        answer(QuestAnswerType.INJURY_REGIONS, "❌ None");
        answer(QuestAnswerType.INFO_PROGRESSION, null);
        // category 4: everyday life and nutrition
        answer(QuestAnswerType.EVERYDAY_ACTIVITY, "🚶 Active");
        // the fitness profile sums up the lifestyle, routine and metabolism answered before it
        for (int text : new int[]{R.string.quest_fitness_profile_lifestyle_active, R.string.quest_fitness_profile_routine_title,
                R.string.quest_fitness_profile_metabolism_moderate}) {
            assertTrue(StartApp.texts(screen).toString(), shows(screen.getString(text)));
        }
        answer(QuestAnswerType.INFO_FITNESS_PROFILE, null);
        answer(QuestAnswerType.PHYSICAL_ENERGY, "High all day");
        answer(QuestAnswerType.USUAL_SLEEP, "🥱 7 to 8 hours");
        answer(QuestAnswerType.WATER_CONSUMPTION, "💧💧 1 to 2 l (One to two litres)");
        answer(QuestAnswerType.NUTRITION_STYLE, screen.getString(R.string.epStyleVegetarian));

        // the end: the loading screen stands before the paywall (no access yet)
        assertTrue(screen.getClass().getName(), screen instanceof FakeLoadingScreen);
        User user = (User) AppTaskHandler.getInstance().second;
        OnboardingQuests quests = user.getMiscData().getOnboardingQuests();
        assertEquals(AgeCategory.THIRTIES, quests.getAgeCategory());
        assertEquals(Goal.LOSE, quests.getGoalBasic());
        assertEquals(Arrays.asList(Motivation.STRENGTH), quests.getMotivations());
        assertEquals(TargetBody.MUSCULAR, quests.getTargetBody());
        assertEquals(GoalEvent.WEDDING, quests.getGoalEvent());
        assertNotNull(quests.getGoalDate());
        assertEquals(WorkoutTime.EVENING, quests.getWorkoutTime());
        assertEquals(EverydayActivity.ACTIVE, quests.getEverydayActivity());
        assertEquals(175f, user.getPrivateData().getHeight(), 0.01f);
        assertEquals(80f, user.getMiscData().getStartWeight(), 0.01f);
        assertEquals(2, (int) user.getTrainData().getTrainingExperienceID());
        assertTrue(user.getMiscData().getmReq().getUserMealPreferences().isVegetarian());
        // defaults filled for what the onboarding doesn't ask (the weekly weight change)
        assertTrue(user.getMiscData().getGoalWeightGain() != null && !user.getMiscData().getGoalWeightGain().isEmpty());
        // saved in the background: the stored user carries the pre-user id the request carries
        assertNotNull("the user is saved with its pre-user id", ShellJobsTest.waitFor(() -> {
            User stored = UserStorage.read(UserStorage.USER_KEY);
            return stored != null && java.util.Objects.equals(user.getPreUserUUID(), stored.getPreUserUUID()) ? stored : null;
        }));
        JsonObject pre = ShellJobsTest.waitFor(() -> server.LocalServer.preUser(user.getPreUserUUID()));
        assertNotNull("the plan request reached the server", pre);
        assertEquals(2, pre.getAsJsonObject("trainData").get("trainingExperienceID").getAsInt());

        StartApp.settle(10500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the loading screen moves on", next);
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
    }

    /** The next category's screen takes the place of the last one: the screen left behind is finished. */
    @Test
    public void nextCategoryFinishesTheScreenBefore() {
        openAt(1, 8);
        Activity before = screen;
        answer(QuestAnswerType.INFO_FOR_YOU, null);
        assertEquals(QuestAnswerType.HEIGHT, quest().sequenceLogic.currentAnswerType());
        assertTrue(before != screen && before.isFinishing());
    }

    /** Back on the first question leaves the questionnaire for the welcome screen (no account). */
    @Test
    public void backOnTheFirstQuestionReturnsToTheWelcomeScreen() {
        startQuestionnaire();
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(300);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnBoardingWelcomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }


    // --- the questionnaire's rules, each through its question screen ----------------------------

    /** Everyday activity sets the activity factor the nutrition plan uses. */
    @Test
    public void everydayActivitySetsTheActivityFactor() {
        openAt(4, 0);
        answer(QuestAnswerType.EVERYDAY_ACTIVITY, "🧑‍💻 Mostly inactive");
        assertEquals(1.25f, user().getMiscData().getActivityFactor(), 0.001f);
    }

    /** A home location clears the gym equipment chosen before. */
    @Test
    public void homeLocationClearsGymEquipment() {
        openAt(3, 4);
        answer(QuestAnswerType.WORKOUT_LOCATION, "Gym (I train in a gym)");
        answer(QuestAnswerType.WORKOUT_EQUIPMENT, "Large gym (Machines, cables and free weights)");
        assertEquals(WorkoutEquipment.LARGE_GYM, user().getMiscData().getOnboardingQuests().getWorkoutEquipment());
        back();
        back();
        answer(QuestAnswerType.WORKOUT_LOCATION, "Home (I train at home)");
        assertNull(user().getMiscData().getOnboardingQuests().getWorkoutEquipment());
        // the equipment question now offers the home options, not the gym sizes
        assertTrue(shows(screen.getString(R.string.quest_workout_equipment_bodyweight)));
        assertFalse(shows(screen.getString(R.string.quest_workout_equipment_gym_large)));
    }

    /** Six training days offer push/pull/legs; three don't. */
    @Test
    public void splitOptionsFollowTheTrainingDays() {
        openAt(3, 6);
        flick(R.id.questnumbPicker1, 3);
        answer(QuestAnswerType.TRAINING_DAYS, null);
        assertTrue(StartApp.texts(screen).toString(), shows(screen.getString(R.string.splitPushPullLegsTitle)));
        back();
        flick(R.id.questnumbPicker1, -3);
        answer(QuestAnswerType.TRAINING_DAYS, null);
        assertEquals(QuestAnswerType.SPLITS, quest().sequenceLogic.currentAnswerType());
        assertFalse(shows(screen.getString(R.string.splitPushPullLegsTitle)));
    }

    /** Two training days leave no split to choose (SplitType offers none): the split question is skipped. */
    @Test
    public void twoTrainingDaysSkipTheSplitQuestion() {
        openAt(3, 6);
        flick(R.id.questnumbPicker1, -1);
        answer(QuestAnswerType.TRAINING_DAYS, null);
        assertEquals(2, user().getTrainData().getAvailableTrainingdays());
        assertEquals(QuestAnswerType.TRAINING_TIME, quest().sequenceLogic.currentAnswerType());
    }

    /** The "fixed weekdays" half of the training days toggle: the tapped weekdays are saved with their count. */
    @Test
    public void fixedWeekdaysAreSavedWithTheirDays() {
        openAt(3, 6);
        tap(screen, screen.getString(R.string.questTrainingDays_fixed));
        StartApp.settle(500);
        ShellJobsTest.click(screen, screen.getString(R.string.monday));
        ShellJobsTest.click(screen, screen.getString(R.string.thursday));
        answer(QuestAnswerType.TRAINING_DAYS, null);
        assertFalse(user().getTrainData().isFlexibleTrainingDays());
        assertEquals(Arrays.asList(1, 0, 0, 1, 0, 0, 0), user().getTrainData().getPositionOfTrainingDays());
        assertEquals(2, user().getTrainData().getAvailableTrainingdays());
    }

    /** Fewer training days reset a split that needs more (to the coach's choice). */
    @Test
    public void fewerTrainingDaysResetAnUnfittingSplit() {
        openAt(3, 6);
        flick(R.id.questnumbPicker1, 3);
        answer(QuestAnswerType.TRAINING_DAYS, null);
        answer(QuestAnswerType.SPLITS, textStartingWith(screen.getString(R.string.splitPushPullLegsTitle)));
        assertEquals(4, user().getTrainData().getSplitPreference());
        back();
        back();
        flick(R.id.questnumbPicker1, -2);
        assertEquals(0, user().getTrainData().getSplitPreference());
    }

    /** The experience presets the training days and time (pro: six days of 90 minutes, flexible). */
    @Test
    public void experiencePresetsDaysAndTime() {
        openAt(3, 0);
        answer(QuestAnswerType.TRAINING_TRAININGEXP, screen.getString(R.string.experienceProTitle));
        assertEquals(6, user().getTrainData().getAvailableTrainingdays());
        assertEquals(90 * 60, user().getTrainData().getAvailableTrianingtime());
        assertTrue(user().getTrainData().isFlexibleTrainingDays());
    }

    /** A goal date before today is refused: Next is disabled and the error names the date. */
    @Test
    public void goalDateBeforeTodayIsAnError() {
        openAt(2, 6);
        answer(QuestAnswerType.GOAL_EVENT, "🥂 Wedding");
        assertEquals(QuestAnswerType.GOAL_DATE, quest().sequenceLogic.currentAnswerType());
        assertTrue(quest().getNextButton().isEnabled());
        flick(R.id.questDateNumbPickerYear, -1);
        flick(R.id.questDateNumbPickerMonth, -11);
        assertFalse(quest().getNextButton().isEnabled());
        assertEquals(screen.getString(R.string.bodyWeight_updateDate_dateInvalid), quest().getValidator().checkValidity());
    }

    /** A goal date on the 31st moved to February becomes the 27th, and the day wheel shows the 27th. */
    @Test
    public void goalDateInAShortMonthShowsTheStoredDay() {
        openAt(2, 6);
        answer(QuestAnswerType.GOAL_EVENT, "🥂 Wedding");
        flick(R.id.questDateNumbPickerMonth, -11);
        flick(R.id.questDateNumbPickerDay, 30);
        flick(R.id.questDateNumbPickerMonth, 1);
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTime((java.util.Date) NutritionJobsTest.shown(quest(), app.quest2.DatePickerFragment.class).getAnswer());
        assertEquals(java.util.Calendar.FEBRUARY, date.get(java.util.Calendar.MONTH));
        assertEquals(27, date.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals("27.", ((WheelPicker) screen.findViewById(R.id.questDateNumbPickerDay)).getCurrentItem());
    }

    /** "None" in a multi-select question stands alone: choosing it drops the other choices. */
    @Test
    public void noneStandsAloneInAMultiSelect() {
        openAt(1, 2);
        tap(screen, "💪 Look better");
        tap(screen, "🏋️ Get stronger");
        answer(QuestAnswerType.MOTIVATION, "❌ None");
        assertEquals(Arrays.asList(Motivation.NONE), user().getMiscData().getOnboardingQuests().getMotivations());
    }

    /** A woman's motivation question offers less stress instead of getting stronger. */
    @Test
    public void motivationOptionsFollowTheGender() {
        startQuestionnaire(R.string.gender_female);
        screen = StartApp.launch(new Intent(screen, OnboardingActivity.class).putExtra("katNr", 1).putExtra("questNr", 2));
        StartApp.settle(600);
        assertEquals(QuestAnswerType.MOTIVATION, quest().sequenceLogic.currentAnswerType());
        assertTrue(StartApp.texts(screen).toString(), shows(screen.getString(R.string.quest_motivation_stress)));
        assertFalse(shows(screen.getString(R.string.quest_motivation_strength)));
    }

    /** The height wheel switches to feet and inches; the height is kept in cm with its unit. */
    @Test
    public void heightInFeetAndInches() {
        openAt(2, 0);
        flick(R.id.questnumbPicker3, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.questnumbPicker1).getVisibility());
        answer(QuestAnswerType.HEIGHT, null);
        assertEquals(LengthUnit.INCH, user().getMiscData().getLengthUnit());
        assertEquals(69 * 2.54f, user().getPrivateData().getHeight(), 0.05f);
    }

    /** The age wheel stops at 16 and at 99. */
    @Test
    public void ageWheelRunsFrom16To99() {
        openAt(2, 4);
        flick(R.id.questnumbPicker1, -40);
        assertEquals("16", ((WheelPicker) screen.findViewById(R.id.questnumbPicker1)).getCurrentItem());
        flick(R.id.questnumbPicker1, 100);
        answer(QuestAnswerType.BIRTHDAY, null);
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.setTime(user().getPrivateData().getBirthdate());
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 99, born.get(java.util.Calendar.YEAR));
    }

    /** The goal weight's info box follows the change from the start weight (80 to 90 kg: challenging). */
    @Test
    public void goalWeightInfoBoxFollowsTheChange() {
        openAt(2, 1);
        answer(QuestAnswerType.STARTWEIGHT, null);
        assertTrue(StartApp.texts(screen).toString(), shows(screen.getString(R.string.quest_goal_title_prefix_hold)));
        flick(R.id.questnumbPicker1, 10);
        StartApp.settle(500);
        assertTrue(StartApp.texts(screen).toString(), shows(screen.getString(R.string.quest_goal_title_prefix_challenging)));
    }



    /** Account page -> the gender row: OK reports the error until a card is chosen; the chosen gender is kept. */
    @Test
    public void genderIsAnErrorUntilChosen() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        QuestSummaryDialog account = accountPage(core);
        AppStateHolder.getInstance().getOrCreateUser().getPrivateData().setGender(null);
        View dialog = editRow(core, account, QuestAnswerType.GENDER);
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        assertEquals(core.getString(R.string.questGender_title), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(core.getSupportFragmentManager().findFragmentByTag("fragment_edit_name"));
        dialog.findViewById(R.id.femaleChoseGenderBtn).performClick();
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertEquals(de.talmeria.common.data.user.privatedata.Gender.Female, AppStateHolder.getInstance().getOrCreateUser().getPrivateData().getGender());
    }

    /** Account page -> the name row: a type without its own screen gets the generic question (a text field). */
    @Test
    public void nameRowFallsBackToTheGenericQuestion() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        View dialog = editRow(core, accountPage(core), QuestAnswerType.FIRST_NAME);
        ((TextView) dialog.findViewById(R.id.questEditTextEditText)).setText("Lena");
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertEquals("Lena", AppStateHolder.getInstance().getOrCreateUser().getPrivateData().getFirstname());
    }

    /** Nutrition profile (training menu) of a macro tracker -> the carb/fat row: the chosen list row is stored. */
    @Test
    public void nutritionListQuestionStoresTheChosenRow() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        for (User u : Arrays.asList(user(), AppStateHolder.getInstance().getOrCreateUser())) {
            u.getMiscData().setWantsToTrackMacros(true);
            u.getMiscData().setCarbsPreference((byte) 5);
        }
        View dialog = editRow(core, nutritionProfile(core), QuestAnswerType.CARB_PREF);
        tapIn(dialog, core.getString(R.string.questCarbFat_veryLow));
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertEquals(10, (int) AppStateHolder.getInstance().getOrCreateUser().getMiscData().getCarbsPreference());
    }

    /** Nutrition profile -> old nutrition: after "yes" each value must be entered, in range, before OK takes it. */
    @Test
    public void oldNutritionNeedsItsValues() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        for (User u : Arrays.asList(user(), AppStateHolder.getInstance().getOrCreateUser())) {
            u.getMiscData().setWantsToTrackMacros(true);
            u.getMiscData().setTrackedNutBefore(true);
        }
        View dialog = editRow(core, nutritionProfile(core), QuestAnswerType.OLD_NUTRITION);
        tapIn(dialog, core.getString(R.string.yes));
        ((TextView) dialog.findViewById(R.id.questOldNutritionProtein)).setText("");
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        assertEquals(core.getString(R.string.questOldNutrition_invalidAnswer_noProt), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.questOldNutritionProtein)).setText("150");
        ((TextView) dialog.findViewById(R.id.questOldNutritionCarbs)).setText("250");
        ((TextView) dialog.findViewById(R.id.questOldNutritionFat)).setText("70");
        ((TextView) dialog.findViewById(R.id.questOldNutritionWeight)).setText("");
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        assertEquals(core.getString(R.string.questOldNutrition_invalidAnswer_noWeight), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.questOldNutritionWeight)).setText("0.2");
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertEquals(150, (int) ((User) AppStateHolder.getInstance().getOrCreateUser()).getOldtrackingData().getStartProtein());
    }

    /** Training profile -> equipment: a tapped card of the category pages joins or leaves the user's equipment; the other ids stay. */
    @Test
    public void equipmentRowTogglesACard() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        java.util.Set<Integer> expected = new java.util.TreeSet<>(AppStateHolder.getInstance().getOrCreateUser().getTrainData().getIncludedSpecificEquipmentIDs());
        if (!expected.remove(1)) expected.add(1);
        View dialog = editRow(core, trainingProfile(core), QuestAnswerType.EQUIPMENT);
        tapIn(dialog, core.getString(R.string.equipment_dumbbells));
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertEquals(expected, new java.util.TreeSet<>(AppStateHolder.getInstance().getOrCreateUser().getTrainData().getIncludedSpecificEquipmentIDs()));
    }

    /** Training profile -> excluded exercises: a tapped exercise of the catalog list is excluded. */
    @Test
    public void excludedExercisesRowExcludesATappedExercise() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        editRow(core, trainingProfile(core), QuestAnswerType.EXCLUDE_EXERCISES);
        QuestDialogFragment question = (QuestDialogFragment) core.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        app.quest2.QuestExcludedExercisesFragment step = (app.quest2.QuestExcludedExercisesFragment) question.getChildFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView list = step.childFragment.getListView();
        if (list.getHeight() == 0) { list.measure(800, 1600); list.layout(0, 0, 800, 1600); }
        int first = step.childFragment.shownIds.get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        question.requireDialog().getWindow().getDecorView().findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        assertTrue(AppStateHolder.getInstance().getOrCreateUser().getTrainData().getExcludedExIDs().contains(first));
    }

    /** Settings -> test tools (developer preference): the picked date and time become the fake date. */
    @Test
    public void testToolsPickTheFakeDateAndTime() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        android.preference.PreferenceManager.getDefaultSharedPreferences(core).edit()
                .putString(analytics.json.PrefKey.KEY_DEV.getLabel(), "true").apply();
        shadowOf(core).clickMenuItem(R.id.nav_settings_overview);
        TrainingJobsTest.settle(300);
        core.findViewById(R.id.btnHiddenBtn3).performClick();
        Activity tools = StartApp.launch(shadowOf(core).getNextStartedActivity());
        tools.findViewById(R.id.tVTestToolsFakeDate).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 5);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(100);
        tools.findViewById(R.id.tVTestToolsFakeTime).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(100);
        tools.findViewById(R.id.toogleFakeDateBtn).performClick();
        java.util.Calendar fake = java.util.Calendar.getInstance();
        fake.setTime(((User) AppTaskHandler.getInstance().second).getTestValues().getFakeDate());
        assertEquals(Arrays.asList(2027, 0, 5, 7, 30), Arrays.asList(fake.get(java.util.Calendar.YEAR), fake.get(java.util.Calendar.MONTH),
                fake.get(java.util.Calendar.DAY_OF_MONTH), fake.get(java.util.Calendar.HOUR_OF_DAY), fake.get(java.util.Calendar.MINUTE)));
    }

    /** Logged in (an account's email on the user), back on the first question asks to log out instead. */
    @Test
    public void backOnTheFirstQuestionAsksALoggedInUserToLogOut() {
        startQuestionnaire();
        user().setEmail("lena@example.org");
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.logoutExplanation),
                ((TextView) dialog.findViewById(R.id.tvnachricht)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    /** The full goal's weekly change is rated: a crawl is slow, the fastest loss is not. */
    @Test
    public void fullGoalRatesTheWeeklyChange() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        openRow(core, trainingProfile(core), QuestAnswerType.GOAL);
        QuestDialogFragment question = (QuestDialogFragment) core.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        View dialog = question.requireDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.card_fullgoal_fat).performClick();
        TrainingJobsTest.settle(300);
        android.widget.SeekBar rate = dialog.findViewById(R.id.sb_fullgoal_gwg);
        rate.setProgress(1);
        TrainingJobsTest.settle(100);
        TextView rating = dialog.findViewById(R.id.tv_fullgoal_gwgrating);
        assertEquals(core.getString(R.string.questGoal_slow), rating.getText().toString());
        rate.setProgress(100);
        TrainingJobsTest.settle(100);
        assertTrue(rating.getText().toString(), rating.getText().toString().equals(core.getString(R.string.questGoal_veryFast))
                || rating.getText().toString().equals(core.getString(R.string.questGoal_fast)));
    }

    // --- editing the answers later (a logged-in user with a plan: TrainingJobsTest's route) -----

    /** Training tab menu -> training profile -> a row: without access the paywall opens. */
    @Test
    public void profileRowOpensThePaywallWithoutAccess() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        openRow(core, trainingProfile(core), QuestAnswerType.TRAINING_TIME);
        Intent next = shadowOf(core).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
    }

    /**
     * With access: the row opens the question's dialog, the wheel's new time is taken (OK), save
     * asks for confirmation, and the question-catalog change stores the time on the server.
     */
    @Test
    public void profileRowEditsAnAnswerSavedAfterConfirm() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        QuestSummaryDialog summary = trainingProfile(core);
        editTrainingTime(core, summary);
        int time = AppStateHolder.getInstance().getOrCreateUser().getTrainData().getAvailableTrianingtime();
        assertTrue(String.valueOf(time), time > 3600);
        assertEquals(View.VISIBLE, summary.acceptButton.getVisibility());
        summary.acceptButton.performClick();
        TrainingJobsTest.settle(300);
        TrainingJobsTest.clickView(core, core.getString(R.string.questChangeConfirmationYes));
        assertNotNull(ShellJobsTest.waitFor(() -> summary.saved ? true : null));
        assertEquals(time, server.LocalServer.storedUser("tina@example.org").getAsJsonObject("trainData").get("availableTrianingtime").getAsInt());
    }

    /**
     * Training profile -> muscle focus -> "trained more": a user without focus muscles starts at
     * 0/2, picks two (2/2), takes them, and the profile's save stores both on the server.
     */
    @Test
    public void muscleFocusTakesTwoFocusMusclesToTheServer() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        QuestSummaryDialog summary = trainingProfile(core);
        View dialog = editRow(core, summary, QuestAnswerType.MUSCLE_FOCUS);
        dialog.findViewById(R.id.muscleFocusFocusCard).performClick();
        TrainingJobsTest.settle(300);
        app.callbacks2.MuscleFocusDialogFragment focus = TrainingJobsTest.fragment(core, app.callbacks2.MuscleFocusDialogFragment.class);
        androidx.recyclerview.widget.RecyclerView muscles = focus.requireView().findViewById(R.id.changemfRecyclerView);
        assertTrue(focus.subheader.getText().toString().endsWith("0/2"));
        for (int row = 0; row < 2; row++) {
            muscles.findViewHolderForAdapterPosition(row).itemView.performClick();
            TrainingJobsTest.settle(100);
        }
        assertTrue(focus.subheader.getText().toString().endsWith("2/2"));
        focus.requireView().findViewById(R.id.changemfsafe).performClick();
        TrainingJobsTest.settle(300);
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
        summary.acceptButton.performClick();
        TrainingJobsTest.settle(300);
        TrainingJobsTest.clickView(core, core.getString(R.string.questChangeConfirmationYes));
        assertNotNull(ShellJobsTest.waitFor(() -> summary.saved ? true : null));
        JsonObject train = server.LocalServer.storedUser("tina@example.org").getAsJsonObject("trainData");
        assertEquals("Chest", train.get("prioritizedMuscle1").getAsString());
        assertEquals("Back", train.get("prioritizedMuscle2").getAsString());
    }

    /** Save validates first: without a training experience the change is refused (no confirmation). */
    @Test
    public void profileSaveNeedsTheTrainingExperience() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        ((User) AppTaskHandler.getInstance().getAppUser()).getTrainData().setTrainingExperienceID(-1);
        paidByTest();
        QuestSummaryDialog summary = trainingProfile(core);
        editTrainingTime(core, summary);
        summary.acceptButton.performClick();
        TrainingJobsTest.settle(300);
        assertNull(core.getSupportFragmentManager().findFragmentByTag("quest_confirmation"));
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith(core.getString(R.string.questGeneric_invalidAnswerX, "").trim()));
    }


    // --- the weekly regeneration questions ---------------------------------------------------------

    /**
     * The training menu's "finish week", confirmed, opens the regeneration page: seven questions
     * answered 1-5 on their cards; Next stores the answers on the finished week, which goes to the
     * server for the next week, and closes the page.
     */
    @Test
    public void regenerationQuestionsGoWithTheFinishedWeek() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        paidByTest();
        shadowOf(core).clickMenuItem(R.id.nav_finishweek);
        TrainingJobsTest.settle(300);
        TrainingJobsTest.clickView(core, core.getString(R.string.weekCompletionActionYes));
        assertNotNull(TrainingJobsTest.fragment(core, app.clicks.FatigueQuestsFragment.class));
        ViewGroup page = core.findViewById(R.id.llglobfat);
        java.util.List<View> questions = new java.util.ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) if (page.getChildAt(i).findViewById(R.id.cvregPicker4) != null) questions.add(page.getChildAt(i));
        assertEquals(7, questions.size());
        for (int i = 0; i < 7; i++) questions.get(i).findViewById(i % 2 == 0 ? R.id.cvregPicker4 : R.id.cvregPicker2).performClick();
        core.findViewById(R.id.btnNextAfterWeekQuestions).performClick();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        assertNotNull(ShellJobsTest.waitFor(() -> user.getTrainData().getTrainingPlan().size() >= 2 ? true : null));
        java.util.List<?> answers = user.getTrainData().getTrainingPlan().get(0).getFatigueQuestionAnswers();
        assertEquals(Arrays.asList(2f, 4f, 2f, 4f, 2f, 4f, 2f), new java.util.ArrayList<>(answers.subList(0, 7)));
        com.google.gson.JsonArray sent = server.LocalServer.storedUser("tina@example.org").getAsJsonObject("trainData")
                .getAsJsonArray("trainingPlan").get(0).getAsJsonObject().getAsJsonArray("fatigueQuestionAnswers");
        assertEquals(4f, sent.get(1).getAsFloat(), 0f);
        assertNull(TrainingJobsTest.fragment(core, app.clicks.FatigueQuestsFragment.class));
    }

    // --- editing one answer from the profile, the account page, the training tab's title --------

    /**
     * Profile tab -> the goal button: the goal's own dialog; a change brings save and discard,
     * and save stores the new goal (fat loss) on the server.
     */
    @Test
    public void profileGoalShowsSaveAfterAChangeAndSaves() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        core.findViewById(R.id.navd_profile).performClick();
        TrainingJobsTest.settle(500);
        ((de.pelnomex.tim.pelnomex.mfc_act.helpers.BigButtonView) core.findViewById(R.id.profileGoalButton)).rootView.performClick();
        TrainingJobsTest.settle(600);
        app.quest.QuestSingleDialog goal = TrainingJobsTest.fragment(core, app.quest.QuestSingleDialog.class);
        assertNotNull("no goal dialog", goal);
        de.pelnomex.tim.pelnomex.mfc_act.helpers.OverlayToolbarViews bar = goal.getToolbarViews();
        assertTrue(bar.getRightButton().getVisibility() != View.VISIBLE && bar.getLeftButton().getVisibility() != View.VISIBLE);
        Thread.sleep(600); // the dialog ignores answers of its first half second (wall clock)
        goal.requireDialog().getWindow().getDecorView().findViewById(R.id.card_fullgoal_fat).performClick();
        TrainingJobsTest.settle(300);
        assertEquals(core.getString(R.string.discard), bar.getLeftButton().getText().toString());
        assertEquals(View.VISIBLE, bar.getLeftButton().getVisibility());
        assertEquals(View.VISIBLE, bar.getRightButton().getVisibility());
        bar.getRightButton().performClick();
        assertNotNull(ShellJobsTest.waitFor(() -> goal.isAdded() ? null : true));
        com.google.gson.JsonArray gains = server.LocalServer.storedUser("tina@example.org").getAsJsonObject("miscData").getAsJsonArray("goalWeightGain");
        assertTrue(gains.toString(), gains.get(gains.size() - 1).getAsJsonObject().get("weight").getAsFloat() < 0);
    }

    /** Profile menu -> settings -> account: page 0 lists the body fat while its stat is of the first login day. */
    @Test
    public void accountPageListsTheBodyFatOnTheFirstDay() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        QuestSummaryDialog account = accountPage(core);
        boolean bodyFat = false;
        for (Object item : (java.util.List<?>) ((app.profile.ui.QuestSummaryAdapter) account.questList.getAdapter()).items) {
            if (item instanceof OnboardingQuestionLogger && ((OnboardingQuestionLogger) item).question == QuestAnswerType.BODY_FAT) bodyFat = true;
        }
        assertTrue(bodyFat);
    }

    /** The training tab's title opens the training profile. */
    @Test
    public void trainingTitleOpensTheTrainingProfile() throws Exception {
        FragmentActivity core = loggedInWithAnswers();
        ShellJobsTest.click(core, core.getString(R.string.training_plan_title));
        TrainingJobsTest.settle(300);
        assertNotNull(TrainingJobsTest.fragment(core, QuestSummaryDialog.class));
    }

    // --- helpers --------------------------------------------------------------------------------

    /** Welcome screen -> the "male" gender card -> the first question. */
    private void startQuestionnaire() {
        startQuestionnaire(R.string.gender_male);
    }

    /** Welcome screen -> the gender card [gender] -> the first question. */
    private void startQuestionnaire(int gender) {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        ShellJobsTest.click(welcome, welcome.getString(gender));
        screen = StartApp.launch(shadowOf(welcome).getNextStartedActivity());
        StartApp.settle(600);
    }

    private OnboardingActivity quest() {
        assertTrue(screen.getClass().getName(), screen instanceof OnboardingActivity);
        return (OnboardingActivity) screen;
    }

    /**
     * Answers the question on screen (which must be [expected]): taps [option] if given; where
     * the tap doesn't move on by itself (multi-select, wheels, info screens), taps Next. Follows a
     * newly started screen (the next category, the loading screen).
     */
    private void answer(QuestAnswerType expected, String option) {
        OnboardingActivity quest = quest();
        assertEquals(expected, quest.sequenceLogic.currentAnswerType());
        int kat = quest.sequenceLogic.getKatNumber(), q = quest.sequenceLogic.getQuestNumber();
        if (option != null) tap(quest, option);
        StartApp.settle(900);
        Intent next = shadowOf(quest).getNextStartedActivity();
        if (next == null && quest.sequenceLogic.getKatNumber() == kat && quest.sequenceLogic.getQuestNumber() == q) {
            assertTrue(expected + ": Next is disabled", quest.getNextButton().isEnabled());
            quest.getNextButton().performClick();
            StartApp.settle(900);
            next = shadowOf(quest).getNextStartedActivity();
        }
        if (next != null) {
            screen = StartApp.launch(next);
            StartApp.settle(600);
        }
    }

    /** Taps what shows [text]: a view (list row, button) or a Compose element. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            ShellJobsTest.click(activity, text);
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** The questionnaire (started from the welcome screen) reopened at a position, as the app reopens it. */
    private void openAt(int kat, int question) {
        startQuestionnaire();
        screen = StartApp.launch(new Intent(screen, OnboardingActivity.class).putExtra("katNr", kat).putExtra("questNr", question));
        StartApp.settle(600);
    }

    private static User user() {
        return (User) AppTaskHandler.getInstance().second;
    }

    private void back() {
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(900);
    }

    /** Flicks the wheel [steps] values on (negative: back), a tap on its lower or upper third each. */
    private void flick(int wheelId, int steps) {
        WheelPicker wheel = screen.findViewById(wheelId);
        if (wheel.getHeight() == 0) wheel.layout(0, 0, 300, 300);
        for (int i = 0; i < Math.abs(steps); i++) {
            float y = steps > 0 ? wheel.getHeight() - 5 : 5;
            long now = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        }
        StartApp.settle(100);
    }

    private boolean shows(String part) {
        return textStartingWith(part) != null;
    }

    /** The first text on screen that contains [part]. */
    private String textStartingWith(String part) {
        for (String t : StartApp.texts(screen)) if (t.toLowerCase().contains(part.toLowerCase())) return t;
        return null;
    }


    /** TrainingJobsTest's logged-in user with the answers a questionnaire user has given. */
    private static FragmentActivity loggedInWithAnswers() throws Exception {
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(org.robolectric.RuntimeEnvironment.getApplication());
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        user.getTrainData().setTrainingExperienceID(2);
        user.getTrainData().setAvailableTrianingtime((short) 3600);
        user.getMiscData().setStartWeight(70f);
        user.getMiscData().setTrackedNutBefore(false);
        user.getMiscData().setWantsToTrackMacros(false);
        user.getMiscData().setWantsToTrackActivity(false);
        return core;
    }

    /** Training access, set by this test only (the billing stand-in sells nothing). */
    private static void paidByTest() {
        ((User) AppTaskHandler.getInstance().getAppUser()).getAccountdata().setSubscriptionStatusProvidedByRevenueCat(3);
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(System.currentTimeMillis() + 600000L);
    }

    static QuestSummaryDialog trainingProfile(FragmentActivity core) {
        return menuProfile(core, R.id.nav_quest_training);
    }

    /** Training tab menu -> the profile page of [item]. */
    private static QuestSummaryDialog menuProfile(FragmentActivity core, int item) {
        shadowOf(core).clickMenuItem(item);
        TrainingJobsTest.settle(300);
        QuestSummaryDialog summary = TrainingJobsTest.fragment(core, QuestSummaryDialog.class);
        assertNotNull("no profile page", summary);
        return summary;
    }

    /** Taps the profile's row of [question]. */
    private static void openRow(FragmentActivity core, QuestSummaryDialog summary, QuestAnswerType question) {
        java.util.List<?> items = (java.util.List<?>) ((app.profile.ui.QuestSummaryAdapter) summary.questList.getAdapter()).items;
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof OnboardingQuestionLogger && ((OnboardingQuestionLogger) items.get(i)).question == question) pos = i;
        }
        summary.questList.scrollToPosition(pos);
        TrainingJobsTest.settle(100);
        summary.questList.findViewHolderForAdapterPosition(pos).itemView.performClick();
        TrainingJobsTest.settle(500);
    }

    /** The training-time row's dialog: the wheel two values on, then OK. */
    private static void editTrainingTime(FragmentActivity core, QuestSummaryDialog summary) {
        View dialog = editRow(core, summary, QuestAnswerType.TRAINING_TIME);
        WheelPicker wheel = dialog.findViewById(R.id.questnumbPicker1);
        wheel.layout(0, 0, 300, 300);
        tapWheel(wheel, 295);
        tapWheel(wheel, 295);
        dialog.findViewById(R.id.btnAcceptQuestChange2).performClick();
        TrainingJobsTest.settle(300);
    }

    private static void tapWheel(WheelPicker wheel, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, y, 0));
    }


    /** Profile tab -> menu -> settings -> account: the account page. */
    private static QuestSummaryDialog accountPage(FragmentActivity core) {
        core.findViewById(R.id.navd_profile).performClick();
        TrainingJobsTest.settle(500);
        shadowOf(core).clickMenuItem(R.id.nav_settings_overview);
        TrainingJobsTest.settle(300);
        core.findViewById(R.id.settingoverview_tvAcc2).performClick();
        TrainingJobsTest.settle(500);
        QuestSummaryDialog account = TrainingJobsTest.fragment(core, QuestSummaryDialog.class);
        assertNotNull("no account page", account);
        return account;
    }

    /** Training tab menu -> nutrition profile. */
    private static QuestSummaryDialog nutritionProfile(FragmentActivity core) {
        return menuProfile(core, R.id.nav_quest_nutrition);
    }

    /** Taps the row of [question] and returns its question dialog's view. */
    private static View editRow(FragmentActivity core, QuestSummaryDialog summary, QuestAnswerType question) {
        openRow(core, summary, question);
        QuestDialogFragment dialog = (QuestDialogFragment) core.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        assertNotNull("the question's dialog", dialog);
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /** Taps the view showing [text] inside [root] (a dialog's window). */
    private static void tapIn(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(100);
    }
}
