/*
 * Lazily loads the Italian exercise catalog from a bundled JSON resource on first request and
 * caches it statically until clearCatalog resets it.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogItalian {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog cachedCatalog;

	private ExerciseCatalogItalian(){
		//do nothing
	}

	public static void clearCatalog(){
		cachedCatalog = null;
	}

	private static void generateCatalog() {
		cachedCatalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_it.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		// Loading runs only when the field is null, so an empty catalog returned by the loader
		// stays cached and is not retried.
		if(cachedCatalog == null) {
			cachedCatalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return cachedCatalog;
	}


}
