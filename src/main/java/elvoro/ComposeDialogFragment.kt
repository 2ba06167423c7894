package elvoro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding4.EdgeToEdgeUtils
import de.pelnomex.tim.mfc.R

/**
 * Subclasses supply only the Compose content. This base inflates the layout given to BaseFragment
 * and applies window insets, keeping the app bar as an overlay.
 */
abstract class ComposeDialogFragment() : BaseFragment(R.layout.fragment_dialog_compose) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is expected from the layout passed to BaseFragment; the !! throws if none was
        // inflated.
        val view = super.onCreateView(inflater,container,savedInstanceState)!!

        val composeView = view.findViewById<ComposeView>(R.id.composeDialogMain)


        // Content is set before insets are applied, so subclasses must not depend on insets
        // already being set.
        initComposeContent(composeView)

        // Edge to Edge stuff
        EdgeToEdgeUtils.applyInsetsListener(
            view = view,
            topViews = listOf(view.findViewById<View>(R.id.overlayAppBar)),
            bottomViews = emptyList()
        )

        return view
    }

    /** The layout's views under the names the summary dialog uses: header = the overlay app bar. */
    inner class Binding {
        val header: View get() = toolbarViews.appBar
    }

    val binding = Binding()

    abstract fun initComposeContent(composeDialogMain: ComposeView)

    /** The app bar's action button (ActionClickListener kinds 8 and 16); a dialog with an action overrides it. */
    open fun onActionClick() {}

}
