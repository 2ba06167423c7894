/*
 * Wraps SummaryCardBody in a row of fixed height with vertically centered children and 14dp
 * rounded corners, forwarding all five values unchanged.
 */
package app.feedback

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.dimens.dimens

@Composable
fun RowScope.SummaryCardContent(
    icon: Int,
    title: Long,
    value: String,
    goal: Int,
    detail: Int
) {
    // Padding comes before clip, so the 2dp margin lies outside the rounded shape; the height is
    // twice the theme's medium size plus 24dp, so a medium of 16dp would give 56dp.
    Row(
        modifier = Modifier
            .padding(2.dp)
            .height(2 * dimens().medium + 24.dp)
            .clip(RoundedCornerShape(14.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SummaryCardBody(icon, title, value, goal, detail)
    }
}
