// Another name of the app's colours (app.ui.theme.AppColors) that the exercise list composables use.
package app.ui.theme

typealias GlobalColors = AppColors
