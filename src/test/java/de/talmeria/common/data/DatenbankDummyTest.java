package de.talmeria.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

import org.junit.Test;

public class DatenbankDummyTest {

    /**
     * The English catalog loads once and is shared; the user's custom exercise comes in under its
     * own id, built from its base exercise; an unknown id gives the "<Unknown>" entry; a language
     * without its own branch (null) uses English; German loads its own file; clearCatalog makes
     * the next call load anew.
     */
    @Test
    public void catalogByLanguageWithCustomExercises() {
        User user = new User();
        CustomExercise own = new CustomExercise();
        own.setNewID(100001);
        own.setIdOfComparableBaseExercise(1);
        own.setName("My bench press");
        user.getTrainData().setCustomExercises(new ArrayList<>(java.util.List.of(own)));

        ExerciseCatalogHandler.ExerciseCatalog catalog = DatenbankDummy.getCatalog(user, Language.ENGLISH);
        assertEquals(31, catalog.size());
        assertEquals("Barbell Bench Press", catalog.get(1).getName());
        assertEquals("My bench press", catalog.get(100001).getName());
        assertEquals(catalog.get(1).getPrimaryMover(), catalog.get(100001).getPrimaryMover());
        assertTrue(catalog.contains(100001));
        assertEquals("<Unknown>", catalog.get(99).getName());

        ExerciseCatalogHandler.GlobalExerciseCatalog english = ExerciseCatalogEnglish.getCatalog();
        assertSame(english, ExerciseCatalogEnglish.getCatalog());
        assertEquals(30, DatenbankDummy.getCatalog(null, null).size());
        // the plan's reference catalog is the German one, whatever the user's language
        assertEquals("Bankdrücken mit der Langhantel", DatenbankDummy.getCatalogGerman(user).get(1).getName());
        assertEquals("My bench press", DatenbankDummy.getCatalogGerman(user).get(100001).getName());
        DatenbankDummy.clearCatalog(Language.ENGLISH);
        assertNotSame(english, ExerciseCatalogEnglish.getCatalog());
    }

    /** Recipes load once per language; a language without recipes of its own gets English. */
    @Test
    public void simpleRecipesCachedWithEnglishFallback() {
        ArrayList<SimpleRecipe> english = DatenbankDummy.getSimpleRecipes(Language.ENGLISH);
        assertFalse(english.isEmpty());
        assertSame(english, DatenbankDummy.getSimpleRecipes(Language.ENGLISH));
        assertSame(english, DatenbankDummy.getSimpleRecipes(null));
    }

    /** The coach articles are built on the first call and the same list is handed out after. */
    @Test
    public void coachArticles() {
        ArrayList<Article> articles = DatenbankDummy.getArtikel();
        assertFalse(articles.isEmpty());
        assertEquals("Wie funktioniert das Coaching?", articles.get(0).getTitle());
        assertSame(articles, DatenbankDummy.getArtikel());
    }
}
