/*
 * Routes a view click to one of eight actions chosen by which, casting target to the screen that
 * action serves. The actions start a subscription purchase, open the custom exercise editor, run a
 * debug task (opening CoreAct for 2), dismiss the exercise info dialog, or show an explanation or
 * information sheet. Any other value adjusts a full goal. That branch reads the clicked view's tag
 * as a button id, rewrites goalWeight and gwg of the fragment's FullGoal answer, stores it back,
 * then refreshes the fragment and scrolls it.
 */
package app.subscription

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import app.data.misc.MixedTaskHolder
import app.data.misc.execute
import app.exercise.view.CustomExerciseFragment
import app.exercise.view.CustomExerciseListFragment
import app.exercises.filter.ExerciseScoreFragment
import app.exercises.filter.SwapExerciseFragment
import app.headers.FullGoal
import app.changeplan.ExplanationDialog
import app.quest2.FullGoalFragment
import paywall.PaywallController as AboLogic
import paywall.PurchaseCallbackHandler
import paywall.PackageOption as SubscriptionInfo
import analytics.onboarding.AppScreen
import com.revenuecat.purchases.Purchases
import de.talmeria.common.data.user.GoalRecommendations
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTrainerMessengerLogin
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment
import exerciseinfo.ExerciseInfoDialog
import kotlin.math.abs
import kotlin.math.pow

class ClickDispatcher(val which: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // which is fixed at construction, so each listener instance serves one branch. Each branch
        // casts target to its own type, so a mismatched target throws ClassCastException at click
        // time.
        when (which) {
            0 -> {
                val fragment: NutritionPaywallFragment = target as NutritionPaywallFragment
                // With no subscriptionInfo on the fragment the click does nothing; otherwise the
                // chosen package is bought with the logic's host.
                fragment.subscriptionInfo?.also { subscriptionInfo: SubscriptionInfo ->
                    val logic: AboLogic = fragment.logic
                    // The callback handler gets both the controller and the chosen option, so the
                    // purchase result can be tied back to them.
                    Purchases.sharedInstance.purchasePackage(
                        logic.host,
                        subscriptionInfo.getPackage(),
                        PurchaseCallbackHandler(logic, subscriptionInfo)
                    )
                }
            }
            1 -> {
                val fragment: CustomExerciseListFragment = target as CustomExerciseListFragment
                // activity!! throws if the list fragment is not attached when the button is
                // clicked.
                CustomExerciseFragment.newInstance(-1, fragment, AppScreen.CUSTOM_EXERCISES)
                    .show(
                        fragment.activity!!.supportFragmentManager,
                        "edit_custom_exercise"
                    )
            }
            2 -> {
                val activity: ActivityTestTools = target as ActivityTestTools
                // The same task call as branch 3 runs first; only this debug screen then also
                // starts CoreAct.
                MixedTaskHolder(activity, 22).execute(false)
                activity.startActivity(Intent(activity, CoreAct::class.java))
            }
            3 -> {
                val activity: ActivityTrainerMessengerLogin = target as ActivityTrainerMessengerLogin
                MixedTaskHolder(activity, 22).execute(false)
            }
            4 -> (target as ExerciseInfoDialog).dismiss()
            5 -> {
                val fragment: ExerciseScoreFragment = target as ExerciseScoreFragment
                // The dialog is shown through the owner fragment's parent fragment manager, not
                // this fragment's own manager.
                ExplanationDialog.newInstance(
                    fragment.dialogContext, R.string.exercise_list_count_explanation_title,
                    R.string.exercise_list_count_explanation_message
                ).show(fragment.ownerFragment.parentFragmentManager, "exercise_score_hint")
            }
            6 ->
                (target as SwapExerciseFragment).let { fragment ->
                    val title = fragment.getString(
                        R.string.infosheet_exerciseswap_title
                    )
                    val text = fragment.getString(
                        R.string.infosheet_exerciseswap_body
                    )
                    val infoBottomSheet = InformationDialogFragment()

                    // The two strings travel to the sheet as arguments under the keys "title" and
                    // "text".
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("text", text)

                    infoBottomSheet.arguments = bundle
                    infoBottomSheet.show(
                        fragment.childFragmentManager,
                        "InformationBottomSheetExerciseSwap"
                    )
                }
            else -> {
                val fragment: FullGoalFragment = target as FullGoalFragment
                val TAG: String = fragment.logTag
                val g: Float? = (fragment.answer as FullGoal).gwg
                // fromHold and fromGain describe the goal before this click changes it, e.g. gwg
                // null or 0.0005 gives hold, while -0.5 or 0.5 gives gain. At exactly ±0.001 both
                // are false.
                val fromHold: Boolean = (g == null) || (abs(g) < 0.001f)
                val fromGain: Boolean = !fromHold && (abs(g!!) > 0.001f)
                Log.d(
                    TAG, "onClick: view.getTag()=" + v.getTag()
                            + " fromHold=" + fromHold
                            + " fromGain=" + fromGain
                )

                // The tag must be an Int; any id other than 1, 2 or 3 passes the BMI check but
                // matches no case below, so the goal is only re-stored.
                val id = v.getTag() as Int
                // buttons 1 and 2 are always allowed, button 3 only if the lower weight keeps the BMI above 18.5
                val allowed = id == 1 || id == 2 || run {
                    // Example: currentWeight 60 and height 175 give 57 / 1.75² ≈ 18.61, which is
                    // allowed, while 58 gives 55 / 3.0625 ≈ 17.96, which is refused.
                    val lowCurrentWeight = Math.round(
                        (fragment.currentWeight!! - 3).toFloat()
                    ).toFloat()
                    val bmi: Float = lowCurrentWeight /
                            ((fragment.user2.privateData.height / 100f).toDouble()
                                .pow(2.0)).toFloat()
                    !(bmi <= 18.5f)
                }

                if (allowed) {
                    // the full goal data is always completely set and we change only part of it
                    // (either 'goalWeight' or 'gwg')
                    val goal: FullGoal = fragment.answer as FullGoal
                    val rec: GoalRecommendations = fragment.user2.getGoalRecommendations()
                    // The recommendations are updated from user2 before their gain and cut limits
                    // are read below.
                    rec.update(fragment.user2)
                    when (id) {
                        // Gain example: currentWeight 70.4 gives 73.4, rounded to 73. Gain limits
                        // of 0.25 and 0.5 give a gwg of 0.375.
                        1 -> {
                            goal.goalWeight = Math.round(
                                (fragment.currentWeight!! + 3).toFloat()
                            ).toFloat()
                            // We set the goal automatically in the middle of the gain recommendation
                            goal.gwg = (rec.upperGainLimit + rec.lowerGainLimit) * 0.5f
                        }

                        2 -> {
                            // Hold keeps the rounded current weight, e.g. 70.6 becomes 71, and
                            // sets a weekly change of zero.
                            goal.goalWeight = Math.round(fragment.currentWeight!!.toFloat()).toFloat()
                            goal.gwg = 0f
                        }

                        3 -> {
                            goal.goalWeight = Math.round(
                                (fragment.currentWeight!! - 3).toFloat()
                            ).toFloat()
                            // We set the goal automatically in the middle of the loss recommendation
                            goal.gwg = (rec.upperCutLimit + rec.lowerCutLimit) * 0.5f
                        }
                    }
                    Log.d(TAG, "button click : new setCurrentAnswer()=" + goal)
                    fragment.answer = goal
                } else {
                    // losing weight would lead to a BMI of 18.5 or less, so the goal stays unchanged
                    Toast.makeText(
                        fragment.activity, R.string.questGoal_recommendNoWeightLoss,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // These run after either branch, so the interface is also refreshed when the loss
                // is refused.
                fragment.updateGoalWeightData()
                fragment.updateInterface()
                if (id != 2) {
                    // Button 2 (hold) never scrolls. The factor is 0.9 when the previous goal was
                    // hold and 1.0 otherwise.
                    fragment.scrollToGoal(if (fromHold) 0.9f else 1.0f)
                }
            }
        }
    }
}
