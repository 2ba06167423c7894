package muscles

import de.talmeria.common.data.training.Muscle
import java.util.Locale

/** A muscle's name for analytics: the German name for German, the muscle's id otherwise. */
object MuscleNames {
    @JvmStatic
    fun nameOf(muscle: Muscle, locale: Locale): String =
        if (locale.language == Locale.GERMAN.language) muscle.germanName else muscle.id
}
