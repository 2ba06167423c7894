package ui

import androidx.compose.runtime.Composer
import app.subscription.SubscriptionScreens

/**
 * Composable lambdas that the decompiled code keeps in one class, the body picked by kind (kind 29:
 * the paywall's loading screen, SubscriptionScreens.paywallLoadingComposable).
 */
class ComposableLambdas(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            29 -> {
                val c = composer as Composer
                if (((changed as Int) and 3) != 2 || !c.skipping) SubscriptionScreens.LoadingScreen(c, 0) else c.skipToGroupEnd()
            }
        }
        return Unit
    }
}
