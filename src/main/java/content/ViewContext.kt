/*
 * Pairs a queued view with whether a forced-safe ancestor covers it.
 */
package content

import android.view.View

internal data class ViewContext(
    val view: View,
    val isInsideSafeContainer: Boolean,
)
