package auth

/**
 * The user's login for the app's server (kind 1: the credentials an HTTP Basic header is built
 * from, see AppStateHolder.putAuthHeader).
 */
class ErrorCapture(@JvmField val kind: Int, @JvmField val username: String?, @JvmField val password: String?)

/** The credentials under the name the header builder uses. */
typealias Credentials = ErrorCapture
