package app.training

/** Marks the screens of the training tab that show one training day (TrainingDayFragment). */
interface TrainingScreen
