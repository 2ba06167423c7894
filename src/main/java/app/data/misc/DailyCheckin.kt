@file:JvmName("DailyCheckin")

package app.data.misc

import android.content.SharedPreferences
import app.core.AppTaskHandler
import app.errors.RequestErrorCallback
import app.errors.RequestErrorHandler
import app.network2.DrataVioApi
import app.network2.ServerConfig
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.util4.CommonUtils
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DailyCheckinCallback
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.talmeria.common.data.User

/*
 * The daily check-in of MixedTaskHolder(context, 22) (its preferences in target). Kept beside the
 * class so the class itself needs no request stack: the follow-along repository builds it too.
 */

/**
 * The daily check-in (kind 22): the stored user goes to the server, which keeps it and answers
 * the user as it stands there; DailyCheckinCallback merges that answer into the local user
 * unless [ignoreResponse] (logout: only the upload counts). "lastCheckin" is the time it was
 * sent.
 */
fun MixedTaskHolder.doDailyCheckin(ignoreResponse: Boolean) {
    val user = AppTaskHandler.getInstance().second as User
    UiHelper.logUserState("doDailyCheckin start ignoreResponse=$ignoreResponse")
    (target as SharedPreferences).edit().putLong("lastCheckin", System.currentTimeMillis()).apply()
    val url = DrataVioApi.resolveUrl(ServerConfig.dailyCheckinUrl)
    val request = UserJsonRequest(
        1, User::class.java, url, CommonUtils.createGson().toJson(user),
        DailyCheckinCallback(this, ignoreResponse, user.testValues),
        RequestErrorHandler(object : RequestErrorCallback {
            override fun onError(message: String) = UiHelper.logUserState("doDailyCheckin failed: $message")
        }, url, true),
        HashMap()
    )
    MultiStateHolder.addRequest(request, true)
}

fun MixedTaskHolder.execute(ignoreResponse: Boolean) = doDailyCheckin(ignoreResponse)

fun MixedTaskHolder.onStartAddEx(ignoreResponse: Boolean) = doDailyCheckin(ignoreResponse)
