/*
 * Loads recipes_pt.json once on the first getRecipes call and caches it; if loading throws, the
 * preset empty list stays cached and is never reloaded.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesBrazilianPortuguese {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesBrazilianPortuguese() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_pt.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
