/*
 * Single-method callback that hands one SimpleRecipe to its implementer.
 */
package nutrition.recipes;

import de.talmeria.common.data.SimpleRecipe;

public interface OnRecipeSelectedListener {
    void onRecipeSelected(SimpleRecipe recipe);
}
