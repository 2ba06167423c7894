// Stand-in: the profile installer's receiver as its diagnostics record the last result code.
package app.dispatch3

class ProfileInstallReceiver {
    @JvmField
    var resultCode: Int = 0
}
