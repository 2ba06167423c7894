/*
 * Builds an exercise's card title as a styled string: the catalog entry's full title, with its
 * first characters set in bold, as many characters as the exercise name has.
 */
package format

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler

/** An exercise's card title: the exercise name in bold, then its equipment (ExerciseCatalogs' title). */
object ExerciseTitleFormatter {
    @JvmStatic
    fun exerciseTitleSpan(exerciseId: Int, context: Context): CharSequence {
        val entry = ExerciseCatalogs.currentCatalog().get(exerciseId)
        val title = ExerciseCatalogs.getExerciseTitle(entry, context.resources.configuration.locales[0])
        val name = ExerciseCatalogs.getCatalogFor(AppTaskHandler.getInstance().getUser(), context.resources.configuration.locales[0])
            .get(exerciseId).getName()
        val span = SpannableString(title)
        // The bold range is clamped to the title's length, so a name longer than the title cannot
        // run past its end.
        span.setSpan(StyleSpan(Typeface.BOLD), 0, minOf(name.length, title.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
