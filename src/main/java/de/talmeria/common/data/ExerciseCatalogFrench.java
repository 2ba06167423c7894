/*
 * Keeps the French catalog in a static field, loading it from the exercises_fr.json resource on
 * the first getCatalog call; clearCatalog drops it so the next call loads it again.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogFrench {

	private ExerciseCatalogFrench() {
	}

	private static ExerciseCatalogHandler.GlobalExerciseCatalog catalog;
	
	public static void clearCatalog(){
		catalog = null;
	}
	
	private static void generateCatalog() {
		catalog = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_fr.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if (catalog == null ) {
			catalog = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return catalog;
	}
}
