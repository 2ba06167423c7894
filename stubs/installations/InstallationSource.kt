// Stand-in: the app installation's id source.
package installations

fun interface InstallationSource {
    fun id(): String
}
