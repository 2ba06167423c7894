package training6

import androidx.fragment.app.FragmentActivity
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Callback2

/**
 * What happens once the user has confirmed the end of the week: the next week is requested.
 */
class DecodeRequest(private val activity: FragmentActivity) : Callback2 {
    override fun onDone() {
        (activity as CoreAct).requestNextTrainingWeek()
    }
}
