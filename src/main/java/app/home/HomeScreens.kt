package app.home

import androidx.fragment.app.Fragment
import app.callbacks2.OnboardingFragment
import app.health.util.HealthUtils
import app.network3.RequestHelper
import de.talmeria.core.service.restful.AppController
import experiments.FeatureFlag
import experiments.ParticipantGroup
import preferences.NotificationSettings

/** The main screen's home, where a finished or discarded follow-along session returns. */
object HomeScreens {
    /**
     * The screen CoreAct opens first ("initial fragment"): in the follow-along group of the split
     * test the chosen training mode's screen (the follow-along browse screen or the training tab),
     * or the mode question while no mode is decided; everyone else the training tab.
     */
    fun create(): Fragment {
        val context = AppController.A
        val notificationSettings = NotificationSettings(context)
        return if (HealthUtils.getOrAssignSplitTestVariant(context, FeatureFlag.FOLLOW_ALONG_WORKOUTS) == ParticipantGroup.B) {
            if (notificationSettings.modeDecided) {
                if (notificationSettings.useDrataVioMode) app.onboarding.DrataVioFragment() else RequestHelper.newDefaultState()
            } else {
                OnboardingFragment()
            }
        } else {
            RequestHelper.newDefaultState()
        }
    }
}
