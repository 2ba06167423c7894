// Stand-in: helpers of MixedHandler's conversion and notification kinds: a nutrient value (grams)
// as a mass, and the number of sets of an exercise.
package stats

object StatsUtils {
    @JvmStatic fun massOf(grams: Double): measures.Mass = measures.Mass(grams)

    /** The exercise's set count: the size of its set list (trainingSetList). */
    @JvmStatic fun setCount(exercise: Any?): Int =
        (exercise?.javaClass?.methods?.firstOrNull { it.name == "getTrainingSetList" }?.invoke(exercise) as? List<*>)?.size ?: 0
}
