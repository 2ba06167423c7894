/*
 * Loads recipes_fr.json once, on the first getRecipes call, and caches it; a throw during loading
 * leaves the preset empty list cached for good.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesFrench {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesFrench() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_fr.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
