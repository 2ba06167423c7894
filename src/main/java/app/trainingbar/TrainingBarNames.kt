// Names the training bar's click (ActionReference) uses for the training tab's classes.
package app.trainingbar

/** The training tab's button and day pager state. */
typealias TrainingBarController = training6.TrainingDayNavigator

/** The finish-week sheet (TrainingMainFragment.show). */
typealias FinishWeekDialog = training6.TrainingMainFragment
