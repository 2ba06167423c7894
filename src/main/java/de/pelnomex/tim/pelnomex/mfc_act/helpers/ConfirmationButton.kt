package de.pelnomex.tim.pelnomex.mfc_act.helpers

/**
 * One button of a ConfirmationBottomSheet. type picks the layout. emphasisType colours are applied
 * only to BIG buttons.
 */
class ConfirmationButton(
    val type: ConfirmationBottomSheet.ButtonStyle,
    val label: String?,
    val action: () -> Unit,
    val emphasisType: ConfirmationBottomSheet.ButtonEmphasis
)

/** The emphasis of a button under the name ConfirmDialogFragment uses. */
typealias ButtonHighlight = ConfirmationBottomSheet.ButtonEmphasis
