// Compose foundation under made-up names: m1_2 Orientation.
package u

typealias m1_2 = androidx.compose.foundation.gestures.Orientation

/** v1_2: the scroll scope app.ui.SwitchLambda2's pager constructor takes (not stored). */
typealias v1_2 = androidx.compose.foundation.gestures.ScrollScope
