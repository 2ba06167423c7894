package app.home

import androidx.fragment.app.Fragment
import training6.TrainingMainFragment

/** The main screen's home: the training tab, where a discarded follow-along session returns. */
object HomeScreens {
    fun create(): Fragment = TrainingMainFragment()
}
