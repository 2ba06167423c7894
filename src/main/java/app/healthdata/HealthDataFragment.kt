package app.healthdata

/**
 * The screen the nutrition page's Health Connect card opens under the Health Connect dialog
 * (ActionReference kind 27): the settings overview, whose Health Connect entry opens the same dialog.
 */
typealias HealthDataFragment = app.settings.ui.SettingsOverviewFragment
