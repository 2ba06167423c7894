/*
 * Fragment showing the user's confirmed workout count, current streak and longest streak. Both
 * cards open the calendar screen. From onResume, a coroutine bound to the view lifecycle rereads
 * the shared User and switches the two streak fields every six seconds between a bare number and
 * the streak_weeks string. The workout count stays a plain number.
 */
package de.pelnomex.tim.pelnomex.mfc_act.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StreakFragment: Fragment(R.layout.fragment_streak) {

    private lateinit var currentStreakView: TextView
    private lateinit var longestStreakView: TextView
    private lateinit var workoutCountView: TextView
    private var displayLoop: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout passed to the Fragment constructor is inflated by super, which the non-null
        // assertion depends on.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        workoutCountView = view.findViewById(R.id.fragmentStreakWorkoutCount)
        currentStreakView = view.findViewById(R.id.fragmentStreakCurrentStreak)
        longestStreakView = view.findViewById(R.id.fragmentStreakLongestStreak)

        view.findViewById<View>(R.id.fragmentStreakWorkoutCard).setOnClickListener {
            findNavController().navigate(R.id.action_streakFragment_to_calendarFragment)
        }
        // Both cards lead to the same calendar destination.
        view.findViewById<View>(R.id.fragmentStreakStreakCard).setOnClickListener {
            findNavController().navigate(R.id.action_streakFragment_to_calendarFragment)
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Cancels the previous loop so that repeated resumes never leave two loops writing to the
        // same views; nothing stops it on pause, so it runs until the view is destroyed.
        displayLoop?.cancel()
        displayLoop = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // Reread at the start of each twelve-second cycle, so changes to the user show up
                // within one cycle.
                val user = AppTaskHandler.getInstance().value as User
                workoutCountView.text = user.gamification.confirmedWorkouts.size.toString()
                currentStreakView.text = user.gamification.getCurrentStreak().toString()
                longestStreakView.text = user.gamification.getLongestStreak().toString()
                // Example with a current streak of 3: the field shows "3" for six seconds, then
                // streak_weeks formatted with "3" for six seconds, then repeats.
                delay(6000)
                currentStreakView.text = getString(R.string.streak_weeks, user.gamification.getCurrentStreak().toString())
                longestStreakView.text = getString(R.string.streak_weeks, user.gamification.getLongestStreak().toString())
                delay(6000)
            }
        }
    }
}
