package app.compose

import de.talmeria.common.data.Ingredient

/** Orders list items by kind: 25 puts a recipe's ingredients in their listed order (position). */
class IngredientComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        25 -> compareValues((a as Ingredient).position, (b as Ingredient).position)
        else -> 0
    }
}
