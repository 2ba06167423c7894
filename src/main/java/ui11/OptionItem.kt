package ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.composables.BadgeInfo
import app.ui.composables.ChipSelection
import app.ui.composables.ItemStyling
import app.ui.composables.Position
import app.ui.composables.ToggleState
import app.ui.shape.CornerRadius

/**
 * One option card of a question: its text, an emoji, the text alignment (a TextAlign value), a
 * description, a picture and where it sits, a badge (such as "recommended") and the picture's
 * corner rounding. The question steps build it under the names ListItemData, OptionListItem,
 * OptionItemData, ChoiceItemData and ListItem (app.ui.composables), each with the parameter names
 * its callers use.
 */
open class OptionItem(
    val text: Int,
    val emoji: Int? = null,
    val textAlign: Int = TextAlign.Start.hashCode(),
    val description: Int? = null,
    val icon: Int? = null,
    val iconPosition: Position = Position.START,
    val badge: BadgeInfo? = null,
    val cornerRadius: CornerRadius? = null,
) {
    /** The card as the UI kit draws a selectable option. */
    fun toStyling(): ItemStyling = ItemStyling(
        id = text,
        badge = emoji,
        count = TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Start,
        extra = description,
        shape = badge?.let { ChipSelection(it.text, it.background) },
        flags = icon,
        value = if (icon != null) iconPosition else null,
    )
}

/** Draws an option card with the UI kit's selectable item. */
@Composable
fun styledSelectableItem(item: OptionItem, state: ToggleState, onClick: () -> Unit, enabled: Boolean, modifier: Modifier) =
    app.ui.composables.styledSelectableItem(item.toStyling(), state, onClick, enabled, modifier)
