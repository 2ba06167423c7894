/*
 * A single composable whose variant number picks the layout and how its one argument is cast.
 * Variant 0 draws a text row. Variant 1 draws an empty Box. Variant 2 draws a column of three
 * failure-reason texts. Any other value draws the progression info text. Variants 0 to 2 need arg0
 * of the type they cast to, and the last branch ignores it.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.GlobalColors
import ui.animation.ThemeAccessor
import de.pelnomex.tim.mfc.R

internal class SectionLambda(
    val variant: Int,
) {

    @Composable
    operator fun invoke(arg0: Any) {
        when (variant) {
            0 -> {
                // arg0 must be a String here. Any other type makes the cast throw
                // ClassCastException.
                val text = arg0 as String
                Text(text, Modifier.fillMaxWidth().padding(ThemeAccessor.get().spacingXs))
            }
            1 -> {
                val mod = arg0 as Modifier
                // A Box with no content that takes up only the space and decoration the caller's
                // modifier gives it.
                Box(mod)
            }
            2 -> {
                val modifier = arg0 as Modifier
                // The caller's modifier gets top spacingM padding. Each child fills the width, so
                // textAlign, not the column alignment, decides where the text sits.
                Column(
                    modifier = modifier.padding(top = ThemeAccessor.get().spacingM),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The subtitle uses typography.c with textAlign forced to Start. The two texts
                    // after it use typography.i in the secondary color.
                    Text(
                        text = stringResource(R.string.quest_interim_failure_reason_subtitle),
                        style = MaterialTheme.typography.c.copy(textAlign = TextAlign.Start),
                        modifier = Modifier.fillMaxWidth().padding(ThemeAccessor.get().spacingM),
                    )
                    Text(
                        text = stringResource(R.string.quest_interim_failure_reason_text_1),
                        style = MaterialTheme.typography.i,
                        modifier = Modifier.fillMaxWidth().padding(ThemeAccessor.get().spacingM),
                        color = GlobalColors.textSecondary,
                    )
                    Text(
                        text = stringResource(R.string.quest_interim_failure_reason_text_2),
                        style = MaterialTheme.typography.i,
                        modifier = Modifier.fillMaxWidth().padding(ThemeAccessor.get().spacingM),
                        color = GlobalColors.textSecondary,
                    )
                }
            }
            else -> {
                // Covers variant 3 and every other value, negative ones included.
                Text(
                    text = stringResource(R.string.quest_info_progression_text),
                    style = MaterialTheme.typography.i,
                    modifier = Modifier.fillMaxWidth().padding(vertical = ThemeAccessor.get().spacingL),
                    color = GlobalColors.textSecondary,
                )
            }
        }
    }
}
