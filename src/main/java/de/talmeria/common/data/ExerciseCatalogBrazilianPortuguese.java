/*
 * Lazily loads the Portuguese exercise catalog from a JSON resource and caches it in a static
 * field.
 */
package de.talmeria.common.data;

public final class ExerciseCatalogBrazilianPortuguese {

	private static ExerciseCatalogHandler.GlobalExerciseCatalog eC;

	private ExerciseCatalogBrazilianPortuguese() {
	}

	public static void clearCatalog() {
		eC = null;
	}

	private static void generateCatalog() {
		eC = ExerciseCatalogHandler.loadCatalogFromJSON("de/talmeria/common/exercises_pt.json");
	}

	public static ExerciseCatalogHandler.GlobalExerciseCatalog getCatalog() {
		if (eC == null) {
			// Overwritten at once by generateCatalog, so the loader's result is what gets
			// returned.
			eC = new ExerciseCatalogHandler.GlobalExerciseCatalog();
			generateCatalog();
		}
		return eC;
	}

}
