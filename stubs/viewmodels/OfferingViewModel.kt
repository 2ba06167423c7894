// Type-only stand-in: the view model of AuthComposable's third kind (an offering screen whose
// content shows while the offering loads). Nothing in the tree builds that kind or implements this.
package viewmodels

import androidx.compose.runtime.State

interface OfferingViewModel {
    /** True while the offering loads. */
    val loading: State<Any?>
}
