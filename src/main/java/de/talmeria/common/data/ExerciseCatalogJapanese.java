/*
 * Caches the Japanese exercise catalog in a static field shared by every caller, reading it once
 * from a bundled JSON resource.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogJapanese {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog cachedCatalog;

	private ExerciseCatalogJapanese(){
		//do nothing
	}

	public static void clearCatalog(){
		cachedCatalog = null;
	}

	private static void generateCatalog() {
		cachedCatalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_ja.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if(cachedCatalog == null) {
			cachedCatalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			// Replaces the empty placeholder set just above with the catalog returned by
			// loadCatalogFromJSON.
			generateCatalog();
		}
		return cachedCatalog;
	}


}
