package app.food

import app.training.ExerciseSwapFragment

/**
 * A step run once a request has been answered; kind picks it. Kind 29: the exercise swap was
 * saved, so the swap screen stops loading and closes.
 */
class OffsetState(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            29 -> {
                val swap = target as ExerciseSwapFragment
                swap.setLoading(false)
                if (swap.isAdded) swap.parentFragmentManager.popBackStack()
            }
        }
    }
}
