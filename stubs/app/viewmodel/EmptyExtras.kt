// app.viewmodel.EmptyExtras.empty: lifecycle's empty creation extras.
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField
    val empty: CreationExtras = CreationExtras.Empty
}
