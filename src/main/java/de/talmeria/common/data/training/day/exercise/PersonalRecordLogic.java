/*
 * Manages the personal record lists on exercises. fillPRData replaces an exercise's records with a
 * single zero record dated now and resets its progression fields. The minify methods cut each
 * exercise's list down to its last entry, across the whole training plan and the future week.
 * minifyPRListIfNecessary uses the account's backward compatibility version and list type to
 * decide whether this run should minify. When it does, it minifies and then records the new list
 * type so that the same side does not minify again.
 */
package de.talmeria.common.data.training.day.exercise;

import com.bumptech.glide.e_2;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;

/**
 * Bündelt die Implementierung aller personal record Umwandlungen Außerdem wird
 * das personal record Verhalten bei Übungen, die auf Progressionsmethode
 * umgestellt werden gesteuert
 *
 */
public class PersonalRecordLogic {
	public static void fillPRData(Exercise exercise) {
		PersonalRecord personalRecord = new PersonalRecord();
		personalRecord.setReps((byte) 0);
		personalRecord.setWeight(0f);
		personalRecord.setDate(new Date());

		// Removes the head record until hasPersonalRecord reports false, so the zero record added
		// next becomes the only entry.
		while (exercise.hasPersonalRecord() == true) {
			exercise.getPersonalRecordList().remove(0);
		}
		exercise.updatePersonalRecord(personalRecord);
		exercise.setProgressionMethod(ProgressionMethod.Direct);
		exercise.setProgressionStatus(ProgressionStatus.Progression);
		exercise.setProgressionFailure((byte) 0);
		return;
	}

	/**
	 * Accounts whose backward compatibility version is below 8 are never minified.
	 */
	private static final int MINIMUM_BW_COMPAT_VERSION = 8;

	public static void forceMinifyPRList(User user) {
		try {
			e_2.A(Level.INFO, "minifyPRList start", user);
			minifyPrList(user);
		} catch (Exception e) {
			// Any exception thrown while minifying is caught here and not rethrown, so
			// minifyPRListIfNecessary still goes on to record the new list type.
			e_2.y(e, e_2.q("minifyPRList failed", user));
		}
	}

	public static void minifyPRListIfNecessary(User user, boolean isClient) {
		PersonalRecordListType prListType = user.getAccountdata().getPersonalRecordListType();

		boolean shouldMinifyPrList = shouldMinifyPRList(user.getAccountdata().getBackwardCompatibilityVersionID(),
				prListType, isClient);
		if (shouldMinifyPrList == true) {
			e_2.A(Level.INFO, "minifyPRList should minify prListType=" + prListType, user);
			forceMinifyPRList(user);
			// Passes the type that was read before minifying. Trace: a client with no type
			// minifies and gets SERVER_MINIFIED_2; a later server run sees that type, minifies
			// again and sets BOTH_MINIFIED_2, after which neither side minifies.
			setResultingPrListType(user, isClient, prListType);
			// log afterwards, in order to see the difference
			e_2.A(Level.INFO, "minifyPRList executed prListType=" + user.getAccountdata().getPersonalRecordListType(),
					user);
		}

	}

	private static void minifyPrList(User user) {
		// getTrainingPlan must not return null here, while the future week may be absent.
		for (TrainingWeek trainWeek : user.getTrainData().getTrainingPlan()) {
			minifyPrList(trainWeek);
		}

		if (user.getTrainData().getFutureTrainingWeek() != null) {
			minifyPrList(user.getTrainData().getFutureTrainingWeek());
		}

	}

	private static void setResultingPrListType(User user, boolean isClient, PersonalRecordListType prListType) {
		if (isClient == true && prListType == PersonalRecordListType.CLIENT_MINIFIED_2) {
			user.getAccountdata().setPersonalRecordListType(PersonalRecordListType.BOTH_MINIFIED_2);
		} else if (isClient == false && prListType == PersonalRecordListType.SERVER_MINIFIED_2) {
			user.getAccountdata().setPersonalRecordListType(PersonalRecordListType.BOTH_MINIFIED_2);
		} else {
			user.getAccountdata().setPersonalRecordListType(
					isClient ? PersonalRecordListType.SERVER_MINIFIED_2 : PersonalRecordListType.CLIENT_MINIFIED_2);
		}
	}

	private static boolean shouldMinifyPRList(int backwardCompatibilityVersionID,
			PersonalRecordListType personalRecordListType, boolean isClient) {

		if (backwardCompatibilityVersionID < MINIMUM_BW_COMPAT_VERSION) {
			return false;
		}

		// At version 8 or higher, BOTH_MINIFIED_2 stops every run. A client skips only
		// SERVER_MINIFIED_2 and a server skips only CLIENT_MINIFIED_2, so a null or deprecated
		// type always leads to minifying.
		if (personalRecordListType == PersonalRecordListType.BOTH_MINIFIED_2) {
			return false;
		} else if (isClient == true) {
			return personalRecordListType != PersonalRecordListType.SERVER_MINIFIED_2;
		} else {
			return personalRecordListType != PersonalRecordListType.CLIENT_MINIFIED_2;
		}

	}

	public static void minifyPrList(TrainingWeek trainingWeek) {

		for (TrainingDay day : trainingWeek.getTrainingDayList()) {
			for (Exercise exercise : day.getExerciseList()) {
				List<PersonalRecord> prList = exercise.getPersonalRecordList();
				if (prList != null && prList.size() > 1) {
					// jeweils die erste PR-Angabe entfernen, bis nur noch die
					// letzte übrig
					while (prList.size() > 1) {
						prList.remove(0);
					}
				}
			}
		}

	}

}
