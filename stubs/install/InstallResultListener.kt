// Stand-in (made-up name): the profile installer's diagnostics.
package install

interface InstallResultListener {
    fun logCompressedProfile()
    fun onInstallResult(code: Int, arg: Any?)
}
