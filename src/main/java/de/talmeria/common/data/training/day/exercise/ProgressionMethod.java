/*
 * Lists the progression methods; PersonalRecordLogic.fillPRData resets an exercise to Direct.
 */
package de.talmeria.common.data.training.day.exercise;

public enum ProgressionMethod {
	Direct, Wave, Cycle
}
