package de.pelnomex.tim.pelnomex.mfc_act.paywall

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callbacks2.MultiCallback
import app.common.MfcBaseActivity
import app.core.AppTaskHandler
import app.network2.DrataVioApi
import app.network2.Endpoints
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.requests.ErrorListener
import app.requests.ResponseListener
import app.util4.CommonUtils
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.talmeria.common.data.User
import de.talmeria.common.dto.FirstCheckinResponse
import reporting.ErrorReporter

/**
 * Between the paid onboarding and the main screen: sends the stored user to the server's first
 * check-in, which answers with the user's account, data and first training week; they go onto the
 * held user, which is saved. MultiCallback (kind 1) then
 * ends the onboarding and opens CoreAct. A failed request shows the error and a retry.
 */
class FirstCheckinActivity : MfcBaseActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_checkin)
        findViewById<View>(R.id.firstCheckin_retry).setOnClickListener { startFirstCheckin() }
        startFirstCheckin()
    }

    fun startFirstCheckin() {
        val status = findViewById<TextView>(R.id.firstCheckin_status)
        status.setText(R.string.first_checkin_progress)
        findViewById<View>(R.id.firstCheckin_retry).visibility = View.GONE
        findViewById<View>(R.id.firstCheckin_progress).visibility = View.VISIBLE
        UiHelper.logUserState("startFirstCheckin")
        val user = AppTaskHandler.getInstance().second as User
        val callback = MultiCallback(1, this)
        val request = UserJsonRequest(
            1, FirstCheckinResponse::class.java, DrataVioApi.resolveUrl(Endpoints.firstCheckinUrl), CommonUtils.createGson().toJson(user),
            ResponseListener { response -> callback.onUserLoaded(takeAnswer(user, response as FirstCheckinResponse)) },
            ErrorListener { error ->
                ErrorReporter.getInstance().report(Exception("first check-in failed: $error"))
                status.setText(R.string.first_checkin_error)
                findViewById<View>(R.id.firstCheckin_progress).visibility = View.GONE
                findViewById<View>(R.id.firstCheckin_retry).visibility = View.VISIBLE
            },
            HashMap()
        )
        MultiStateHolder.addRequest(request, true)
    }

    /** The server's parts of the answer (the first week in trainData among them) go onto the held user, which is saved. */
    private fun takeAnswer(user: User, answer: FirstCheckinResponse): User {
        answer.accountData?.let { user.accountdata = it }
        answer.miscData?.let { user.miscData = it }
        answer.trainData?.let { user.trainData = it }
        answer.calculatedData?.let { user.calculatedData = it }
        answer.goalRecommendations?.let { user.goalRecommendations = it }
        answer.messageList?.let { user.messageList = it }
        AppTaskHandler.getInstance().updateUser(user)
        return user
    }
}
