package app.glue

import android.content.Context
import shared.HttpStack

/**
 * MixedHandler's Volley parts that the request queue is built from (MultiStateHolder.addRequest):
 * the network over an HTTP stack and the "volley" cache folder (kind 8). MixedHandler is loaded by
 * its class name here, because its other kinds (the training notification, the paywall offerings,
 * the weight formatter) name screens that compile after the user model, which the request queue's
 * holder (AppController) is built with.
 */
object NetworkParts {
    private fun handlerClass(): Class<*> = Class.forName("app.glue.MixedHandler")

    @JvmStatic
    fun network(stack: HttpStack): requests.Network =
        handlerClass().getConstructor(HttpStack::class.java).newInstance(stack) as requests.Network

    @JvmStatic
    fun cacheDirectory(context: Context): cache.CacheDirectory =
        handlerClass().getConstructor(Context::class.java, Int::class.javaPrimitiveType).newInstance(context, 8) as cache.CacheDirectory
}
