package app.ui11

/** The size an exercise card is drawn in (the training day screen uses SMALL). */
typealias ExerciseCardSize = app.ui.composables.SizeOption
