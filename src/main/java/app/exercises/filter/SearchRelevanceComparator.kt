/*
 * Compares two catalog ids by how well their names match the matcher's keyword; both items must be
 * Numbers indexing the catalog.
 */
package app.exercises.filter

import com.google.android.gms.internal.measurement.h5_2

import de.talmeria.common.data.ExerciseCatalogHandler

import java.util.Comparator

class SearchRelevanceComparator(val matcher: SearchMatcher, val catalog : ExerciseCatalogHandler.ExerciseCatalog) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val scoreA = matcher.similarity(matcher.keyword,catalog[(a as Number).toInt()].name)
        val scoreB = matcher.similarity(matcher.keyword,catalog[(b as Number).toInt()].name)
        // b's score is passed first.
        return h5_2.f(scoreB, scoreA)
    }
}
