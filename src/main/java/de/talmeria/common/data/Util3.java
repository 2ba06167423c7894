/*
 * Static helpers for user and training data: basal metabolic rate from gender, weight, height and
 * age, conversions between per-set and total weight, a reversible character substitution for mail
 * addresses, and swapping TrainingWeek entries for dummies and back. putTWDummys turns all but the
 * last two weeks of a plan into dummies. removeTWDummys later restores real weeks by matching
 * index from a second User's full plan. setStrengthFocusForUser writes the strength goal and
 * userWantsMoreLowReps reads it, using the same goal string.
 */
package de.talmeria.common.data;

import com.bumptech.glide.e_2;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.privatedata.Gender;

import app.headers.DateUtils;
import datetime.TimeZones;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

public class Util3
{
	/**
	 * Parallel tables: the character at position k in source maps to position k in target and
	 * back. Both strings must keep the same length and order for the two mapping methods to undo
	 * each other.
	 */
	private static String source = "ABCDEFGHIJKLMNOPQRSTUV@WXYZ0123456789abcdefghij.klmnopqrstuvwxyz";
	private static String target = "yrqcndxejh@Q5A8ZWS0XEDC6RmabtikpzluvwfsgoFVT9GBY4HN.U3J2MI1KO7LP";
	public static final boolean usePerfUpdate = true;

	/**
	 * Inverse of getFullWeight: overall 30, weight 2, reps 5 gives 30 - 10 = 20.
	 */
	public static float getAdditionalWeight(float overAllWeight, float weight, float repNumber) {
		return overAllWeight - weight * repNumber;
	}

	/**
	 * Reads the start weight, not a current one. update runs before getAge so the age comes from
	 * refreshed data. Gender, weight, height and age must all be non-null, or equals or unboxing
	 * throws NullPointerException.
	 */
	public static float getBMR(User usr) {

		Gender gend = usr.getPrivateData().getGender();
		Float weight = usr.getMiscData().getStartWeight();
		Float height = usr.getPrivateData().getHeight();
		usr.getCalculatedData().update(usr);
		Float age = (float) usr.getCalculatedData().getAge();

		return getBMR(gend, weight, height, age);
	}

	/**
	 * Example: Male, 80, 180, 30 gives 800 + 5 + 1125 - 150 = 1780; any other gender takes the
	 * -161 branch and gives 1614.
	 */
	public static float getBMR(Gender gend, Float weight, Float height, Float age) {
		float calRest;
		if (gend.equals(Gender.Male)) {
			calRest = 10 * weight + 5 + 6.25f * height - 5 * age;
		} else {
			calRest = 10 * weight + (-161) + 6.25f * height - 5 * age;
		}
		return calRest;
	}

	public static float getFullWeight(float overAllWeight, float weight, float repNumber) {
		float fullWeight;

		fullWeight = weight * repNumber + overAllWeight;
		return fullWeight;
	}

	/**
	 * Null or empty sets yield a new empty list. Otherwise each entry goes through getFullWeight
	 * in order: sets [10, 20], weight 2, reps 5 give [20, 30].
	 */
	public static ArrayList<Float> getFullWeightStack(ArrayList<Float> sets, float weight, float repNumber) {
		ArrayList<Float> setsWithFullWeight = new ArrayList<Float>();
		if (sets != null && sets.size() > 0) {
			for (Float f : sets) {
				setsWithFullWeight.add(getFullWeight(f, weight, repNumber));
			}
		}
		return setsWithFullWeight;
	}

	/**
	 * Needs a name containing "Eigene " or "Custom ", trailing space included, and also getNewID
	 * below 100000.
	 */
	public static boolean isOldOwnExercise(ExerciseCatalogEntry old) {
		return (old.ggetNameWithEquipment().contains("Eigene ") || old.ggetNameWithEquipment().contains("Custom ")) && old.getNewID() < 100000;
	}

	/**
	 * Characters absent from source, such as '+' or '_', pass through unchanged. The six-character
	 * suffix appended at the end is what the reverse method strips again.
	 */
	public static String obfuscateForGP(String mail) {
		char[] outArr = new char[mail.length()];
		for (int i = 0; i < mail.length(); i++) {
			char c = mail.charAt(i);
			int charIndex = source.indexOf(c);
			if (charIndex == -1) {
				outArr[i] = c;
			} else {
				char targetChar = target.charAt(charIndex);
				outArr[i] = targetChar;
			}
		}
		return new String(outArr) + "@@@...";
	}

	/**
	 * Counts down from size - 3: size 5 makes indices 2, 1 and 0 dummies and keeps 3 and 4; size 1
	 * or 2 changes nothing. m is not read.
	 */
	public static void putDummyTWs(List<TrainingWeek> tWs, String m) {
		if (tWs != null && tWs.size() > 0) {
			// every week except the last two becomes a dummy
			for (int i = tWs.size() - 3; i >= 0; i--) {
				TrainingWeek tw = tWs.get(i);
				tw.makeToDummy();
			}
		}
	}

	/**
	 * Alters the plan only when getBackwardCompatibilityVersionID is at least 2; below that it
	 * passes a WARNING message to e_2.z and leaves the plan intact.
	 */
	public static void putTWDummys(User user) {
		int isWCInstanceBwc = user.getAccountdata().getBackwardCompatibilityVersionID();
		if (isWCInstanceBwc < 2) {
			e_2.z(Level.WARNING, " putTWDummys getBackwardCompatibilityVersionID is low! mail=" + user.getEmail() + " backwardCompatibilityVersionID=" + isWCInstanceBwc);
		} else {
			List<TrainingWeek> tWs = user.getTrainData().getTrainingPlan();
			Util3.putDummyTWs(tWs, user.getEmail() + " bwcID=" + isWCInstanceBwc);
		}
	}

	/**
	 * If the second user, its train data or its plan is null, nothing is restored. An empty recent
	 * plan gives a WARNING message; otherwise a SEVERE one carries the first-login date and
	 * whether the day count exceeds 35. userWithRecentData must have non-null train data and plan.
	 */
	public static void removeTWDummys(User userWithRecentData, User userWithFullTWData) {
		List<TrainingWeek> tWsWithRecentDatas = userWithRecentData.getTrainData().getTrainingPlan();
		String m = userWithRecentData.getEmail();
		if (userWithFullTWData == null || userWithFullTWData.getTrainData() == null || userWithFullTWData.getTrainData().getTrainingPlan() == null) {
			if (tWsWithRecentDatas.size() == 0) {
				e_2.z(Level.WARNING, " removeTWDummys no remove because of nulls userWithRecentData=" + userWithRecentData.getEmail() + " (nutzer aber vermutlich neu also ok)");
				return;
			} else {
				Date fL = userWithRecentData.getAccountdata().getFirstLogin();
				long firstLoginToNow_inDays = DateUtils.daysBetween(new Date(), fL, TimeZones.UTC);
				boolean longerThan5Weeks = firstLoginToNow_inDays > 35;
				e_2.z(Level.SEVERE, " DATALOSSBUGLOG removeTWDummys no remove because of nulls userWithRecentData=" + userWithRecentData.getEmail() + " (nutzer vermutlich alt also nicht ok) firstlogin=" + fL + " juenger als 5W=" + longerThan5Weeks);
				return;
			}
		}
		List<TrainingWeek> tWsWithFullTWData = userWithFullTWData.getTrainData().getTrainingPlan();
		Util3.removeTWDummys(tWsWithRecentDatas, tWsWithFullTWData, m);
	}

	/**
	 * Replaces each dummy in place with the full list's week at the same index, even when that
	 * week is a dummy too; non-dummy entries are never touched. Each problem is reported at most
	 * once per call. Example: recent size 5 with dummies at 0 to 2 and full size 2 restores 0 and
	 * 1 and leaves 2 a dummy.
	 */
	public static void removeTWDummys(List<TrainingWeek> tWsWithRecentDatas, List<TrainingWeek> tWsWithFullTWData, String m) {
		boolean bugReported = false;
		boolean dataLossReported = false;
		for (int i = 0; i < tWsWithRecentDatas.size(); i++) {
			TrainingWeek t = tWsWithRecentDatas.get(i);
			if (t.getIsDummy()) {
				if (tWsWithFullTWData.size() > i) {
					TrainingWeek realData = tWsWithFullTWData.get(i);
					if (realData.getIsDummy() && !bugReported) {
						e_2.z(Level.SEVERE, " removeTWDummys realdata is dummy! mail=" + m + " first index of dummys in tWsWithFullTWData i=" + i);
						bugReported = true;
					}
					tWsWithRecentDatas.set(i, realData);
				} else {
					if (!dataLossReported) {
						e_2.z(Level.SEVERE, "removeTWDummys full data size too low mail=" + m + " i=" + i + " tWsWithRecentDatas=" + tWsWithRecentDatas.size() + " tWsWithFullTWData=" + tWsWithFullTWData.size());
						dataLossReported = true;
					}
				}
			}
		}
	}

	/**
	 * Overwrites the whole add-goals list: true leaves only the strength string, false leaves an
	 * empty list, and any other goals are dropped either way. A null b throws on unboxing.
	 */
	public static void setStrengthFocusForUser(User usr, Boolean b) {
		ArrayList<String> toAdd = new ArrayList<>();
		if (b) {
			toAdd.add("St\u00e4rker werden");
		}
		usr.getCurrentGoalDetail().setAddGoals(toAdd);
	}

	/**
	 * Returns null for null or for input shorter than the six-character suffix. Maps target back
	 * to source, then cuts the last six characters: a 10-character input yields 4.
	 */
	public static String unobfuscateForGP(String mailFieldText) {
		if (mailFieldText == null || mailFieldText.length() < 6) {
			return null;
		}
		int origLen = mailFieldText.length();
		char[] outArr = new char[origLen];
		for (int i = 0; i < mailFieldText.length(); i++) {
			char c = mailFieldText.charAt(i);
			int charIndex = target.indexOf(c);
			if (charIndex == -1) {
				outArr[i] = c;
			} else {
				char targetChar = source.charAt(charIndex);
				outArr[i] = targetChar;
			}
		}
		return new String(outArr).substring(0, origLen - 6);
	}

	/**
	 * Null detail or a null or empty goal list gives false. The literal must match the one written
	 * by setStrengthFocusForUser.
	 */
	public static boolean userWantsMoreLowReps(GoalDetail currentGoalDetail) {
		Boolean res = false;
		if (currentGoalDetail != null) {
			if (currentGoalDetail.getAddGoals() != null && currentGoalDetail.getAddGoals().size() > 0) {
				for (String prefS : currentGoalDetail.getAddGoals()) {
					res = res || prefS.contains("St\u00e4rker werden");
				}
			}
		}
		return res;
	}

}
