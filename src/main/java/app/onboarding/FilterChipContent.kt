/*
 * Draws a filter chip's content in one vertically centered row: an optional icon with a spacer,
 * then the label formatted together with the subtitle. The text color follows selection, using the
 * theme's primary color when selected and onSurface otherwise.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import app.ui.dimens.dimens
import elvoro.ComposeErrors

@Composable
public fun RowScope.FilterChipContent(
    @DrawableRes iconRes: Int?,
    label: String,
    subtitle: String?,
    selected: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // When iconRes is null, both the icon and the spacer are left out, so the text starts at
        // the row's edge.
        if (iconRes != null) {
            // Color.Unspecified keeps the drawable's own colors, and a null contentDescription
            // marks the icon as decorative.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp),
                tint = Color.Unspecified
            )
            HorizontalSpacer(dimens().small)
        }

        // subtitle may be null and is passed to ComposeErrors.format as it is; both colors come
        // from MaterialTheme, so they change with the surrounding theme.
        Text(
            text = ComposeErrors.format(label, subtitle),
            color = if (selected)
                MaterialTheme.colors.primary
            else
                MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.D,
            style = MaterialTheme.typography.i
        )
    }
}
