/*
 * Base fragment for stepped pickers. In onCreate it pulls the starting selection, step size and
 * gender from the required arguments, so subclasses can use them from their own onCreate onward.
 */
package profile

import android.os.Bundle
import androidx.fragment.app.Fragment as k0_2
import androidx.fragment.app.Fragment as y_2
import de.talmeria.common.data.user.privatedata.Gender

abstract class SteppedQuestFragment(layoutId: Int) : k0_2(layoutId) {
    var initialSelection = 0
    var stepSize = 0

    lateinit var gender: Gender
    var host: y_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so a missing step size leaves stepSize at 0.
        initialSelection = requireArguments().getInt("initialSelection")
        stepSize = requireArguments().getInt("stepSize")
        // A missing or non-Gender value makes this cast throw.
        gender = requireArguments().getSerializable("gender") as Gender
    }
}
