/*
 * Lists five training day kinds; their ordinal order follows the declaration.
 */
package de.talmeria.common.data.training.day;

public enum TrainingDayType {
	WholeBody, Push, Pull, LowerBody, UpperBody
}
