@file:JvmName("PaywallLoadingScreenKt")
package app.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables.verticalSpacer
import de.pelnomex.tim.mfc.R
import ui.animation.ThemeAccessor

/**
 * The paywall's loading screen (SubscriptionScreens.LoadingScreen): the app logo with a title and a
 * subtitle, centred on the screen, padded by the screen padding at the sides.
 */
@Composable
fun PaywallLoadingScreen() {
    val dimens = ThemeAccessor.current(null)
    Box(Modifier.fillMaxSize().safeDrawingPadding(), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(horizontal = dimens.screenPadding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.newappicon), null, Modifier.size(dimensionResource(R.dimen.logosize)))
            Text(stringResource(R.string.aboScreenLoadingTitle), style = MaterialTheme.typography.displaySmall, textAlign = TextAlign.Center)
            verticalSpacer(dimens.spacing)
            Text(stringResource(R.string.aboScreenLoadingSubtitle), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
    }
}
