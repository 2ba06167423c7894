// Compose geometry under made-up names: c_2 Rect (left, top, right, bottom). b_2: stand-in for the
// setup a node's launched body gets (app.ui.SwitchLambda2 kind 13; its real class is not known).
package z1

typealias c_2 = androidx.compose.ui.geometry.Rect

interface b_2
