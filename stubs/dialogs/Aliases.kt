// Material's bottom sheet dialog under made-up names (dialogs.BaseDialog, dialogs.BaseDialogFragment):
// InsetDialogFragment's subclasses cast its dialog to BottomSheetDialog.
package dialogs

typealias BaseDialog = com.google.android.material.bottomsheet.BottomSheetDialog
typealias BaseDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
