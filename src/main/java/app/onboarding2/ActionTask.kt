/*
 * Runs one of three actions picked by the kind given at construction: recording the
 * notification-proxy flag and setting or clearing the app's notification delegate, passing a
 * config to a NexusWrapper, or showing a quest fragment on the onboarding screen. receiver and
 * payload are untyped and cast inside run according to kind, so a mismatched pair fails with a
 * ClassCastException only when run executes. enabled means something different in each branch:
 * delegate on or off, a flag passed to NexusWrapper, or the direction the quest slides in from.
 */
package app.onboarding2

import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager as m1_2
import app.callbacks2.OnboardingRunnable
import app.quest2.BaseQuestFragment
import app.ui.motion.BehaviorAnimationListener
import analytics.json.AnimatedProperty
import com.google.android.material.timepicker.e_2
import notifications.NotificationDelegates
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import io.intercom.android.nexus.NexusConfig
import io.intercom.android.sdk.NexusWrapper
import prefs.notificationPreferences
import tasks.TaskCompleter

/**
 * Runnable whose action is selected by [kind]:
 * 0 configures the notification delegate, 1 connects the Nexus wrapper,
 * anything else shows a quest fragment in the onboarding activity.
 */
class ActionTask(
    val kind: Int,
    val receiver: Any,
    val payload: Any,
    val enabled: Boolean
) : Runnable {

    /**
     * Builds the kind 0 task, with the completer as payload, so it only needs the context, the
     * on/off choice and whoever waits for completion.
     */
    constructor(receiver: Context, enabled: Boolean, completer: TaskCompleter) :
        this(0, receiver, completer, enabled)

    override fun run() {
        when (this.kind) {
            0 -> {
                (this.receiver as Context)
                val completer = this.payload as TaskCompleter
                try {
                    // Outside an incoming Binder call this returns the process's own uid, so the
                    // check below passes when the task runs on an ordinary thread.
                    val callingUid = Binder.getCallingUid()
                    val ctx = this.receiver
                    if (callingUid == ctx.applicationInfo.uid) {
                        val editor = ctx.notificationPreferences().edit()
                        // The flag is written before the delegate is changed, and it is written
                        // whether enabled is true or false.
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        val mgr = ctx.getSystemService(NotificationManager::class.java)
                        if (this.enabled) {
                            NotificationDelegates.setDelegate(mgr)
                        } else if ("com.google.android.gms" == mgr.getNotificationDelegate()) {
                            NotificationDelegates.clearDelegate(mgr)
                        }
                    } else {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package ${ctx.packageName}"
                        )
                    }
                } finally {
                    // Runs even when the casts, preferences or system service throw, so a caller
                    // waiting on the completer is always released.
                    completer.signalComplete(null)
                }
            }
            1 -> {
                // Only forwards the casted receiver and payload plus enabled; this class does
                // nothing more for kind 1.
                NexusWrapper.a(this.receiver as NexusWrapper, this.payload as NexusConfig, this.enabled)
            }
            else -> {
                val activity = this.receiver as OnboardingActivity
                val quest = this.payload as BaseQuestFragment
                val startIndex = OnboardingActivity.START_INDEX
                activity.logSequenceState("openQuestFrag", false)
                val extra = activity.contentController
                val scrollView = extra.extra as ViewGroup
                // Fades the content view from its current alpha to fully opaque over 200 ms; the
                // view is made visible before the animator starts so the fade can be seen.
                val animator = ObjectAnimator.ofFloat(
                    scrollView,
                    AnimatedProperty.ALPHA.label,
                    *floatArrayOf(scrollView.alpha, 1.0f)
                )
                animator.setDuration(200)
                animator.addListener(BehaviorAnimationListener(9, scrollView))
                scrollView.setVisibility(View.VISIBLE)
                animator.start()
                // enabled true starts the view 1200 px to the right and slides it to 0; false
                // starts it at -1200 px, so the quest enters from the left.
                val translationX = if (this.enabled) 1200.0f else -1200.0f
                val slideAnimator = ObjectAnimator.ofFloat(
                    scrollView,
                    AnimatedProperty.TRANSLATION_X.label,
                    *floatArrayOf(translationX, 0.0f)
                )
                slideAnimator.setDuration(200)
                slideAnimator.addListener(e_2(1))
                slideAnimator.start()
                val fragmentManager = extra.second as m1_2
                val hostActivity: AppCompatActivity = extra.first as OnboardingActivity
                val scrollContainer =
                    hostActivity.findViewById<NestedScrollView>(R.id.preCoreQuestFragmentScrollView)
                // Quests that cannot go back get no padding; the others get the horizontal
                // onboarding padding on both sides and the default margin on top.
                if (!quest.canGoBack()) {
                    scrollContainer.setPadding(0, 0, 0, 0)
                } else {
                    val hPadding =
                        hostActivity.getResources().getDimensionPixelSize(R.dimen.onboarding_horizontal_padding)
                    val topPadding =
                        hostActivity.getResources().getDimensionPixelSize(R.dimen.defaultElementMargin_full)
                    scrollContainer.setPadding(hPadding, topPadding, hPadding, 0)
                }
                // Swap which container is shown depending on whether the quest scrolls
                var containerId = R.id.fragment_quest_container
                var noScrollContainerId = R.id.fragment_quest_container_no_scroll
                // When this is true the quest goes into fragment_quest_container and the scroll
                // view is shown and reset to the top; otherwise the scroll view is hidden and the
                // two ids are swapped.
                if (quest.isNextEnabled()) {
                    scrollContainer.setVisibility(View.VISIBLE)
                    scrollContainer.setScrollY(0)
                } else {
                    scrollContainer.setVisibility(View.GONE)
                    containerId = R.id.fragment_quest_container_no_scroll
                    noScrollContainerId = R.id.fragment_quest_container
                }
                hostActivity.findViewById<View>(noScrollContainerId).setVisibility(View.GONE)
                hostActivity.findViewById<View>(containerId).setVisibility(View.VISIBLE)
                // Remove the fragment from the hidden container before placing the new quest
                val existingFragment = fragmentManager.findFragmentById(noScrollContainerId)
                // One transaction removes whatever sits in the now hidden container and replaces
                // the visible one, so only one quest fragment stays attached.
                val transaction = fragmentManager.beginTransaction()
                if (existingFragment != null) {
                    transaction.remove(existingFragment)
                }
                transaction.replace(containerId, quest, null)
                transaction.setReorderingAllowed(true)
                // Commits even after the activity has saved its state, at the cost of the change
                // being lost if that state is restored.
                transaction.commitAllowingStateLoss()
                activity.getNextButton().setVisibility(
                    if (quest.isProgressVisible()) View.VISIBLE else View.INVISIBLE
                )
                val progressBar = activity.findViewById<View>(R.id.bottomquestrl)
                progressBar.setVisibility(if (quest.isProgressVisible()) View.VISIBLE else View.INVISIBLE)
                val nextButton = activity.getNextButton()
                // A summary step shows the dismiss title; every other step shows the next label.
                nextButton.setText(
                    activity.getString(
                        if (quest.isSummaryStep()) R.string.information_dismiss_title else R.string.next
                    )
                )
                // The quest becomes the activity's validator before the follow-up runnable is
                // posted.
                activity.validator = quest
                // Handler() binds to the current thread's Looper, so the runnable runs after this
                // run returns, and the calling thread must have a Looper.
                Handler().post(OnboardingRunnable(activity, 1))
            }
        }
    }
}
