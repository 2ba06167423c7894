/*
 * Routes clicks on profile views to an action chosen by the integer type given at construction.
 * The actions open the body stats screen, open the profile tabs screen, show a weight entry popup
 * for a date, or show the goal dialog. Each action goes through the owning fragment, using its
 * fragment manager, activity and user. Weight entry is gated by an entitlement check, and the
 * paywall opens when the check fails.
 */
package profile2

import android.view.View
import app.onboarding3.Navigator
import app.profile.ui.BodyStatsFragment
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade as EntitlementChecker
import reporting.ErrorReporter
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ScreenTransition
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import java.util.Date

class ProfileClickListener(
    val fragment: ProfileFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            CLICKTYPE_BODY_MEASURES -> Navigator.replaceFragment(
                fragment.parentFragmentManager,
                BodyStatsFragment(),
                R.id.corescreen_fragcontainer,
                fragment.requireActivity(),
                ScreenTransition.FROM_RIGHT
            )

            CLICKTYPE_UPDATE_WEIGHT -> {
                if (EntitlementChecker.hasEntitlement(Entitlement.ANY)) {
                    fragment.user.run {
                        // Turns the test-values date into an index into the weight/date list. The
                        // lookup below relies on that index being inside the list.
                        val posOfCurrentWDInOrder = accountdata.getDayIDFromDate(testValues.date)
                        val weightDateList = miscData.weightDateList
                        try { fragment.showWeightDatePopup(weightDateList[posOfCurrentWDInOrder].date) }
                        catch (error: IndexOutOfBoundsException) {
                            UiHelper.logUserState(
                                "Profile.onUpdateClicked weightDateList IndexOutOfBounds Bug: " +
                                        "TestValues.getDate(): ${testValues.date}" +
                                        "currentData: ${Date()}" +
                                        " getFirstLogin: ${accountdata.firstLogin}" +
                                        " posOfCurrentWDInOrder: $posOfCurrentWDInOrder" +
                                        " weightDateList size ${weightDateList.size}"
                            )
                            // The report carries a fixed message; the details go only to the
                            // user-state log above.
                            ErrorReporter.getInstance()
                                .report(Exception("onUpdateClicked IndexOutOfBounds bug"))
                        }
                    }
                } else Navigator.openPaywall(fragment.activity)
            }

            CLICKTYPE_UPDATE_GOAL -> fragment.showGoalDialog()

            CLICKTYPE_EDIT_LIST -> Navigator.replaceFragment(
                fragment.parentFragmentManager,
                ProfileTabsFragment(),
                R.id.corescreen_fragcontainer,
                fragment.requireActivity(),
                ScreenTransition.FROM_RIGHT
            )

            else -> fragment.showGoalDialog()
        }
    }

    companion object {
        const val CLICKTYPE_BODY_MEASURES = 0
        const val CLICKTYPE_UPDATE_WEIGHT = 1
        const val CLICKTYPE_UPDATE_GOAL = 2
        const val CLICKTYPE_EDIT_LIST = 3
        const val CLICKTYPE_EDIT_GOAL = 4
    }
}
