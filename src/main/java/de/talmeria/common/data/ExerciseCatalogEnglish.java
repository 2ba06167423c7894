/*
 * Lazily loads the English exercise catalog from a JSON resource and caches it; clearCatalog drops
 * the cache so the next getCatalog reloads.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogEnglish {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog eC;

	private ExerciseCatalogEnglish() {
	}

	public static void clearCatalog() {
		eC = null;
	}

	private static void generateCatalog() {
		eC = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_en.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if (eC == null) {
			// Overwritten at once by generateCatalog, so the loader's result is returned.
			eC = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return eC;
	}

}
