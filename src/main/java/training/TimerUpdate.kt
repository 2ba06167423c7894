package training

/** The training timer's state (what SessionHelper posts each second): app.training2.TrainingProgress. */
typealias TimerUpdate = app.training2.TrainingProgress
