// Stand-in: what an exercise trains (primary and secondary movers, target and support muscles)
// as onboarding2.TaskHolder's muscle levels read it, under a made-up name.
package exercise

import de.talmeria.common.data.training.Muscle

interface MuscleTargets {
    fun getPrimaryMuscle(): Muscle?
    fun getSecondaryMuscle(): Muscle?
    fun getTargetMuscles(): Collection<Muscle>
    fun getSupportMuscles(): Collection<Muscle>
}
