package ui

/**
 * Marker for a ConfirmDialogFragment whose Yes button is highlighted.
 */
interface HighlightedYesDialog
