/*
 * Hosts a Compose screen in a fragment. onCreate starts ActionCoroutine kind 10 in the fragment's
 * lifecycle scope, and onCreateView returns a ComposeView whose content invokes ScreenLambda kind
 * 0.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.effects.ActionCoroutine
import kotlinx.coroutines.launch

class DrataVioFragment: Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine runs in lifecycleScope, so it is cancelled once the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch { ActionCoroutine(this@DrataVioFragment, 10).invoke(this) }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = ScreenLambda(this@DrataVioFragment, 0)
        return ComposeView(inflater.context).apply {
            // ScreenLambda is created once per view creation, before setContent, and is invoked
            // with changed 0.
            setContent { v.invoke(currentComposer, 0) }
        }
    }

}
