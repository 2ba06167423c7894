// Stand-in (made-up name): a checkable exercise card's state and its toggle (MultiTask kind 14).
package exercisecard

class TrainingExerciseFragment(val isChecked: Boolean, val onToggle: (Boolean) -> Unit)
