/*
 * Marks which side has minified the personal record lists; PersonalRecordLogic writes only the _2
 * values.
 */
package de.talmeria.common.data.training.day.exercise;

public enum PersonalRecordListType {
	@Deprecated
	SERVER_MINIFIED, @Deprecated
	CLIENT_MINIFIED, @Deprecated
	BOTH_MINIFIED, SERVER_MINIFIED_2, CLIENT_MINIFIED_2, BOTH_MINIFIED_2
}
