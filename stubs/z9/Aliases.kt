// z9.b_2: navigation's saved-state view model (stubs/app/viewmodel/SavedStateViewModel.kt).
package z9

typealias b_2 = app.viewmodel.SavedStateViewModel
