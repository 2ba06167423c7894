/*
 * Names six main movement categories, plus NotAMainMovement for anything else.
 */
package de.talmeria.common.data.exercisecatalog;

public  enum MainMovements {
	PullHorizontal, PullVertical, PushHorizontal, PushVertical,
	DeadliftMove, SquatMove, NotAMainMovement;
}
