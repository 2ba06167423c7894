package app.ui.composables

import app.ui.shape.CornerRadius
import ui11.OptionItem

/*
 * The option card (ui11.OptionItem) under the names the question steps build it with; each takes
 * the parameter names its callers pass.
 */

/** Where an option's picture sits, under the names the question steps use. */
typealias ListItemAlignment = Position
typealias ItemAlignment = Position
typealias IconPosition = Position

class ListItemData(
    title: Int,
    emoji: Int? = null,
    description: Int? = null,
    icon: Int? = null,
    alignment: Position = Position.START,
    cornerRadius: CornerRadius? = null,
    image: Int? = null,
    iconPosition: Position = alignment,
) : OptionItem(
    text = title,
    emoji = emoji,
    description = description,
    icon = icon ?: image,
    iconPosition = iconPosition,
    cornerRadius = cornerRadius,
)

class OptionListItem(text1: Int, text2: Int? = null, emoji: Int? = null) :
    OptionItem(text = text1, emoji = emoji, description = text2)

class OptionItemData(title: Int, emoji: Int? = null, textAlign: Int = 5, description: Int? = null) :
    OptionItem(text = title, emoji = emoji, textAlign = textAlign, description = description)

class ChoiceItemData(text: Int, emoji: Int? = null, textAlign: Int = 5) :
    OptionItem(text = text, emoji = emoji, textAlign = textAlign)

class ListItem(
    title: Int,
    emojiIcon: Int? = null,
    textAlign: Int = 5,
    subtitle: Int? = null,
    subtitleBadge: BadgeInfo? = null,
    icon: Int? = null,
    alignment: Position = Position.START,
) : OptionItem(
    text = title,
    emoji = emojiIcon,
    textAlign = textAlign,
    description = subtitle,
    icon = icon,
    iconPosition = alignment,
    badge = subtitleBadge,
)
