// e0: Compose foundation pager under made-up names.
package e0

typealias c_2 = androidx.compose.foundation.pager.PagerState
