// Stand-in: an accessibility page command on a view (page back).
package accessibility

import android.view.View

interface ViewCommand {
    fun goPrevious(pagedDrawer: View): Boolean
}
