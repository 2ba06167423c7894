/*
 * Loads recipes_ja.json on the first getRecipes call and keeps it cached; a throw while loading
 * leaves the empty list set beforehand in place for good.
 */
package de.talmeria.common.data;

import java.util.ArrayList;

public class RecipesJapanese {
    private static ArrayList<SimpleRecipe> recipes;

    private RecipesJapanese() {}

    private static void generateRecipes() {
        recipes = RecipeCatalogLoader.loadCatalogFromJSON("de/talmeria/common/recipes_ja.json");

    }

    public static ArrayList<SimpleRecipe> getRecipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            generateRecipes();
        }
        return recipes;
    }

    
}
