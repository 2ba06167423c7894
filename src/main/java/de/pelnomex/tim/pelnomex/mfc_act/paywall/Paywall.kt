/*
 * Shows the subscription paywall and sends the user to another screen whenever the onboarding
 * state no longer calls for it. onCreate builds a PaywallController with a source picked from that
 * state and the NUTRITION entitlement, then requests offerings. For the onboarding source it also
 * restores purchases once. It then fills the view model from the shared User, routes back presses
 * to handleCloseRequest and renders PaywallContent. checkAndHandleUserStatus is handed to the
 * controller and the offerings callback, and it runs again on every onResume.
 */
package de.pelnomex.tim.pelnomex.mfc_act.paywall

import analytics.onboarding.AppArea
import analytics.onboarding.MixpanelHelpers
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.common.MfcBaseActivity
import callbacks.PaywallOfferingsCallback
import com.revenuecat.purchases.Purchases
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalResolver as GoalType
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import app.onboarding3.EntryPoint
import app.onboarding3.Navigator
import paywall.PaywallController
import paywall.PaywallSource
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import app.ops.SessionHelper as RestorePurchase
import app.callbacks.AppUtils as Ticker
import subscription.PaywallContent
import app.subscription.PaywallViewModel
import app.subscription.PaywallAction

class Paywall : MfcBaseActivity() {

    /**
     * Set before the restore call so that onCreate starts at most one restore per instance; it
     * lives only in memory, so a recreated activity starts at false again.
     */
    var restorePurchasesDone = false
    /**
     * Stops repeated onResume checks from relaunching FirstCheckinActivity each time the activity
     * comes back to the front.
     */
    private var firstCheckinShown = false

    val viewModel: PaywallViewModel by viewModels()
    /**
     * Assigned at the start of onCreate; handleCloseRequest and the status callbacks read it, so
     * they must not run before that.
     */
    lateinit var aboLogic : PaywallController


    /**
     * Maps the current onboarding entry point to a destination; both paywall states do nothing
     * because this activity is that screen.
     */
    private fun checkAndHandleUserStatus() {
        val entryPoint = Ticker.getOnboardingState()
        UiHelper.logUserState("checkAndHandleUserStatus stateOfUserID: $entryPoint")

        when (entryPoint) {
            EntryPoint.REGISTER -> Navigator.startActivityWithFlags(
                true,
                AppController.localizedContext,
                Register::class.java,
                this
            )
            EntryPoint.IN_APP_PAYWALL, EntryPoint.ONBOARDING_PAYWALL -> {
                // show the paywall, which is already shown
            }
            EntryPoint.ONBOARDING -> {
                val i = Intent(this, OnboardingActivity::class.java)
                // Opens onboarding in a new, cleared task without animation and finishes this
                // activity, so back cannot return to the paywall.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(i)
                finish()
            }
            EntryPoint.WELCOME_SCREEN -> Navigator.startActivityWithFlags(true, AppController.localizedContext, OnBoardingWelcomeScreen::class.java, this)
            EntryPoint.FIRST_CHECKIN -> {
                // Only the first FIRST_CHECKIN check per instance launches the screen; later
                // resumes in that state do nothing.
                if(!firstCheckinShown){
                    Navigator.startActivityWithFlags(true, this, FirstCheckinActivity::class.java, this)
                    firstCheckinShown = true
                }
            }
            EntryPoint.CORE_APP -> Navigator.startActivityWithFlags(true, AppController.localizedContext, CoreAct::class.java, this)

        }

    }


    /**
     * Works in priority order: cancel an active restoring state first, then for the onboarding
     * source make one free-trial offer, and only then leave.
     */
    fun handleCloseRequest() {
        if (viewModel.restoring.value) {
            viewModel.setRestoring(false)
        } else {
            if (aboLogic.getPaywallSource() == AppArea.ONBOARDING) {
                // offer the free trial once before leaving the onboarding paywall
                if (!viewModel.isFreeTrialEnabled() && viewModel.isOffersAvailable()) {
                    // Example: trial off and offers available, so the first back press switches
                    // the trial on, resets offset to 0f and stays; a later press, once the view
                    // model reports the trial enabled, falls through to leaving.
                    viewModel.freeTrialEnabled.value = true
                    viewModel.offset = 0f
                } else {
                    if ((AppTaskHandler.getInstance().value as User).accountdata.isQuestionaireFilled)
                        finish()
                    else {
                        // Opens the plan overview for users whose questionnaire is unfilled; the
                        // class is named by string, so renaming it is not caught at compile time.
                        val intent = Intent().setClassName(this, "de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity")
                        startActivity(intent)
                        // Must follow startActivity to apply the slide transition to this switch.
                        overridePendingTransition(R.anim.enter_page_from_left, R.anim.exit_page_to_right)
                        finish()
                    }
                }
            } else
                finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Source choice: ONBOARDING_PAYWALL always gives DEFAULT; any other state gives TRAINING
        // if the NUTRITION entitlement is held, else DEFAULT, e.g. IN_APP_PAYWALL with that
        // entitlement gives TRAINING.
        aboLogic = PaywallController(
            this,
            ::checkAndHandleUserStatus,
            if (Ticker.getOnboardingState() == EntryPoint.ONBOARDING_PAYWALL) PaywallSource.DEFAULT else PaywallSource.TRAINING.takeIf {
                RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)
            } ?: PaywallSource.DEFAULT,
            true
        )
        // Offerings load asynchronously; when the callback fires it re-checks the user status and
        // runs PaywallAction for this activity.
        Purchases.sharedInstance.getOfferings(
            PaywallOfferingsCallback(aboLogic) { checkAndHandleUserStatus(); PaywallAction(this, 0)() }
        )

        if (aboLogic.getPaywallSource() == AppArea.ONBOARDING) {
            // A null flag means neither branch below marks it: no restoring state is shown, and
            // the restore gets false for its second argument.
            val maybeAlreadySubscribed = (AppTaskHandler.getInstance().value as User).miscData.onboardingQuests?.maybeAlreadySubscribed
            if (maybeAlreadySubscribed == true) {
                // Shows the restoring state up front; the restore callback clears it when done.
                viewModel.setRestoring(true)
            }

            if (!restorePurchasesDone) {
                restorePurchasesDone = true
                // restore once so that existing purchases are picked up
                Purchases.sharedInstance.restorePurchases(
                    RestorePurchase(aboLogic, maybeAlreadySubscribed == false) { viewModel.setRestoring(false) }
                )
            }
        }

        // Logged on every onCreate, including recreation after a configuration change.
        MixpanelHelpers.trackEvent(
            "show_paywall", hashMapOf(
                "paywall" to aboLogic.getPaywallSource().label
            )
        )

        val user = AppTaskHandler.getInstance().value as User

        viewModel.paywallType.value = aboLogic.getPaywallSource()

        viewModel.gender = user.privateData.gender

        viewModel.kfa = user.miscData.bodyFatSelfEstimation.toInt()

        viewModel.goal.value = GoalType.resolveGoal(user)
        viewModel.ffmi =  user.calculatedData.fatFreeMassIndex.toInt()

        // Falls back to FIT when the quests or their target body are missing.
        viewModel.targetBody = user.miscData.onboardingQuests?.targetBody ?: TargetBody.FIT


        // Tied to this activity's lifecycle; every back press goes through handleCloseRequest
        // instead of closing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleCloseRequest()
            }
        })

        setContent {
            PaywallContent(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on each return to the foreground, since the state may have changed in another
        // screen or a purchase flow.
        checkAndHandleUserStatus()
    }

    companion object {

        const val DEFAULT_ZERO = 0


    }

}
