// Stand-in: where config values come from.
package configs

fun interface ConfigSource {
    fun value(key: String): String?
}
