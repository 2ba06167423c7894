// Compose runtime saveable under made-up names: k SaverScope.
package q1

typealias k = androidx.compose.runtime.saveable.SaverScope
