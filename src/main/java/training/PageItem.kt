package training

/** Finishing a training day (app.training.TrainingNavigation) under the name WeekCompletionSheet imports. */
typealias PageItem = app.training.TrainingNavigation
