package training6

/** The loading screen's follow-up tasks (refresh the week, or leave the screen) under the name the fragment uses. */
typealias LoadingFinishedAdapter = FragmentTask
