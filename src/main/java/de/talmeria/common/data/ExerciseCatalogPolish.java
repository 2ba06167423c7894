/*
 * Supplies the Polish exercise catalog, loading it from a bundled JSON resource only when no
 * cached copy exists.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogPolish {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog cachedCatalog;

	private ExerciseCatalogPolish(){
		//do nothing
	}

	/**
	 * Dropping the cache makes the next getCatalog call load the resource again.
	 */
	public static void clearCatalog(){
		cachedCatalog = null;
	}

	private static void generateCatalog() {
		cachedCatalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_pl.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if(cachedCatalog == null) {
			cachedCatalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return cachedCatalog;
	}


}
