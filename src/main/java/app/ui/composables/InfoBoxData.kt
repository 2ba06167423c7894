/*
 * Value holder for an info box: an emoji as an Int, a title, a description and an optional
 * background color. The constructor is internal to the module.
 */
package app.ui.composables

import androidx.compose.ui.graphics.Color

data class InfoBoxData internal constructor(
    val emoji: Int,
    val title: String,
    val description: String,
    val background: Color?,
)
