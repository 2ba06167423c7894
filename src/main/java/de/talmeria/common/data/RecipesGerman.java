/*
 * Loads recipes_de.json on the first getRecipes call and caches the result; if loading throws, the
 * empty list set first stays cached and is never reloaded.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesGerman {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesGerman() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_de.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
