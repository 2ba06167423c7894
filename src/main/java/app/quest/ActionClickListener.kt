/*
 * Handles a click by branching on the action code fixed at construction. Code 0 shows the
 * AlertDialog built by Supplier for the hosting activity. Code 1 shows an information dialog with
 * a fixed title and message. Code 2 logs an analytics event and asks for reset confirmation. Every
 * other code logs a save event, counts clicks in the shared AppUtils.cachedInt, and sends the
 * current user to the full-save endpoint only when that count reaches exactly 2. All branches cast
 * host.host to Activity (codes 0 and 1 also to FragmentActivity), so any other host throws.
 */
package app.quest

import analytics.json.FeatureTag
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.callbacks.AppUtils
import app.core.AppTaskHandler
import app.deload.DeloadDialogState as Supplier
import app.network2.ServerConfig
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.profile.ui.QuestSummaryAdapter
import app.settings.ui.FullSaveUserCallback
import app.text.StringFormatter
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import de.talmeria.common.data.Util3
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment

/**
 * action is only compared with 0, 1 and 2; any other value, such as 3 or -1, takes the save
 * branch.
 */
class ActionClickListener(
    val host: QuestSummaryAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (host.host as Activity as FragmentActivity).let { task ->
                    val confirmationDialog = Supplier(task).dialog as AlertDialog
                    confirmationDialog.show()
                }
            }
            1 -> {
                (host.host as Activity as FragmentActivity).let { task ->
                    val unchangeableHintTitle =
                        task.getString(R.string.deloadChangeNotPossibleHintTitle)
                    val unchangeableHint =
                        task.getString(R.string.deloadDisableNotPossibleHintMessage)

                    // The title and text reach InformationDialogFragment only through its
                    // arguments Bundle under the keys "title" and "text".
                    val dialog = InformationDialogFragment()
                    val args = Bundle()
                    args.putString("title", unchangeableHintTitle)
                    args.putString("text", unchangeableHint)
                    dialog.arguments = args
                    // The tag lets the fragment manager find this dialog again by name.
                    dialog.show(task.supportFragmentManager, "deload_change_not_possible_hint")
                }
            }
            2 -> {
                AnalyticsLogger.logBasicEvent(
                    AnalyticsEvent.USER_RESET_CL,
                    null,
                    null
                )

                (host.host as Activity).let { task ->
                    val warning = task.getString(R.string.settings_user_reset_confirmation)
                    // The positive choice goes to app.clicks.ActionClickListener with code 5, a
                    // different class from this one despite the shared simple name.
                    AppUtils.showDoubleChoiceDialog(
                        task.getString(R.string.action_reset),
                        task.getString(R.string.action_cancel),
                        SpannableStringBuilder(warning),
                        task,
                        app.clicks.ActionClickListener(5, task)
                    )
                }
            }
            else -> {
                AnalyticsLogger.logBasicEvent(
                    AnalyticsEvent.USER_SAVE_CL,
                    null,
                    null
                )

                (host.host as Activity).let { task ->
                    // Only the second click starts the full save
                    ++AppUtils.cachedInt
                    // The counter is incremented before the check, so from 0 the first click gives
                    // 1 and sends nothing, the second gives 2 and sends, and a third gives 3 and
                    // sends nothing.
                    if (AppUtils.cachedInt == 2) {
                        val user = AppTaskHandler.getInstance().user
                        // The email is read before the request is built so that it can be written
                        // back onto the live user at the end.
                        val savedEmail = user.email

                        // The toast appears as soon as the request is prepared, before any server
                        // response arrives.
                        Toast.makeText(task, R.string.settings_fullsave_sending_data, Toast.LENGTH_SHORT).show()
                        val url = ServerConfig.fullSaveUrl
                        // Success and error use two separate FullSaveUserCallback instances built
                        // from the same user, email and activity.
                        val listener = FullSaveUserCallback(user, savedEmail, task)
                        val errorListener = FullSaveUserCallback(user, savedEmail, task)
                        // The address is the scheme, then the balancer host, then the full-save
                        // path, joined in that order.
                        val completeUrl = StringFormatter.appendAndBuild(
                            StringBuilder().append(ServerConfig.scheme),
                            ServerConfig.balancerHost,
                            url
                        )
                        val isPerfOpt = !url.equals(ServerConfig.loginUrl, ignoreCase = true) &&
                            !url.equals(ServerConfig.createUserUrl, ignoreCase = true) &&
                            !url.equals(ServerConfig.firstCheckinUrl, ignoreCase = true) &&
                            !url.equals(url)

                        Log.d(
                            FeatureTag.SERVER_REQUESTS.label,
                            "startReqWithoutErrorListener TWDummys url=$url useperfopt=$isPerfOpt"
                        )
                        // When isPerfOpt holds, a deep clone with Util3.putTWDummys applied is
                        // sent, leaving the live user untouched; otherwise the live user object
                        // itself goes into the request.
                        val reqUser = if (isPerfOpt) {
                            Log.d(FeatureTag.TW_DUMMYS.label, "putTWDummys start")
                            user.deepClone().also { Util3.putTWDummys(it) }
                        } else user

                        val request = UserJsonRequest(
                            completeUrl,
                            reqUser,
                            listener,
                            errorListener
                        )
                        MultiStateHolder.addToRequestQueue(request, true)
                        // Writes the email read before the request back onto the live user after
                        // the request is queued.
                        user.email = savedEmail
                    }
                }
            }
        }
    }
}
