// Material's BottomSheetDialogFragment under a made-up name (app.testdata.BottomSheetBase).
package app.testdata

typealias BottomSheetBase = com.google.android.material.bottomsheet.BottomSheetDialogFragment
