// Stand-in (made-up name; nothing in the tree opens it): the fragment over which a reached goal is
// celebrated with confetti (app.effects.ActionCoroutine kind 11); its period picks the colours.
package app.goals

import androidx.fragment.app.Fragment
import app.goals.model.GoalPeriod

open class GoalCelebrationFragment : Fragment() {
    var type: GoalPeriod = GoalPeriod.DAY
}
