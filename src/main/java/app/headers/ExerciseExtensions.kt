package app.headers

import de.talmeria.common.data.training.day.Exercise

/** Every set of the exercise has reps and weight (BackwardCompat.allSetsFilled). */
fun Exercise.allSetsFilled(): Boolean = BackwardCompat.allSetsFilled(this)
