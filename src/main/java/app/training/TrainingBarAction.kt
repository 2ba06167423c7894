package app.training

/** The training tab button's steps under the name the button's click (ActionReference) uses. */
typealias TrainingBarAction = app.training.ui.TrainingButtonType
