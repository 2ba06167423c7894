package de.talmeria.common.data;

import app.food.TrainingSessionRef;
import de.talmeria.common.data.food.BtFood;
import de.talmeria.common.data.food.BtFoodType;

import java.util.ArrayList;

public class DatenbankDummy {
	private static ArrayList<Article> articles = null;
	/**
	 * Null until generateBtFoodsAll runs; each run swaps in a fresh list.
	 */
	private static ArrayList<BtFood> btf = null;
	
	private static ExerciseCatalogHandler ech = null;

	/**
	 * Rebuilds the food list from scratch on every call, so entries never pile up across calls.
	 * Ids run from btfood_001 to btfood_040 in insertion order, grouped by type: Protein, Carbs,
	 * Fat, then CarbsFat.
	 */
	public static void generateBtFoodsAll(){
		btf = new ArrayList<>();
		// The first food of each group is added directly; the rest go through
		// TrainingSessionRef.addBtFood with the same list.
		btf.add(new BtFood("Thunfisch", 112, BtFoodType.Protein, "btfood_001"));
			TrainingSessionRef.addBtFood("Pute", 114, BtFoodType.Protein, "btfood_002", btf);
			TrainingSessionRef.addBtFood("Whey", 32, BtFoodType.Protein, "btfood_003", btf);
			TrainingSessionRef.addBtFood("seelachs filet", 176, BtFoodType.Protein, "btfood_004", btf);
			TrainingSessionRef.addBtFood("Magerquark", 175, BtFoodType.Protein, "btfood_005", btf);
			TrainingSessionRef.addBtFood("Rinder Tartar", 93, BtFoodType.Protein, "btfood_006", btf);
		btf.add(new BtFood("Apfel", 218, BtFoodType.Carbs, "btfood_007"));
		TrainingSessionRef.addBtFood("Brokkoli", 316, BtFoodType.Carbs, "btfood_008", btf);
			TrainingSessionRef.addBtFood("Paprika", 300, BtFoodType.Carbs, "btfood_009", btf);
			TrainingSessionRef.addBtFood("Banane", 135, BtFoodType.Carbs, "btfood_010", btf);
			TrainingSessionRef.addBtFood("gemischtes Gemüse (bspw. Möhren/Zwiebeln/tomaten)", 360, BtFoodType.Carbs, "btfood_011", btf);
			TrainingSessionRef.addBtFood("gemischtes Obst (beeren,kiwi ananas etc.)", 218, BtFoodType.Carbs, "btfood_012", btf);
			TrainingSessionRef.addBtFood("Kopfsalat", 923, BtFoodType.Carbs, "btfood_013", btf);
			TrainingSessionRef.addBtFood("Mehl", 35, BtFoodType.Carbs, "btfood_014", btf);
			TrainingSessionRef.addBtFood("dinkelflocken", 34, BtFoodType.Carbs, "btfood_015", btf);
			TrainingSessionRef.addBtFood("Reis", 35, BtFoodType.Carbs, "btfood_016", btf);
			TrainingSessionRef.addBtFood("Haferflocken", 32, BtFoodType.Carbs, "btfood_017", btf);
			TrainingSessionRef.addBtFood("Nudeln", 33, BtFoodType.Carbs, "btfood_018", btf);
			TrainingSessionRef.addBtFood("Brötchen", 43, BtFoodType.Carbs, "btfood_019", btf);
			TrainingSessionRef.addBtFood("Brot", 54, BtFoodType.Carbs, "btfood_020", btf);
			TrainingSessionRef.addBtFood("Reis (gekocht)", 107, BtFoodType.Carbs, "btfood_021", btf);
			TrainingSessionRef.addBtFood("Nudeln (gekocht)", 105, BtFoodType.Carbs, "btfood_022", btf);
			TrainingSessionRef.addBtFood("Osaft", 266, BtFoodType.Carbs, "btfood_023", btf);
			TrainingSessionRef.addBtFood("Cola", 315, BtFoodType.Carbs, "btfood_024", btf);
			TrainingSessionRef.addBtFood("Kartoffeln", 155, BtFoodType.Carbs, "btfood_025", btf);
		btf.add(new BtFood("Nüsse", 19, BtFoodType.Fat, "btfood_026"));
			TrainingSessionRef.addBtFood( "öl", 13, BtFoodType.Fat, "btfood_027", btf);
			TrainingSessionRef.addBtFood( "butter", 20, BtFoodType.Fat, "btfood_028", btf);
			TrainingSessionRef.addBtFood( "Sahne", 47, BtFoodType.Fat, "btfood_029", btf);
			TrainingSessionRef.addBtFood( "Käse (45% i. Tr.)", 32, BtFoodType.Fat, "btfood_030", btf);
			TrainingSessionRef.addBtFood( "avocado", 75, BtFoodType.Fat, "btfood_031", btf);
		btf.add(new BtFood("Eis", 120, BtFoodType.CarbsFat, "btfood_032"));
			TrainingSessionRef.addBtFood( "hamburger", 94, BtFoodType.CarbsFat, "btfood_033", btf);
			TrainingSessionRef.addBtFood( "pralinen", 52, BtFoodType.CarbsFat, "btfood_034", btf);
			TrainingSessionRef.addBtFood( "schokolade", 45, BtFoodType.CarbsFat, "btfood_035", btf);
			TrainingSessionRef.addBtFood( "Kuchen", 62, BtFoodType.CarbsFat, "btfood_036", btf);
			TrainingSessionRef.addBtFood( "kekse", 57, BtFoodType.CarbsFat, "btfood_037", btf);
			TrainingSessionRef.addBtFood( "Chips", 48, BtFoodType.CarbsFat, "btfood_038", btf);
			TrainingSessionRef.addBtFood( "Pommes", 59, BtFoodType.CarbsFat, "btfood_039", btf);
			TrainingSessionRef.addBtFood( "Pizza", 86, BtFoodType.CarbsFat, "btfood_040", btf);
	}
	/**
	 * Built lazily on the first call; later calls return the same list instance, so a change made
	 * by one caller is seen by all others.
	 */
	public static ArrayList<Article> getArtikel() {
		if(articles == null) {
			generateArtikel();
		}
		return articles;
	}

	public static ExerciseCatalogHandler.ExerciseCatalog getCatalog( User user, Language language)
	{
		// One handler is created lazily and reused, but a new catalog is built on every call from
		// the given user and language.
		if ( ech == null)
			ech = new ExerciseCatalogHandler();
		return ech.buildCatalog( user, language);
	}

	public static ExerciseCatalogHandler.ExerciseCatalog getCatalogGerman( User user)
	{
		return getCatalog( user, Language.GERMAN);
	}

	public static ArrayList<SimpleRecipe> getSimpleRecipes( Language language) {
		// Any language not matched below, including null, falls through to the English recipes.
		if ( language == Language.GERMAN)
			return RecipesGerman.getRecipes();
		else if ( language == Language.SPANISH)
			return RecipesSpanish.getRecipes();
		else if ( language == Language.BRAZILIAN_PORTUGUESE)
			return RecipesBrazilianPortuguese.getRecipes();
		else if ( language == Language.JAPANESE)
			return RecipesJapanese.getRecipes();
		else if( language ==Language.ITALIAN) {
			return RecipesItalian.getRecipes();
		}
		else if(language == Language.POLISH) {
			return RecipesPolish.getRecipes();
		}
		else if(language==Language.FRENCH) {
			return RecipesFrench.getRecipes();
		}
		else
			return RecipesEnglish.getRecipes();
	}
}
