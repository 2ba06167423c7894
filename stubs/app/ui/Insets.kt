// Stand-ins (made-up names): Material's window-insets listener with the view's initial relative
// padding (InsetsListener, InitialPadding), and Play services' module selection result
// (ConfettiConfig: installed and latest version, value 1 = load the latest, -1 = the installed).
package app.ui

import android.view.View
import app.view.IssueOption

class InitialPadding(@JvmField var start: Int, @JvmField var top: Int, @JvmField var end: Int, @JvmField var bottom: Int)

interface InsetsListener {
    fun applyWindowInsets(target: View, insets: IssueOption, initialPadding: InitialPadding): IssueOption
}

class ConfettiConfig {
    @JvmField var installedVersion = 0
    @JvmField var latestVersion = 0
    @JvmField var value = 0
}
