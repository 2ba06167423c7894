// Stand-in: the pieces of Retrofit's builder (onboarding2.TaskHolder's build) under made-up names:
// the built-in converter, the platform defaults and the client; the client hands on to a real
// retrofit2.Retrofit built from its parts.
package rest

import java.util.concurrent.Executor
import okhttp3.HttpUrl
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** The converters Retrofit always has (Retrofit adds its own; this adds none). */
class BuiltInConverter(@JvmField val kind: Int) : Converter.Factory()

object Platform {
    @JvmField
    val CALLBACK_EXECUTOR: Executor? = null

    @JvmField
    val DEFAULTS = Defaults()

    /** The platform's default adapters and converters (Retrofit adds its own; these add none). */
    class Defaults {
        fun defaultCallAdapters(callbackExecutor: Executor?): List<Any?> = emptyList()
        fun defaultConverters(): List<Any?> = emptyList()
    }
}

class RestClient(
    @JvmField val callFactory: okhttp3.Call.Factory,
    @JvmField val baseUrl: HttpUrl,
    @JvmField val converterFactories: List<Any?>,
    @JvmField val callAdapterFactories: List<Any?>,
    @JvmField val callbackExecutor: Executor?
) {
    private val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl)
        converterFactories.filterIsInstance<Converter.Factory>().filter { it !is BuiltInConverter }.forEach { builder.addConverterFactory(it) }
        callAdapterFactories.filterIsInstance<CallAdapter.Factory>().forEach { builder.addCallAdapterFactory(it) }
        callbackExecutor?.let { builder.callbackExecutor(it) }
        builder.build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
