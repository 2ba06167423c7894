// u2: Compose UI platform classes under made-up names (a() of u1_2 is isWindowFocused).
package u2

typealias u1_2 = androidx.compose.ui.platform.WindowInfo
