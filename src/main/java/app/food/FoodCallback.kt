package app.food

import app.common.UserCallback
import app.core.AppTaskHandler
import app.exercise.view.Refreshable
import app.exercises.filter.BaseExerciseListFragment
import app.network3.DelegatingWrapper
import app.requests.ResponseListener
import app.settings.ui.UnitsSettingsFragment
import de.talmeria.common.data.User
import de.talmeria.common.dto.ChangeWeightUnitResponse
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RefreshListener

/**
 * The settings' request callbacks; [kind] picks what [target] is:
 * - 7, the reset of the user's data (a RefreshListener, the settings' ResetHelperAction): once the
 *   reset user is back, the listener's refresh finishes (it routes the app anew);
 * - 8, the weight unit change (the UnitsSettingsFragment): the server's copy of the last training
 *   week, its weights in the new unit, replaces the plan's last week; the user is saved, the cached
 *   weight formatter is dropped and the dialog closes;
 * - 28, a custom exercise saved from the swap screen (the exercise list): the list reloads.
 */
class FoodCallback(@JvmField val kind: Int, @JvmField val target: Any?) : UserCallback, ResponseListener, Refreshable {

    override fun onUserLoaded(user: User) {
        (target as RefreshListener).onRefreshFinished()
    }

    override fun onResponse(response: Any?) {
        val fragment = target as UnitsSettingsFragment
        val week = (response as ChangeWeightUnitResponse).trainingWeek
        val user = AppTaskHandler.getInstance().second as User
        val plan = user.trainData.trainingPlan
        if (week != null) {
            if (plan.isEmpty()) plan.add(week) else plan[plan.size - 1] = week
        }
        AppTaskHandler.getInstance().persistUser(user)
        DelegatingWrapper.cachedInstance = null
        fragment.toolbarAction.setLoading(false)
        fragment.dismiss()
    }

    override fun refresh() {
        (target as BaseExerciseListFragment).refreshList()
    }
}
