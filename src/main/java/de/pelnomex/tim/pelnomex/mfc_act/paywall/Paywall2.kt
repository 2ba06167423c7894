/*
 * Shows a Compose paywall screen after checking the user's subscription, which is written to the
 * intent as the "hasActiveSub" extra. On creation it also logs a show event and copies the user's
 * body data into the view model. Back presses, and the callback passed to AboLogic, both run
 * checkAndHandleUserStatus, which decides whether to close a dialog, show a discount, or leave.
 */
package de.pelnomex.tim.pelnomex.mfc_act.paywall

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import de.pelnomex.tim.pelnomex.R
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity
import analytics.Tracker
import abo.AboLogic
import abo.PaywallViewModel
import base.BaseActivity
import user.UserManager

class Paywall2 : BaseActivity() {

    companion object {
        const val INITIAL_STEP = 0
    }

    private val viewModel: PaywallViewModel by viewModels()
    private lateinit var aboLogic: AboLogic
    private var aboCheckDone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing checkAndHandleUserStatus lets AboLogic trigger the same exit path that Back
        // uses.
        aboLogic = AboLogic(this, this::checkAndHandleUserStatus)
        val currentUser = UserManager.get().user

        aboLogic.observeSubscription{
            intent.putExtra("hasActiveSub", it)
        }
        val maybeAlreadySubscribed = UserManager.get().user.miscData.onboardingQuests.maybeAlreadySubscribed

        // Users flagged during onboarding see the close dialog at once, and the negated flag is
        // also passed to the subscription check below.
        if(maybeAlreadySubscribed){
            viewModel.setCloseDialogVisible(true)
        }
        if(!aboCheckDone) {
            aboCheckDone = true
            aboLogic.checkSubscription({
                intent.putExtra("hasActiveSub", it)
            }, !maybeAlreadySubscribed)
        }

        val currentPlan = aboLogic.currentPlan()
        Tracker.logEvent("show_paywall", hashMapOf("paywall" to currentPlan.label))

        viewModel.apply {
            gender = currentUser.privateData.gender
            bodyFatSelfEstimation = currentUser.miscData.bodyFatSelfEstimation.toInt()
            fatFreeMassIndex = currentUser.calculatedData.fatFreeMassIndex.toInt()
            targetBody = currentUser.miscData.onboardingQuests.targetBody
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkAndHandleUserStatus()
            }
        })

        setContent {
            PaywallContent()
        }
    }

    /**
     * The checks run in priority order: an open close dialog takes the first Back, then a
     * non-subscriber eligible for the discount sees it with progress reset to 0, and only after
     * that does the screen exit.
     */
    fun checkAndHandleUserStatus() {
        if (viewModel.showCloseDialog.value) {
            viewModel.setCloseDialogVisible(false)
        } else if (!viewModel.hasActiveSubscription() && viewModel.shouldShowDiscount()) {
            viewModel.discountVisible.value = true
            viewModel.progress.value = 0f
        } else {
            // With the questionnaire filled, finishing returns to the previous screen; otherwise
            // the plan overview starts first and fades in.
            if (UserManager.get().user.accountdata.isQuestionaireFilled) {
                finish()
            } else {
                startActivity(Intent(this, PlanOverviewActivity::class.java))
                overridePendingTransition(R.anim.transition_none, R.anim.fade_out)
                finish()
            }
        }
    }
}
