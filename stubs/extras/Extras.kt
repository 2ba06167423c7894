// Stand-in names: lifecycle's view model creation extras (CreationExtras, MutableCreationExtras).
package extras

typealias ExtraValues = androidx.lifecycle.viewmodel.CreationExtras
typealias MutableExtraValues = androidx.lifecycle.viewmodel.MutableCreationExtras
