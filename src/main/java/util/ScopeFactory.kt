package util

import de.talmeria.common.data.training.Muscle
import java.util.Locale

/**
 * A muscle's name in a language: the German catalog's name for German, the muscle's own (English)
 * name otherwise. The analytics events report it in German so that they read the same on every
 * device.
 */
object ScopeFactory {
    @JvmStatic
    fun localizedName(muscle: Muscle?, locale: Locale): String? {
        if (muscle == null) return null
        return if (locale.language == Locale.GERMAN.language) muscle.germanName else muscle.name
    }
}
