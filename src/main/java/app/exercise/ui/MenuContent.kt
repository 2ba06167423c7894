package app.exercise.ui

/** What the training screen shows over the exercises: nothing, its menu, the finish warning or the discard question. */
enum class MenuContent {
    NONE,
    MENU,
    FINISH,
    DISCARD,
}
