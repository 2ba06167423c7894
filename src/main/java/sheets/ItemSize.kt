package sheets

/**
 * Marker for a ConfirmationBottomSheet that shows its icon above the title.
 */
interface ItemSize
