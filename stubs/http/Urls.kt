// Stand-in names: OkHttp's client and URLs as Retrofit's builder (onboarding2.TaskHolder's
// setBaseUrl/build) uses them: the call client, a parsed URL, and the URL parser.
package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

typealias CallClient = okhttp3.OkHttpClient
typealias ParsedUrl = HttpUrl

class UrlBuilder(@JvmField val kind: Int) {
    private var input: String = ""
    private var base: HttpUrl? = null

    /** Takes [url], resolved against [base] when one is given. */
    fun parse(base: HttpUrl?, url: String) {
        this.base = base
        input = url
    }

    fun build(): HttpUrl = base?.resolve(input) ?: input.toHttpUrl()
}
