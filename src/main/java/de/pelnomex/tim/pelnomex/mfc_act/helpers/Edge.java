/*
 * The two ends of a movement; ExerciseImages uses it to choose the start or end photo.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum Edge {
	START,
	END
}
