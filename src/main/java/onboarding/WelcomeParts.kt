/*
 * Builds the welcome screen's gender choice card and its legal note. Both public functions take an
 * explicit Composer, enter composition through withComposer and then delegate to composables. The
 * card keeps no selection itself: the caller passes selected in and receives taps through onClick.
 */
package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.clickableLegalText
import app.ui.theme.AppColors
import compose.withComposer

/**
 * One gender choice of the welcome screen: the picture (width over height as given) over the
 * label; the selected one has an accent border. A tap calls onClick.
 */
fun GenderOption(@StringRes label: Int, @DrawableRes image: Int, aspectRatio: Float, selected: Boolean, onClick: () -> Unit,
                 modifier: Modifier, composer: Composer, changed: Int) {
    withComposer(composer) { GenderOptionCard(label, image, aspectRatio, selected, onClick, modifier) }
}

@Composable
private fun GenderOptionCard(@StringRes label: Int, @DrawableRes image: Int, aspectRatio: Float, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Selection changes the fill (a 20 % accent tint instead of the card background) and the
    // border (3 dp accent, or none). Padding comes before clickable, so the 8 dp margin lies
    // outside the tap area.
    Surface(
        modifier = modifier.padding(8.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = if (selected) AppColors.accent.copy(alpha = 0.2f) else AppColors.cardBackground,
        border = if (selected) BorderStroke(3.dp, AppColors.accent) else null
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The image fills the width and takes its height from aspectRatio, so 0.75 on a 200 px
            // wide card gives about 267 px. ContentScale.Fit keeps the whole picture inside that
            // box, and the label below names it.
            Image(
                painterResource(image), null,
                Modifier.fillMaxWidth().aspectRatio(aspectRatio).padding(8.dp),
                contentScale = ContentScale.Fit
            )
            Text(stringResource(label), Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The welcome screen's legal note, with its terms and privacy links. */
fun LegalText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
    // Handling of the terms and privacy links is left to clickableLegalText; this call only places
    // it in composition.
    withComposer(composer) { clickableLegalText(text, modifier) }
}
