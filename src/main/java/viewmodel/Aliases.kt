package viewmodel

/** The training screen's view model under the name androidx.lifecycle.t_2 (kind 13) uses. */
typealias TrainingViewModel = app.exercise.ui.TrainingViewModel
