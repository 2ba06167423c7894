// q.d1_2: Compose animation's FiniteAnimationSpec of IntOffset (the slide spec app.ui.SwitchLambda2
// kind 26 gets).
package q

typealias d1_2 = androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>
