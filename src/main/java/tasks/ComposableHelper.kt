package tasks

import app.common.LoginResponseHandler
import app.common.MiscUtils
import app.common.UserCallback
import app.core.AppTaskHandler
import app.errors.RequestErrorCallback
import app.errors.RequestErrorHandler
import app.network2.DrataVioApi
import app.network2.Endpoints
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.util2.createContentTypeHeaders
import de.talmeria.common.data.User
import de.talmeria.common.dto.CreateUserRequest
import java.util.Locale

/**
 * The create-user request (TestUserGenerator's): the current user's account (email, password,
 * first name, ids) goes to the server as a CreateUserRequest; the answered user is stored through
 * LoginResponseHandler and handed to [callback], a failure goes to [errorCallback].
 */
object ComposableHelper {
    @JvmStatic
    fun execute(callback: UserCallback, errorCallback: RequestErrorCallback) {
        val user = AppTaskHandler.getInstance().second as User
        val url = DrataVioApi.resolveUrl(Endpoints.createUserUrl)
        val headers = MiscUtils.createContentTypeHeaders("application/vnd.pelnomex.createuserrequest.v2+json;charset=UTF-8")
        headers.putAcceptLanguage(Locale.getDefault().language)
        MultiStateHolder.addRequest(
            UserJsonRequest(
                1, url, User::class.java, CreateUserRequest(user),
                LoginResponseHandler(callback, false), RequestErrorHandler(errorCallback, url, true), headers
            ),
            true
        )
    }
}
