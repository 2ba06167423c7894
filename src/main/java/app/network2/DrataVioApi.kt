package app.network2

import android.util.Log
import app.core.AppTaskHandler
import app.requests.ErrorListener
import app.json.DateAdapter
import app.json.InstantAdapter
import com.google.gson.GsonBuilder
import de.talmeria.common.data.User
import de.talmeria.common.dto.dratavio.DtoDrataVioBundle
import de.talmeria.common.dto.dratavio.userdata.CreateDrataVioSessionRequest
import de.talmeria.common.dto.dratavio.userdata.DtoDrataVioSession
import de.talmeria.common.dto.dratavio.userdata.DtoDrataVioSessionList
import http.RequestFailure
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.Locale

/**
 * The app's REST access beside the Volley copy: full URLs of the backend's paths, the
 * follow-along workouts and sessions and the session-replay config (Retrofit over OkHttp, Basic
 * auth from the current user), and the error listener of the debug trainer login.
 */
class DrataVioApi : ErrorListener {

    /** The calls, by full URL. */
    interface Service {
        @GET
        suspend fun bundle(@Url url: String, @Query("since") since: Long): DtoDrataVioBundle

        @GET
        suspend fun sessions(@Url url: String): DtoDrataVioSessionList

        @POST
        suspend fun createSession(@Url url: String, @Body request: CreateDrataVioSessionRequest): DtoDrataVioSession

        @GET
        suspend fun replayConfig(@Url url: String): Map<String, Any>
    }

    /** The app's JSON form (as app.util4.createGson builds it): @Expose fields, Date and Instant adapters. */
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(java.util.Date::class.java, DateAdapter())
        .registerTypeAdapter(java.time.Instant::class.java, InstantAdapter()).create()

    val service: Service by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val user = AppTaskHandler.getInstance().second as User?
            val request = chain.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().language)
            if (user?.email != null) {
                request.header("Authorization", Credentials.basic(user.email, user.password ?: ""))
            }
            chain.proceed(request.build())
        }.build()
        Retrofit.Builder()
            .baseUrl(resolveUrl("/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Service::class.java)
    }

    /** The follow-along workouts and their exercises changed after lastRequested (epoch ms). */
    suspend fun getDrataVioBundle(lastRequested: Long): DtoDrataVioBundle =
        service.bundle(resolveUrl(Endpoints.drataVioWorkoutsUrl), lastRequested)

    suspend fun getDrataVioSessions(): DtoDrataVioSessionList =
        service.sessions(resolveUrl(Endpoints.drataVioSessionsUrl))

    suspend fun createDrataVioSession(request: CreateDrataVioSessionRequest): DtoDrataVioSession =
        service.createSession(resolveUrl(Endpoints.drataVioSessionsUrl), request)

    /** The session-replay switches; a failed fetch throws and the caller treats it as no config. */
    suspend fun accessMixpanelConfig(): Map<String, Any> =
        service.replayConfig(Endpoints.replayConfigUrl)

    override fun onErrorResponse(error: RequestFailure) {
        Log.w(ServerConfig.tagName, "request refused: " + error)
    }

    companion object {
        @JvmStatic
        val instance: DrataVioApi by lazy { DrataVioApi() }

        /** The full URL of a backend path: scheme, host, then the path. */
        @JvmStatic
        fun resolveUrl(path: String): String = ServerConfig.scheme + ServerConfig.balancerHost + path
    }
}
