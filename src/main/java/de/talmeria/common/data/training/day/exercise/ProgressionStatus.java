/*
 * Lists the progression states; PersonalRecordLogic.fillPRData resets an exercise to Progression.
 */
package de.talmeria.common.data.training.day.exercise;

public enum ProgressionStatus {
	Progression, NoProgression, Deload, Reentry
}
