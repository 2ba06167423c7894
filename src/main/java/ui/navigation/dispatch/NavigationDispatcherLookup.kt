/*
 * Resolves the ButtonClickListener for the current composition, preferring
 * LocalNavigationDispatcherOwner and otherwise searching the view tree for a tagged one. It
 * returns null when neither yields one.
 */
package ui.navigation.dispatch

import aa.ButtonClickListener
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import com.google.android.gms.internal.play_billing.v1_2
import de.pelnomex.tim.mfc.R
import f1.e0_2

object NavigationDispatcherLookup {

    val LocalNavigationDispatcherOwner = e0_2<ButtonClickListener?> { null }

    @Composable
    fun findNavigationDispatcherOwner(): ButtonClickListener? {
        // First, try to find the owner from the CompositionLocal.
        var owner = LocalNavigationDispatcherOwner.current

        if (owner == null) {
            // If not found, fall back to the View hierarchy.
            var view: View? = LocalView.current
            while (view != null) {
                val found = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner)
                // The nearest tagged view wins, and tags of other types are passed over.
                if (found is ButtonClickListener) {
                    owner = found
                    break
                }
                // Moving up goes through v1_2.r, and a result that is not a View ends the loop.
                view = v1_2.r(view) as? View
            }
        }
        return owner
    }
}
