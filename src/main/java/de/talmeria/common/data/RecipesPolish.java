/*
 * Loads recipes_pl.json once, when getRecipes is first called, and caches it; if loading throws,
 * the preset empty list stays cached and is not reloaded.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesPolish {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesPolish() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_pl.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
