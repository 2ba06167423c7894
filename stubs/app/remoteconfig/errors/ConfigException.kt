// Stand-in: Firebase Remote Config's exception (see app/remoteconfig/RemoteConfig.kt).
package app.remoteconfig.errors

class ConfigException(cause: Throwable, message: String) : Exception(message, cause)
