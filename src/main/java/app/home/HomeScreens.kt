package app.home

import androidx.fragment.app.Fragment
import app.exercise.ui.TrainingFragment

/** The main screen's home: the training tab, where a discarded follow-along session returns. */
object HomeScreens {
    fun create(): Fragment = TrainingFragment()
}
