package app.ui2

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.NutritionRecommendationsOverlay
import de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.ProfileArticleOverlay

/**
 * The back key of a screen, picked by kind: 2 and 3 close the recommendations and the knowledge
 * base overlays, 4 steps back through the main screen's fragments (and leaves the app from the
 * first one, without finishing it), 6 is the registration screen's back.
 */
class ActionTask(private val kind: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> (activity as NutritionRecommendationsOverlay).closeOverlay()
            3 -> (activity as ProfileArticleOverlay).closeOverlay()
            4 -> {
                val fragments = (activity as CoreAct).supportFragmentManager
                if (fragments.backStackEntryCount > 0) fragments.popBackStack() else activity.moveTaskToBack(true)
            }
            6 -> (activity as Register).regOnBackPressClicked()
            else -> (activity as FragmentActivity).finish()
        }
    }
}
