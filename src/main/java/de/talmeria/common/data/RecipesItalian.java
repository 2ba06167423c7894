/*
 * Loads recipes_it.json once on the first getRecipes call and caches it; should loading throw, the
 * preset empty list remains cached without any retry.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesItalian {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesItalian() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_it.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
