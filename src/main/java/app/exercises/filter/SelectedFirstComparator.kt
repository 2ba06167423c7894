/*
 * Compares catalog ids so that ids in selectedIds score the negated similarity of their name to
 * the keyword, while every other id scores 1.0. For example, a selected exact match scores -1.0
 * and any unselected id 1.0.
 */
package app.exercises.filter

import com.google.android.gms.internal.measurement.h5_2

import de.talmeria.common.data.ExerciseCatalogHandler

import java.util.Comparator

class SelectedFirstComparator(val selectedIds : List<Int>, val matcher : SearchMatcher, val catalog : ExerciseCatalogHandler.ExerciseCatalog) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val idA = (a as Number).toInt()
        // in scans the list linearly on every comparison.
        val selectedA = idA in selectedIds
        val scoreA = if(selectedA) -matcher.similarity(matcher.keyword,catalog[idA].name) else 1.0
        val idB = (b as Number).toInt()
        val selectedB = idB in selectedIds
        val scoreB = if (selectedB) -matcher.similarity(matcher.keyword,catalog[idB].name) else 1.0
        return h5_2.f(scoreA, scoreB)
    }
}
