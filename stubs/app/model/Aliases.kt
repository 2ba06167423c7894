// Names the training bar's click (ActionReference) uses for classes that stand elsewhere.
package app.model

/** A day's place in the plan (week and day index). */
typealias TrainingDay = app.headers.TrainingDayIdentifier
