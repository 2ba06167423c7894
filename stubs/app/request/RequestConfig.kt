// Stand-in: the settings fetch's request description (made-up name) that RequestHelper.buildUrl
// turns into a URL: the address and its query parameters (name, value).
package app.request

class RequestConfig(@JvmField val url: String, @JvmField val queryParams: List<Pair<Any?, Any?>> = emptyList())
