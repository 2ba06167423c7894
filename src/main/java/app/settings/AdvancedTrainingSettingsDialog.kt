package app.settings

/** The advanced training settings (app.settings.ui.AdvancedTrainingFragment) under the training screen's name. */
typealias AdvancedTrainingSettingsDialog = app.settings.ui.AdvancedTrainingFragment
