// Stand-in: the content of AuthComposable's third kind (an offering screen). Nothing in the tree
// builds that kind, so only its loading state is drawn: a progress indicator while it loads.
package offering

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.withComposer

class OfferingContentLambda(
    @JvmField val linkAction: () -> Any?,
    @JvmField val primaryHandler: () -> Any?,
    @JvmField val viewModel: viewmodels.OfferingViewModel,
    @JvmField val innerPadding: androidx.compose.foundation.layout.PaddingValues,
    @JvmField val secondaryHandler: () -> Any?,
    @JvmField val tertiaryHandler: () -> Any?,
    @JvmField val enterTransition: androidx.compose.animation.EnterTransition,
    @JvmField val exitTransition: androidx.compose.animation.ExitTransition,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** (AnimatedContentScope, loading, composer, changed). */
    override fun invoke(scope: Any?, loading: Any?, composer: Any?, changed: Any?): Any? {
        if (loading == true) withComposer(composer as Composer) {
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        return Unit
    }
}
