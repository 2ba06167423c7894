/*
 * Scores how closely an exercise name matches a search keyword for the search comparators; keyword
 * stores the search text lowercased.
 */
package app.exercises.filter

import app.search.SimilarityCalculator
import de.talmeria.common.data.ExerciseListFilter
import de.talmeria.common.data.User

class SearchMatcher (val user : User, selectedIds : List<Int>?, filter : ExerciseListFilter, searchKeyword : String, unequippable : Boolean, unlocked : Boolean, lockedonly : Boolean) {
    val keyword = searchKeyword.lowercase()
    /**
     * Trims and lowercases both inputs. A blank keyword gives 0.0, an exact match 1.0, a prefix
     * 0.999, a substring 0.998, and anything else the SimilarityCalculator score. For example,
     * "press" against "Bench Press" gives 0.998.
     */
    fun similarity(keyword: String, name: String): Double {
        val kw = keyword.trim().lowercase()
        val nameNorm = name.trim().lowercase()
        if(kw.length==0) return 0.0
        if (nameNorm == kw) {
            return 1.0
        }
        if (nameNorm.startsWith(kw)) {
            return 0.999
        }
        if (nameNorm.contains(kw)) {
            return 0.998
        }
        val edscore  = SimilarityCalculator.compute(kw, nameNorm)
        return edscore
    }
}
