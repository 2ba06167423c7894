package app.common

import app.core.AppTaskHandler
import app.ui.exercise.getEquipmentNameResId
import de.talmeria.common.data.DatenbankDummy
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.ExerciseCatalogHandler
import de.talmeria.common.data.Language
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import java.util.Locale

object ExerciseCatalogs {
    /**
     * Every read and clear of DatenbankDummy catalogs in this object goes through this lock, so
     * the two never interleave.
     */
    val LOCK = Object()

    @JvmStatic
    fun clearOtherLanguageCatalogs() {
        synchronized(LOCK) {
            val currentLanguage: Language = Language.getByLanguageCodeOrDefault(
                Locale.getDefault().language
            )

            for (language in Language.entries) {
                // Reference comparison is enough because entries are enum constants.
                if (language !== currentLanguage) {
                    DatenbankDummy.clearCatalog(language)
                }
            }
        }
    }

    @JvmStatic
    fun getCurrentCatalog(): ExerciseCatalogHandler.ExerciseCatalog {
        val user: User = AppTaskHandler.getInstance().getUser()
        val locale: Locale = Locale.getDefault()
        return getCatalogFor(user, locale)
    }

    @JvmStatic
    fun getCatalogFor(user: User, locale: Locale): ExerciseCatalogHandler.ExerciseCatalog {
        synchronized(LOCK) {
            val language: Language = Language.getByLanguageCodeOrDefault(locale.language)
            return DatenbankDummy.getCatalog(user, language)
        }
    }

    /** getCatalogFor under the name the training days' heatmap (BackgroundTask) calls. */
    @JvmStatic
    fun catalogFor(user: User, locale: Locale): ExerciseCatalogHandler.ExerciseCatalog = getCatalogFor(user, locale)

    @JvmStatic
    fun getExerciseTitle(ece: ExerciseCatalogEntry, locale: Locale): String {
        val user: User = AppTaskHandler.getInstance().getUser()
        val catalog = getCatalogFor(user, locale)
        val exercise = catalog.get(ece.getNewID())
        val exerciseName = exercise.getName()
        val equipment = ece.getEquipment()
        val context = AppController.createLocalizedContext(AppController.sContext, locale)
        val equipmentName: String = context.getString(getEquipmentNameResId(equipment))
        return exerciseName + " " + equipmentName
    }

    @JvmStatic
    fun getExerciseTitle(ece: ExerciseCatalogEntry): String {
        val locale: Locale = Locale.getDefault()
        return getExerciseTitle(ece, locale)
    }

    /** The current catalog, which callers index by catalog id. */
    @JvmStatic
    fun entries(): ExerciseCatalogHandler.ExerciseCatalog = getCurrentCatalog()

    /** The current catalog under the property name some callers read. */
    @get:JvmName("currentCatalogValue")
    val currentCatalog: ExerciseCatalogHandler.ExerciseCatalog
        get() = getCurrentCatalog()

    /** The same, called as a function. */
    @JvmStatic
    fun currentCatalog(): ExerciseCatalogHandler.ExerciseCatalog = getCurrentCatalog()

    @JvmStatic
    fun displayName(ece: ExerciseCatalogEntry, locale: Locale): String = getExerciseTitle(ece, locale)

    /** The exercise's title in a language (the swap screens' name). */
    @JvmStatic
    fun exerciseTitle(ece: ExerciseCatalogEntry, locale: Locale): String = getExerciseTitle(ece, locale)

    /** The exercise's title in the device language. */
    @JvmStatic
    fun exerciseTitleDefault(ece: ExerciseCatalogEntry?): String = if (ece == null) "" else getExerciseTitle(ece)

    /** The current catalog under the name CommonUtils' form images call. */
    @JvmStatic
    fun getCatalog(): ExerciseCatalogHandler.ExerciseCatalog = getCurrentCatalog()

    /** The current catalog and an entry's localized title under the names DelegatingCallback calls. */
    @JvmStatic
    fun catalog(): ExerciseCatalogHandler.ExerciseCatalog = getCurrentCatalog()

    @JvmStatic
    fun localizedName(ece: ExerciseCatalogEntry, locale: Locale): String = getExerciseTitle(ece, locale)
}
