// Stand-in: the accessibility click handler a bottom sheet's drag handle takes (Material's
// BottomSheetBehavior internals), under a made-up name: onSheetClick moves the sheet.
package accessibility

import android.view.View

fun interface SheetClickListener {
    fun onSheetClick(view: View): Boolean
}
