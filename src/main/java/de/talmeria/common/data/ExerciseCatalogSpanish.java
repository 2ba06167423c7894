/*
 * Builds the Spanish exercise catalog from a bundled JSON file on first use and returns that same
 * cached instance on later calls.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogSpanish {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog cachedCatalog;

	private ExerciseCatalogSpanish(){
		//do nothing
	}

	public static void clearCatalog(){
		cachedCatalog = null;
	}

	private static void generateCatalog() {
		// A missing resource makes the loader throw, while read or parse errors give back an empty
		// catalog.
		cachedCatalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_es.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if(cachedCatalog == null) {
			cachedCatalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return cachedCatalog;
	}


}
