/*
 * Reads a JSON array of recipes from the classpath as UTF-8 and converts it into SimpleRecipe
 * objects with a default Gson, which fills fields by name and ignores @Expose.
 */
package de.talmeria.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RecipeCatalogLoader {

    public static ArrayList<SimpleRecipe> loadCatalogFromJSON(String catalogPath) {
        try (InputStream input = RecipeCatalogLoader.class.getClassLoader().getResourceAsStream(catalogPath)) {
            if (input == null) {
                // A missing resource throws here, and that RuntimeException is not among the
                // caught types, so callers get the exception and not an empty list.
                throw new RuntimeException(catalogPath + " not found in resources!");
            }

            InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
            // The anonymous TypeToken keeps the element type that erasure would drop, so Gson
            // builds SimpleRecipe objects.
            Type listType = new TypeToken<List<SimpleRecipe>>() {}.getType();

            return new Gson().fromJson(reader, listType);

        } catch (IOException | JsonSyntaxException | JsonIOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
