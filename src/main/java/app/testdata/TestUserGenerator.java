/*
 * Runnable with three task modes, fixed by the constructor used, that share the fields context,
 * target and seed, each holding a different kind of object per mode. Mode 0 applies a state to a
 * bottom sheet, and mode 2 forwards an event code and event to the logger taken from a
 * DynamiteClearcutLogger. The Activity constructor, mode 1, builds a User with randomized body,
 * training and nutrition data at once; run() later finishes that user, stores it and starts a
 * login step. That step gets this object as its LoginFlow, and onRefreshFinished opens the Paywall
 * activity.
 */
package app.testdata;

import app.actions.DelegatingCallback;

import app.core.AppTaskHandler;

import app.common.MiscUtils;

import app.headers.BackwardCompat;

import app.headers.FullGoal;

import app.headers.RandomMuscleMap;

import app.questionnaire.QuestAnswerType;

import app.util2.AppStateHolder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.vision.e0_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.gms.vision.clearcut.VisionClearcutLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.MFCQuestIDHelpers;
import de.talmeria.common.data.User;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.OldtrackingData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RefreshListener;
import login.LoginFlow;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;

import app.network.ErrorCallbackBase;

import ranges.Constraints;

import randomness.DefaultRandomSource;
import randomness.RandomShim;
import randomness.RandomSource;

import tasks.ComposableHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.logging.Level;

/**
 * Runnable whose task depends on {@link #mode}: 0 settles a bottom sheet, 1 stores a generated
 * test user, 2 forwards an event to the vision clearcut logger.
 */
public final class TestUserGenerator implements Runnable, LoginFlow {
	/**
	 * Per mode: the e0_2 event (2), the view (0, unused by run), or the Activity (1).
	 */
	public final Object context;
	public final int mode;
	/**
	 * Per mode: the DynamiteClearcutLogger (2), the BottomSheetBehavior (0), or the generated User
	 * (1).
	 */
	public final Object target;
	/**
	 * Per mode: the event code (2), the sheet state (0), or a random number in [0, 100000] used in
	 * the test user's name and email (1).
	 */
	public final int seed;

	public TestUserGenerator(DynamiteClearcutLogger logger, int eventCode, e0_2 event) {
		this.mode = 2;
		this.target = logger;
		this.seed = eventCode;
		this.context = event;
	}

	public TestUserGenerator(BottomSheetBehavior behavior, View view, int state) {
		this.target = behavior;
		this.context = view;
		this.seed = state;
		this.mode = 0;
	}

	public TestUserGenerator(Activity activity) {
		this.mode = 1;
		this.context = activity;
		DefaultRandomSource defaultSource = RandomSource.DEFAULT;
		// Uniform random number in [0, 100000]
		Constraints range = new Constraints(0, 100000, 1);
		if (range.isEmpty()) {
			throw new IllegalArgumentException("Cannot get random in empty range: " + range);
		}
		int last = range.last;
		// nextInt's upper bound is exclusive, so last + 1 is used; when last is Integer.MAX_VALUE
		// that would overflow, so the range is shifted down by one and the result shifted back up.
		// Here last is 100000, giving nextInt(0, 100001).
		this.seed = last < Integer.MAX_VALUE ? RandomSource.defaultRandom.nextInt(0, last + 1) : RandomSource.defaultRandom.nextInt(-1, last) + 1;
		User user = new User();
		Random random = new RandomShim();
		user.setEmail("leer");
		Date date = user.getTestValues().getDate();
		WeightDate weightDate = new WeightDate();
		weightDate.setDate(user.getTestValues().getDate());
		float scaleAndOffset = MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 110.0f, 50.0f);
		user.getMiscData().setStartWeight(scaleAndOffset);
		// random.nextInt(1000) / 1000.0f lies in [0, 0.999], so height is in [150, 219.93]; n =
		// 500 gives 185.
		user.getPrivateData().setHeight((random.nextInt(1000) / 1000.0f) * 70.0f + 150.0f);
		float scaleAndOffset2 = MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 36.0f, 14.0f);
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 10.0f, 0.0f) > 1.0f) {
			// Weight change in [-0.95, 0.9481]; n = 500 gives 0.
			weightDate.setWeight((random.nextInt(1000) / 1000.0f) * 1.9f + -0.95f);
		} else {
			weightDate.setWeight(0.0f);
		}
		// Math.round of a value in [0, 0.999] gives index 0 for n < 500 and 1 otherwise.
		user.getPrivateData().setGender(Gender.values()[Math.round((random.nextInt(1000) / 1000.0f) * 1.0f + 0.0f)]);
		float length = (Muscle.values().length - 1) - 0.0f;
		// Index = round(n / 1000 * (count - 1)); the largest product is below count - 1, so the
		// index never exceeds the last value.
		user.getTrainData().setPrioritizedMuscle1(Muscle.values()[Math.round((random.nextInt(1000) / 1000.0f) * length * 1.0f + 0.0f)]);
		user.getTrainData().setPrioritizedMuscle2(Muscle.values()[Math.round((random.nextInt(1000) / 1000.0f) * length * 1.0f + 0.0f)]);
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 10.0f, 0.0f) <= 3.0f) {
			user.getTrainData().setPrioritizedMuscle1(null);
		}
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 10.0f, 0.0f) <= 3.0f) {
			user.getTrainData().setPrioritizedMuscle2(null);
		}
		user.getMiscData().setBodyFatSelfEstimation((random.nextInt(1000) / 1000.0f) * 47.0f * 1.0f + 3.0f);
		user.getMiscData().setActivityFactor((random.nextInt(1000) / 1000.0f) * 1.0f * 1.0f + 1.0f);
		user.getMiscData().setProtExperience(Math.round((random.nextInt(1000) / 1000.0f) * 1.0f + 0));
		// Rounds a value in [0, 8.991], so the preference is 0 to 9.
		user.getMiscData().setCarbsPreference((byte) Math.round((random.nextInt(1000) / 1000.0f) * 9.0f + 0));
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 5.0f, 0.0f) >= 1.0f) {
			user.getMeasurements().setNeck((random.nextInt(1000) / 1000.0f) * 25.0f * 1.0f + 30.0f);
			user.getMeasurements().setAbs((random.nextInt(1000) / 1000.0f) * 70.0f * 1.0f + 60.0f);
		}
		user.getMeasurements().setWrist((random.nextInt(1000) / 1000.0f) * 15.0f * 1.0f + 15.0f);
		user.getMeasurements().setAncle((random.nextInt(1000) / 1000.0f) * 15.0f * 1.0f + 15.0f);
		user.getTrainData().setTrainingExperience((random.nextInt(1000) / 1000.0f) * 11.0f * 1.0f + 0.0f);
		// round of [1, 6.995) gives 1 to 7 training days; n = 999 gives 6.995, which rounds to 7.
		user.getTrainData().setAvailableTrainingdays((byte) Math.round((random.nextInt(1000) / 1000.0f) * 5.0f * 1.0f + 1.0f));
		float scaleAndOffset3 = MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 210.0f, 30.0f);
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 4.0f, 0.0f) <= 1.0f) {
			user.getMiscData().setTrackedNutBefore(Boolean.TRUE);
			OldtrackingData oldtrackingData = user.getOldtrackingData();
			oldtrackingData.setStartCarbs(Math.round(user.getMiscData().getStartWeight() * MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 2.0f, 1.5f)));
			OldtrackingData oldtrackingData2 = user.getOldtrackingData();
			oldtrackingData2.setStartProtein(Math.round(user.getMiscData().getStartWeight() * MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 2.0f, 1.5f)));
			OldtrackingData oldtrackingData3 = user.getOldtrackingData();
			oldtrackingData3.setStartFat(Math.round(user.getMiscData().getStartWeight() * MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 1.0f, 0.0f)));
			user.getOldtrackingData().setStartWeightGain(Math.round((random.nextInt(1000) / 1000.0f) * 1.0f + -0.5f));
		} else {
			user.getMiscData().setTrackedNutBefore(Boolean.FALSE);
		}
		// The value drawn earlier is multiplied by 60 and truncated to a short.
		user.getTrainData().setAvailableTrianingtime((short) (scaleAndOffset3 * 60.0f));
		user.getMiscData().getGoalWeightGain().add(weightDate);
		Date date2 = new Date();
		// 31536000000 ms is 365 days, so this subtracts scaleAndOffset2 such years from the test
		// date; 20 gives 630720000000 ms.
		long time = date.getTime() - ((long) (31536000000L * scaleAndOffset2));
		user.getPrivateData().setBirthdate(date2);
		user.getPrivateData().setFirstname("TestUser " + String.valueOf(this.seed));
		// Sets the time on the Date object already passed to setBirthdate above.
		date2.setTime(time);
		if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 1.0f, 0.0f) > 0.5f) {
			user.getTrainData().setTrackedBefore(Boolean.TRUE);
		} else {
			user.getTrainData().setTrackedBefore(Boolean.FALSE);
		}
		user.getTrainData().setStartFatigueMuscleMap(RandomMuscleMap.randomMuscleMap(Float.valueOf(100.0f), random));
		user.getTrainData().setStartProgressMuscleMap(RandomMuscleMap.randomMuscleMap(Float.valueOf(100.0f), random));
		HashMap<Muscle, Float> randomMuscleMap = RandomMuscleMap.randomMuscleMap(Float.valueOf(25.0f), random);
		user.getTrainData().setStartVolumeMuscleMap(randomMuscleMap);
		HashMap<MainMovements, Float> hashMap = new HashMap<>();
		MainMovements[] values = MainMovements.values();
		for (MainMovements mainMovements : values) {
			// Each movement gets a volume in (0, 25]; n = 0 gives 25, n = 999 gives 0.025.
			hashMap.put(mainMovements, Float.valueOf((random.nextInt(1000) / 1000.0f) * -25.0f + 25.0f));
		}
		user.getTrainData().setStartVolumeMovementMap(hashMap);
		float scaleAndOffset4 = MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 30.0f, 0.0f);
		user.getTrainData().setExcludedExIDs(new ArrayList<>());
		// Each catalog entry is excluded when its roll is below scaleAndOffset4, so
		// scaleAndOffset4 controls the share of excluded exercises.
		for (ExerciseCatalogEntry exerciseCatalogEntry : DatenbankDummy.getCatalogGerman(user).getFullCatalog()) {
			if (MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 100.0f, 0.0f) < scaleAndOffset4) {
				user.getTrainData().getExcludedExIDs().add(Integer.valueOf(exerciseCatalogEntry.getNewID()));
			}
		}
		user.getAccountdata().setFirstLogin(new Date());
		user.getMiscData().setWantsToTrackActivity(MiscUtils.scaleAndOffset(random.nextInt(1000), 1000.0f, 1.0f, 0.0f) > 0.5f);
		// Each message returned by repairUser is logged at WARNING level with the user's email and
		// last login OS.
		for (String message : (ArrayList<String>) BackwardCompat.repairUser(user, Boolean.FALSE)) {
			com.bumptech.glide.e_2.z(Level.WARNING, "makeBackwardCompat: mail=" + user.getEmail() + " os=" + (user.getAccountdata() == null ? " ist null " : user.getAccountdata().getLastLoginOS()) + " s=" + message);
		}
		// run() in mode 1 later resets both of these flags before storing the user.
		user.getAccountdata().setQuestionaireFilled(true);
		user.getAccountdata().setFirstLogin(user.getTestValues().getDate());
		this.target = user;
	}

	@Override
	public void onRefreshFinished() {
		// Casts context to Activity, which holds only for instances built in mode 1.
		Activity activity = (Activity) this.context;
		activity.startActivity(new Intent(activity, Paywall.class));
	}

	@Override
	public void onRefreshStarted() {
	}

	/** The activity of mode 1, which the login step (DelegatingCallback 29) hands on. */
	@Override
	public Object getActivity() {
		return this.context;
	}

	@Override
	public final void run() {
		int currentMode = this.mode;
		int number = this.seed;
		Object source = this.context;
		// Any mode other than 0 or 1 takes the logger path.
		switch (currentMode) {
			case 0:
				((BottomSheetBehavior) this.target).setState(number);
				return;
			case 1:
				User user = (User) this.target;
				user.getAccountdata().setQuestionaireFilled(false);
				user.getAccountdata().setFirstLogin(null);
				user.getTrainData().setTrainingExperienceID(2);
				user.getMiscData().setFinishedQuestKats(MFCQuestIDHelpers.getNumberOfKats(user));
				// Must run before the goal is built, because the goal weight is read from the
				// calculated data this update refreshes.
				user.getCalculatedData().update(user);
				FullGoal fullGoal = new FullGoal();
				fullGoal.setGwg(0.0f);
				// A weight gain of 0 with the current weight as goal means the goal is to keep the
				// current weight.
				fullGoal.setGoalWeight(user.getCalculatedData().getCurrentWeight());
				QuestAnswerType.GOAL.setAnswer(user, fullGoal);
				BackwardCompat.fixUnfinishedQuests(user);
				user.setPassword(com.bumptech.glide.f_2.t("123456"));
				PrivateData privateData = user.getPrivateData();
				// Name and email carry the random number from the constructor.
				privateData.setFirstname("Test " + number);
				user.setEmail("auto" + number + "@test.de");
				user.setFirstLogin(true);
				// The user is set as the holder's data before storeUser and before the task
				// handler's synchronous local save.
				AppStateHolder.getInstance().data = user;
				AppStateHolder.getInstance();
				AppStateHolder.storeUser(user);
				AppTaskHandler.getInstance().setUser(user);
				AppTaskHandler.getInstance().saveUserLocalSync(user, true);
				Activity activity = (Activity) source;
				// Passes this object to the login step; the ErrorCallbackBase receives the same
				// activity.
				ComposableHelper.execute(new DelegatingCallback(29, this), new ErrorCallbackBase(activity, 4, false));
				return;
			default:
				VisionClearcutLogger clearcutLogger = DynamiteClearcutLogger.zza((DynamiteClearcutLogger) this.target);
				e0_2 event = (e0_2) source;
				clearcutLogger.zza(number, event);
				return;
		}
	}
}
