/*
 * Receives both callbacks of the quest change flow for one QuestChangeFragment. onDone, from the
 * confirmation, starts the submit, and onUserLoaded, from the save response, finishes it.
 * Finishing restarts fetch polling, records the quest change as the plan calculation reason,
 * reports the changed fields and then lets the fragment finish.
 */
package app.quest

import android.content.Context
import android.util.Log
import analytics.onboarding.MixpanelHelpers
import analytics.onboarding.OnboardingTracker
import app.common.UserCallback
import analytics.json.FeatureTag as SLHelper
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Callback2
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPlanReason
import de.pelnomex.tim.pelnomex.services.AlarmReceiverForFetching

class QuestChangeHandler(
    private val f: QuestChangeFragment
): UserCallback, Callback2 {
    override fun onUserLoaded(user: User) {
        // The response can arrive after the fragment was removed; then nothing runs, not even
        // onSaveFinished.
        if (!f.isAdded)
            return

        val c: Context = f.requireContext()

        // A failure to start polling is only logged, so tracking and onSaveFinished still run.
        try {
            AlarmReceiverForFetching.startPolling(c)
        } catch (e: Exception) {
            Log.d(SLHelper.DALARMS.label, "initAlarmManagerForFetch fail in quest response ")
        }

        TrainingPlanReason.setCalcReason(c, TrainingPlanReason.QUEST_CHANGE)
        val changedFields = f.changedFields
        if (changedFields != null) {
            val prefix = OnboardingTracker.keyMappings
            // changeType picks the event name, and the same changedFields map is sent with each;
            // values outside 0 to 2 send nothing.
            when (f.changeType) {
                0 -> {
                    MixpanelHelpers.trackEvent(
                        "change_account_details",
                        changedFields
                    )
                    MixpanelHelpers.setUserProperties(
                        AppController.mixpanel,
                        c
                    )
                }
                1 -> {
                    MixpanelHelpers.trackEvent(
                        "change_training_profile",
                        changedFields
                    )
                    MixpanelHelpers.setUserProperties(
                        AppController.mixpanel,
                        c
                    )
                }
                2 -> {
                    MixpanelHelpers.trackEvent(
                        "change_nutrition_profile",
                        changedFields
                    )
                    MixpanelHelpers.setUserProperties(
                        AppController.mixpanel,
                        c
                    )
                }
            }
        }
        f.onSaveFinished()
    }

    override fun onDone() {
        f.submitQuestionChanges()
    }
}
