/*
 * Loads recipes_en.json on the first getRecipes call and keeps it; when loading throws, the empty
 * list set beforehand remains cached and no retry happens.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesEnglish {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesEnglish() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_en.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }
}
