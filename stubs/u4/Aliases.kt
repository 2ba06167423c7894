// u4: androidx.core accessibility under made-up names (names.md R1).
package u4

typealias o_2 = androidx.core.view.accessibility.AccessibilityViewCommand
