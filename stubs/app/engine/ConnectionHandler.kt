// Stand-in: a crypto library's engine factory (MessageDigest or Mac for a provider) under a made-up name.
package app.engine

import java.security.Provider

interface ConnectionHandler {
    fun createEngine(provider: Provider?): Any
}
