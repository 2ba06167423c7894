/*
 * Gathers the settings of an HTTP client as public mutable properties, each starting from a
 * default, so a caller changes only what it needs. The two interceptor lists are fixed instances
 * whose contents are edited in place. The socket factory has a setter that also clears the cache
 * when the factory changes.
 */
package app.network

import app.dispatch.TaggedDispatcher
import app.dispatch3.TaskDispatcher
import app.pinning.PinningPolicy
import app.results.Result27
import io.intercom.android.sdk.api.TaggingSocketFactory
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class HttpClientBuilder {
    var dispatcher: DecodeRequest? = null
    var proxy: Proxy? = null
    /**
     * Declared with val, so the list can't be replaced, only added to or cleared; it holds Any, so
     * no element type is checked.
     */
    val interceptors: ArrayList<Any> = ArrayList()
    val networkInterceptors: ArrayList<Any> = ArrayList()
    var proxySelector: ProxySelector? = null
    var cookieJar: TaggedDispatcher = TaggedDispatcher(28)
    var cache: TaskDispatcher? = null
    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var connectionPool: MenuContent = MenuContent(0)
    var eventListenerFactory: Result27 = Result27(23)
    var retryOnConnectionFailure: Boolean = true

    var proxyAuthenticator: TrainingSessionRef = ItemSize.DEFAULT
    var authenticator: TrainingSessionRef = TrainingSessionRef.DEFAULT_AUTHENTICATOR
    var connectionSpecs: ItemSize = ItemSize.DEFAULT

    var followRedirects: Boolean = true
    var followSslRedirects: Boolean = true

    var socketAuthenticator: TrainingSessionRef = TrainingSessionRef.DEFAULT_SOCKET_AUTHENTICATOR
    var socketFactory: SocketFactory = SocketFactory.getDefault()

    var protocols: List<*> = MuscleFocusMode.DEFAULT_PROTOCOLS
    var connectionSpec: List<*> = MuscleFocusMode.DEFAULT_CONNECTION_SPEC
    var certificatePinner: PinningPolicy = PinningPolicy.DEFAULT
    var proxyKind: PageItem = PageItem.DEFAULT

    /**
     * Each timeout is a plain Int starting at 10000, with no unit carried in the type.
     */
    var connectTimeout: Int = 10000
    var readTimeout: Int = 10000
    var writeTimeout: Int = 10000

    /**
     * A Long, unlike the Int timeouts, starting at 1024.
     */
    var minWebSocketMessageToCompress: Long = 1024

    var requestManager: com.bumptech.glide.f_2? = null

    /**
     * Accepts only a TaggingSocketFactory, though the property holds any SocketFactory; the !=
     * check uses equals, so passing an equal factory keeps the cache.
     */
    fun setSocketFactory(socketFactory: TaggingSocketFactory) {
        // A different factory invalidates the cached state
        if (socketFactory != this.socketFactory) {
            cache = null
        }

        this.socketFactory = socketFactory
    }


}
