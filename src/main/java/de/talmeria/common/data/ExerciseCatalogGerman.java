/*
 * Loads the German exercise catalog from a bundled JSON resource the first time it is requested
 * and keeps it in a static field until it is cleared.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogGerman {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog cachedCatalog;

	private ExerciseCatalogGerman(){
		//do nothing
	}

	/**
	 * Makes the next getCatalog call read the resource again.
	 */
	public static void clearCatalog(){
		cachedCatalog = null;
	}

	private static void generateCatalog() {
		cachedCatalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_de.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if(cachedCatalog == null) {
			cachedCatalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return cachedCatalog;
	}


}
