/*
 * Loads recipes_es.json on the first getRecipes call and caches the list; when loading throws, the
 * empty list set first remains cached with no retry.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesSpanish {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesSpanish() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_es.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
