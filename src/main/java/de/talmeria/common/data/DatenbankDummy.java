/*
 * Supplies the app's built-in reference data from static state: a list of German coaching
 * articles, a list of food entries grouped by macronutrient type, an exercise catalog obtained
 * through one shared handler, and recipe lists chosen by language. getArtikel fills the article
 * list on its first call through generateArtikel and hands back that same list afterwards, while a
 * direct call to generateArtikel replaces it with a fresh one. generateBtFoodsAll rebuilds the
 * food list each time it runs, adding some entries directly and passing the rest through
 * TrainingSessionRef.addBtFood. clearCatalog and getSimpleRecipes only dispatch on Language to
 * per-language classes, and getCatalog creates its handler once and reuses it.
 */
package de.talmeria.common.data;

import app.food.TrainingSessionRef;
import de.talmeria.common.data.article.ArticleArea;
import de.talmeria.common.data.food.BtFood;
import de.talmeria.common.data.food.BtFoodType;

import java.util.ArrayList;

/**
 * Has only static members, so every caller shares the same three fields; nothing is tied to an
 * instance, and once built the lists stay for as long as the class is loaded.
 */
public class DatenbankDummy {

	/**
	 * Starts as null, and getArtikel uses exactly that null as its signal to build the list. Once
	 * generateArtikel has run, nothing here sets it back to null, so later getArtikel calls return
	 * the existing list. Each run of generateArtikel points the field at a brand-new list, so
	 * references handed out earlier keep the old one.
	 */
	private static ArrayList<Article> articles = null;
	/**
	 * Filled only by generateBtFoodsAll, which replaces it with a new list on every call; until
	 * that method has run it holds null.
	 */
	private static ArrayList<BtFood> btf;
	/**
	 * Created by getCatalog on first use and then reused for every later catalog request, whatever
	 * the user or language.
	 */
	private static ExerciseCatalogHandler ech;

	
	
	/**
	 * Forwards to the static clearCatalog of the class for the given language; each of the eight
	 * languages listed has its own class. The method keeps no state of its own and touches neither
	 * ech nor any other field of this class.
	 */
	public static void clearCatalog(Language language) {
		// Switching on an enum reference throws NullPointerException when language is null, so
		// callers must pass a value. A Language constant with no case below matches nothing, and
		// the method returns without clearing anything.
		switch (language) {
		// Each case calls a static method on one language class; no instance is needed and nothing
		// is returned to the caller.
		case GERMAN:
			ExerciseCatalogGerman.clearCatalog();
			// Each break ends its case. Without it, GERMAN would fall through into the ENGLISH
			// case and clear that catalog as well, and so on down the list.
			break;
		case ENGLISH:
			ExerciseCatalogEnglish.clearCatalog();
			break;
		case SPANISH:
			ExerciseCatalogSpanish.clearCatalog();
			break;
		case BRAZILIAN_PORTUGUESE:
			ExerciseCatalogBrazilianPortuguese.clearCatalog();
			break;
		case JAPANESE:
			ExerciseCatalogJapanese.clearCatalog();
			break;
		case ITALIAN:
			ExerciseCatalogItalian.clearCatalog();
			break;
		case POLISH:
			ExerciseCatalogPolish.clearCatalog();
			break;
		// FRENCH is the last case. A language added to the enum needs its own case here and,
		// separately, a branch in getSimpleRecipes, where a language with no branch gets the
		// English recipes instead of nothing.
		case FRENCH:
			ExerciseCatalogFrench.clearCatalog();
			break;
		}
	}
	
	
	/**
	 * Erstellt eine Pseudo Artikeldatenbank mit Hartkodierten Daten.
	 */
	public static void generateArtikel() {
		// Assigns a new empty list before adding, so calling this again discards the previous
		// contents instead of appending duplicates. The entries below are added in ascending id
		// order, and a list position is simply the insertion order, not the id.
		articles = new ArrayList<Article>();

		// Each Article receives, in order, an id, a title, an HTML-formatted body, an ArticleArea,
		// a boolean, a picture key and an integer. Across this method the number in the picture
		// key is always the id minus one (id 2 gets article_pic_001, id 53 gets article_pic_052),
		// and the boolean is true only for ids 2 to 7. The body cites GOTO--6 and GOTO--5 next to
		// body weight and macro tracking, and ids 6 and 5 below are exactly those two topics, so
		// marker numbers match ids in this list and changing an id means checking the markers that
		// name it.
		articles.add(new Article(
				2,
				"Wie funktioniert das Coaching?",
				"Es gibt zwei Dinge, die entscheidend sind, damit ich als dein Coach optimal f\u00fcr dich arbeiten kann:<br/><br/>" +
				"1. Deine Angaben m\u00fcssen vollst\u00e4ndig sein<br/>" +
				"2. Deine Angaben m\u00fcssen wahrheitsgem\u00e4\u00df sein<br/><br/>" +
				"Mit 'deinen Angaben' sind 3 Dinge gemeint:<br/><br/>" +
				"1. Dein t\u00e4gliches K\u00f6rpergewicht (siehe GOTO--6)<br/>" +
				"2. Deine t\u00e4gliche Makron\u00e4hrstoff-Aufnahme (siehe GOTO--5)<br/>" +
				"3. Deine Trainingsgewichte, Wiederholungen und RPE <br/><br/>" +
				"Diese drei Informationen helfen mir dabei dich und deinen K\u00f6rper besser kennenzulernen. " +
				"Anhand von ihnen kann ich sehen, welche Trainingsreize bei dir funktionieren und welche nicht. " +
				"Ich kann sehen, an welchen Stellen du sehr schnelle Fortschritte machst und an welchen es mit anderen Methoden schneller gehen wird. " +
				"Je vollst\u00e4ndiger und ehrlicher diese Informationen also sind, desto besser sind nat\u00fcrlich auch die Entscheidungen, die ich f\u00fcr den Verlauf deines Trainings und deiner Ern\u00e4hrung treffe.<br/><br/>" +
				"Es ist klar, dass dein K\u00f6rpergewicht schwankt, du deine Makron\u00e4hrstoffe nicht immer perfekt treffen kannst und deshalb sch\u00e4tzen musst, und auch, dass du mal gute und schlechte Tage im Training hast. " +
				"Das werde ich bei allen Coaching-Entscheidungen nat\u00fcrlich bedenken. Wenn du dich mal einen Tag nicht gewogen oder die Makros nicht eingetragen hast, ist das kein Problem.<br/><br/>" +
				"Was allerdings nicht passieren darf, ist dass du Trainingsgewichte eintr\u00e4gst, die du nicht geschafft hast oder die du nur geschafft hast, weil du die \u00dcbung abgef\u00e4lscht hast. " +
				"Au\u00dferdem ist es sehr problematisch, wenn du <b>wissentlich</b> Falsch-Angaben bei der Ern\u00e4hrung machst, indem du viel mehr/viel weniger eintr\u00e4gst als du gegessen hast. " +
				"<b>Der Grund ist, dass ich dir alles, was du eintr\u00e4gst, zu 100% glauben werde.</b> " +
				"Wenn du angibst, dass du statt 60kg jetzt 100kg f\u00fcr 10 Wiederholungen mit einer RPE von 8 gehoben hast, gehe ich davon aus, dass du extrem stark (geworden) bist und treffe auf dieser Basis meine Entscheidungen. " +
				"Wenn du angibst, dass du 5000 Kalorien pro Tag isst und ich sehe du nimmst nicht zu, dann werde ich denken, dass dein Stoffwechsel extrem schnell ist. " +
				"Wenn du hingegen angibst, dass du dein Zielgewicht nicht erreicht hast, obwohl du sonst alles nach Plan gemacht hast, wei\u00df ich, dass es an der Zeit ist deinen Plan anzupassen/zu verbessern und dir gleichzeitig zus\u00e4tzliche Informationen zu geben, die dir beim Erreichen deiner Ziele weiterhelfen!<br/><br/>",
				ArticleArea.Misc, true, "article_pic_001", 0));

		
		

		// Training entry with id 3. Its example numbers (80 kg for 10 reps at RPE 8 read as 117.5
		// kg E1RM, and 11 reps read as 122.5 kg, a gain of 5 kg) are fixed prose; no code here
		// derives them, so changing one figure means recalculating the others by hand. Umlauts and
		// ß in all these literals are written as backslash-u escapes, which Java turns into the
		// characters themselves, so these strings do not depend on the source file encoding,
		// unlike the literal umlauts in generateBtFoodsAll.
		articles.add(new Article(
				3,
				"Fortschritt (Progression)",
				"Um dauerhaften Fortschritt beim Muskelaufbau zu erzielen, musst du kontinuierliche Fortschritte im Training machen. Fortschritt im Training wird durch deine Leistung gemessen. Mit Leistung meinen wir, wie viel Gewicht du \u00fcber wie viele Wiederholungen und S\u00e4tze in den einzelnen \u00dcbungen deines Trainings bewegst. Die Leistung bei einer beliebigen \u00dcbung kann anhand des gesch\u00e4tzten 1-Rep-Max (E1RM = wie viel Gewicht du in einer Wiederholung maximal bewegen k\u00f6nntest) mithilfe eines 1-Rep-Max-Rechners berechnet werden. Wenn deine Leistung mit der Zeit steigt, dann erzielst du Fortschritt und dieser wird zwangsl\u00e4ufig in Muskelwachstum resultieren.<br/><br/>" +
				"Beispiel:<br/>" +
				"In der 1. Woche schaffst du beim Bankdr\u00fccken 80 kg auf 10 Wiederholungen auf RPE 8. Dies entspricht umgerechnet einer Leistung von 117.5 kg E1RM. Wenn du einen Monat sp\u00e4ter beim Bankdr\u00fccken 80 kg auf 11 Wiederholungen auf RPE 8 schaffst, entspricht dies umgerechnet einer Leistung von 122.5 kg E1RM. Dein E1RM h\u00e4tte sich um 5 kg gesteigert und in diesem Fall h\u00e4ttest du beim Bankdr\u00fccken Fortschritt gemacht.<br/><br/>" +
				"Anf\u00e4nger k\u00f6nnen enorme Fortschritte in relativ kurzer Zeit erzielen. Je fortgeschrittener ein Athlet wird, desto langsamer kann weiterer Fortschritt erreicht werden und desto komplexer und umfangreicher wird sein Training [1]. Um f\u00fcr dich dauerhaften Fortschritt sicherzustellen, errechne ich nach jedem Training deine Leistung und gebe dir f\u00fcr die n\u00e4chste Woche angemessene Steigerungen in Form von Wiederholungen und Gewichten f\u00fcr all deine \u00dcbungen vor.<br/><br/>" +
				"Du solltest jedoch im Hinterkopf behalten, dass Leistungssteigerung nicht krampfhaft erzwungen werden kann. Achte darauf, dass du die \u00dcbungen in jedem Training mit der gleichen Ausf\u00fchrung absolvierst und nicht beginnst abzuf\u00e4lschen, nur um dir scheinbaren Fortschritt zu erschleichen. Zudem ist es \u00e4u\u00dferst wichtig, dass du im Training die vorgegebene RPE einh\u00e4ltst, denn so wird verhindert, dass du die Intensit\u00e4t \u00fcberschie\u00dft und ggf. ins \u00dcbertraining ger\u00e4tst. Das bedeutet, dass sich deine Wiederholungen und Gewichte nach der RPE-Vorgabe richten und nicht andersherum. Du h\u00e4ltst dich im Training einfach haupts\u00e4chlich an die RPE-Vorgaben und l\u00e4sst den Fortschritt auf dich zukommen. Wenn der Fortschritt n\u00e4mlich ausbleiben sollte, hat dies h\u00f6chstwahrscheinlich Gr\u00fcnde in den Rahmenbedingungen (Volumen, Frequenz, Intensit\u00e4t) deines Trainingsplans und in diesem Fall m\u00fcssen diese zuerst behoben werden, bevor du wieder echten Fortschritt machen kannst. Wenn du die Vorgaben im Training also nicht schaffen solltest, ist das kein Problem, solang du dein Training wahrheitsgetreu in der App trackst, denn dann kann ich auf diese Situation angemessen reagieren und wirkungsvolle Ma\u00dfnahmen in dein zuk\u00fcnftiges Training einbauen, damit du schnellstm\u00f6glich wieder Fortschritt machst.<br/><br/>" +
				"Quellen:<br/>" +
				"[1] Baker, D.G., 10-year changes in upper body strength and power in elite professional rugby league players--the effect of training age, stage, and content. J Strength Cond Res, 2013. 27(2): p. 285\u201392.",
				ArticleArea.Training, true, "article_pic_002", 5));

		

		// Training entry with id 4, the last Training entry with the boolean set to true. The
		// volume arithmetic in the body is literal text: 4 sets of 8 reps at 50 kg is 4*8*50 =
		// 1600 kg, and 8*5*40 gives the same 1600 kg. The body is many literals joined with +,
		// which inserts no separator, so each piece must carry its own trailing space or markup.
		// The source block adds <big> and <small> tags to the <br/> and <b> used elsewhere, and
		// whatever displays the body receives those tags too.
		articles.add(new Article(
				4,
				"Effektives Volumen",
				"Es gibt eine Trainings-Variable, die <b>extrem wichtig</b> ist und von der dein Muskelaufbau ma\u00dfgeblich abh\u00e4ngt. Man nennt sie \u2018effektives Volumen\u2019 (1).Trainingsvolumen (kurz: Volumen) ist definiert als Satzzahl mal Wiederholungen mal Trainingsgewicht, d.h. falls du 4 S\u00e4tze Bankdr\u00fccken mit 8 Wiederholungen und 50kg machst, sind das 4*8*50kg Volumen, also 1600kg. Diese Variable allein hat, wie sich in mehreren Studien und dem Systematic Review (2) von Wernbom [2] gezeigt hat, bereits gro\u00dfen Einfluss auf deinen Erfolg [2,3,4,5]. Es ist zweitrangig, ob du die 1600kg Volumen beim Bankdr\u00fccken durch 4*8*50 oder durch 3*12*45 oder sogar durch 8*5*40 erreichst. Insbesondere ist 3*10 <b>nicht</b> unbedingt besser als 10*3. [6] <br/><br/>" +
			"Trotzdem ist Volumen nicht die einzige wichtige Variable. So ist Training mit sehr vielen Wiederholungen (und dementsprechend weniger Gewicht) bei gleichem Volumen weniger effektiv [6,7,8,9]. Dies l\u00e4sst sich veranschaulichen, wenn man sich klarmacht, dass bei einem Satz \u00fcber 25 Wiederholungen, das Gewicht so leicht sein muss, dass die ersten Wiederholungen im Vergleich zu den letzten Wiederholungen sehr einfach sind. Bei diesen ersten Wiederholungen muss der Muskel nur leicht arbeiten und wird erst bei den Wiederholungen am Ende des Satzes voll beansprucht. Dies ist anders, wenn man ein Gewicht w\u00e4hlt, mit dem man nur 5-8 Wiederholungen schafft, denn hier ist bereits die erste Wiederholung vergleichsweise schwer. Der Ausdruck 'effektives Volumen' betrachtet genau dieses Problem. Hiermit ist das Volumen gemeint, das mit einem Gewicht absolviert wurde, welches schwer genug ist. Als Faustregel hei\u00dft schwer genug, dass man mit diesem Gewicht maximal 10-15 Wiederholungen am St\u00fcck absolvieren kann, bevor das Muskelversagen erreicht wird. (3)<br/><br/>" +
			"Ein Gewicht, mit dem man bspw. 15 Wiederholungen (reps bzw. repetitions) absolvieren kann, nennt man 15RM (repetition maximum). Wenn ich sage, dass 'effektives Volumen' die wichtigste Variable ist, hei\u00dft das aber NICHT, dass hier mehr immer besser ist. Es ist m\u00f6glich, zu viel zu trainieren (vor allem, weil du keine Steroide nimmst!) und das kann deine Fortschritte durch zu hohe Erm\u00fcdung verlangsamen oder sogar zum Stagnieren bringen [2,10,11,12]. Einer der wichtigsten Aspekte der Trainingsplanung ist also ein optimales 'effektives Volumen' zu erreichen, das einen maximalen Wachstumsreiz setzt und dich gleichzeitig nicht zu sehr erm\u00fcdet. <br/><br/>" +
			"Anhand der bereits zitierten Studien, gibt es dazu eine gute Faustregel: Trainiere jeden Muskel (bspw. R\u00fccken durch Klimmz\u00fcge oder Beine durch Kniebeugen) mit ca. 80-210 Wiederholungen (4) pro Woche [2]. Dabei werden deine Aufw\u00e4rms\u00e4tze nicht mitgez\u00e4hlt, aber es ist zu beachten, dass manche \u00dcbungen mehr als eine Muskelgruppe trainieren. Solltest du vor dem Benutzen von PelnoMex weit von diesen Richtlinien entfernt gewesen sein, ohne Fortschritte zu machen, hast du wahrscheinlich in deinem Training das falsche Volumen gew\u00e4hlt. An der gro\u00dfen Spannbreite von 80-210 Wiederholungen merkst du auch, dass dieses Thema sehr individuell ist. Gerade deshalb ist es wichtig, dass du deine Leistungen beim Training in die App eintr\u00e4gst, da ich auf Basis der Eingaben dein 'effektives Volumen' immer n\u00e4her an das Optimum bringe. (Ich lerne dich von Tag zu Tag besser kennen und kann deinen Trainingsplan optimal auf deine individuellen Bed\u00fcrfnisse anpassen).<br/><br/>" +
			"Das notwendige Volumen wird sich \u00fcber deine Trainings-Karriere hinweg steigern [1]. Als fortgeschrittener Athlet kann es sein, dass das effektive Volumen auch au\u00dferhalb der hier gegebenen Faustformel liegt. Du wirst sehen, dass die Wahl der anderen Trainingsplan-Variablen (siehe dazu die anderen Artikel mit dem Training-Symbol in der Bibliothek) im Wesentlichen darauf abzielt, das 'effektive Volumen' zu optimieren. <br/><br/><br/>" +
			"Fu\u00dfnoten:<br/>" +
			"(1) Die Bezeichnung geht (nach meinem Kenntnisstand) auf Dr. Layne Norton (Ern\u00e4hrungswissenschaftler, professioneller Natural Bodybuilder, Fitness-Coach und Kniebeugen-Weltrekord-Halter) zur\u00fcck.<br/>" +
			"(2) In einem 'Systematic Review' werden mehrere Studien zusammen von Experten analysiert. Vereinfacht gesagt, bilden sie den aktuellen Stand der Wissenschaft zu einem bestimmten Thema ab.<br/>" +
			"(3) Trotzdem sind die Wiederholungen die in S\u00e4tzen mit mehr als 15 Wiederholungen gemacht wurden nicht nutzlos, sondern nur weniger effektiv. Solange die Gewichte nicht extrem gering sind, ist es auch m\u00f6glich mit ihnen Fortschritte zu machen, allerdings musst du dann mehr Volumen absolvieren [2]<br/>" +
			"(4) Von Volumen kann man auch unabh\u00e4ngig von dem Gewicht sprechen und es dann mittels Satzzahl mal Wiederholungszahl berechnen. Dies ist bspw. sinnvoll, falls man verschiedene \u00dcbungen vergleichen m\u00f6chte. 15kg Kurzhantel Fliegende sind viel schwieriger und deshalb nicht vergleichbar mit 15kg Bankdr\u00fccken. <br/>" +
			"<br/><big> Quellen </big> <small> <br/>" +
			"[1] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.<br/>" +
			"[2] Mathias Wernbom, Jesper Augustsson, and Roland Thomee. The influence of frequency, intensity, volume and mode of strength training on whole muscle cross-sectional area in humans. Sports medicine, 37(3):225\u2013264, 2007.<br/>" +
			"[3] Daniel W Robbins, Paul WM Marshall, and Megan McEwen. The effect of training volume on lower-body strength. The Journal of Strength & Conditioning Research, 26(1):34\u201339, 2012.<br/>" +
			"[4] Regis Radaelli, Steven J Fleck, Thalita Leite, Richard D Leite, Ronei S Pinto, Liliam Fernandes, and Roberto Simao. Dose-response of 1, 3, and 5 sets of resistance exercise on strength, local muscular endurance, and hypertrophy. The Journal of Strength & Conditioning Research, 29(5):1349\u20131358, 2015.<br/>" +
			"[5] Darren G Candow and Darren G Burke. Effect of short-term equal-volume resistance training with different workout frequency on muscle mass and strength in untrained men and women. The Journal of Strength & Conditioning Research, 21(1):204\u2013207, 2007.<br/>" +
			"[6] Brad J Schoenfeld, Mark D Peterson, Dan Ogborn, Bret Contreras, and Gul T Sonmez. Effects of low-vs. high-load resistance training on muscle strength and hypertrophy in well-trained men. The Journal of Strength & Conditioning Research, 29(10):2954\u20132963, 2015.<br/>" +
			"[7] Andrew C Fry. The role of resistance exercise intensity on muscle fibre adaptations. Sports medicine, 34(10):663\u2013679, 2004.<br/>" +
			"[8] Gerson E Campos, Thomas J Luecke, Heather K Wendeln, Kumika Toma, Fredrick C Hagerman, Thomas F Murray, Kerry E Ragg, Nicholas A Ratamess, William J Kraemer, and Robert S Staron. Muscular adaptations in response to three different resistance-training regimens: specificity of repetition maximum training zones. European journal of applied physiology, 88(1-2):50\u201360, 2002.<br/>" +
			"[9] Lars Holm, S\u00f8ren Reitelseder, Troels Gravers Pedersen, Simon Doessing, Susanne Germann Petersen, Allan Flyvbjerg, Jesper Loevind Andersen, Per Aagaard, and Michael Kjaer. Changes in muscle size and mhc composition in response to resistance exercise with heavy and light loading intensity. Journal of applied physiology, 105(5):1454\u20131461, 2008.<br/>" +
			"[10] Juan J Gonzalez-Badillo, Esteban M Gorostiaga, Raul Arellano, and Mikel Izquierdo. Moderate resistance training volume produces more favorable strength gains than high or low volumes during a short-term training cycle. The Journal of Strength & Conditioning Research, 19(3):689\u2013697, 2005.<br/>" +
			"[11] Loren ZF Chiu and Jacque L Barnes. The fitness-fatigue model revisited: Implications for planning short-and long-term training. Strength & Conditioning Journal, 25(6):42\u201351, 2003<br/>" +
			"[12]Fry, Andrew C., and William J. Kraemer. 'Resistance exercise overtraining and overreaching.' Sports medicine 23.2 (1997): 106-129.",
			ArticleArea.Training, true, "article_pic_003", 12));

		

		// Nutrition entry with id 5, the one whose number appears in the GOTO--5 markers of ids 2
		// and 7. Its own body refers back with GOTO--2, to the first entry. It states the
		// weekly-average rule as plain text (a day or two above target balanced by days below), as
		// ids 8 and 13 also do; because each body is a separate string, editing that rule in one
		// entry leaves the others unchanged.
		articles.add(new Article(
				5,
				"Warum und wie Ern\u00e4hrung tracken",
				"Mit 'Tracken' meinen wir das Messen und Dokumentieren deiner Ern\u00e4hrung.<br/><br/>" +
			"<b>Warum tracken:</b><br/>" +
			"Tracken hat sich in der Praxis bei professionellen Fitness-Coaches und -Athleten etabliert [3]. Auch die wissenschaftliche Grundlage daf\u00fcr ist extrem solide [2,4]. Der Grund ist, dass man durch das Notieren der Makron\u00e4hrstoffe direkte Kontrolle \u00fcber genau die Aspekte der Ern\u00e4hrung hat, die f\u00fcr deinen Erfolg entscheidend sind. In den Basiswissen-Artikeln wurde die Bedeutung von Protein, Kohlenhydraten, Fetten und Kalorien erkl\u00e4rt.<br/> " +
			"Dadurch, dass du festh\u00e4ltst, wie viel du gegessen hast, kann ich auf Basis dieser Angaben deine Makro-Vorgaben laufend verbessern und an deine Entwicklung anpassen. " +
			"Dein Stoffwechsel ist individuell und kann sich im Laufe der Wochen sowohl leicht, als auch sehr stark \u00e4ndern [1,2]. Diese \u00c4nderungen kann ich durch laufende Anpassungen abfangen, sofern du deine Makron\u00e4hrstoffe wahrheitsgem\u00e4\u00df und vollst\u00e4ndig trackst. Durch diese Methode bleibst du stets auf dem direkten Weg zu deinem Ziel. " +
			"Solltest du einmal deine Makron\u00e4hrstoffziele nicht treffen, ist das kein Problem. Ich werde dir spezifische Tipps geben, mit denen es dir leichter fallen wird, die Vorgaben einzuhalten. " +
			"Tracken als Ern\u00e4hrungsweise wird manchmal auch als 'flexibles Di\u00e4ten' bezeichnet, da es nicht die Lebensmittelwahl einschr\u00e4nkt. Es unterscheidet sich in diesem Aspekt von anderen Ern\u00e4hrungsweisen wie 'Keto', 'Clean Eating' oder 'Low-Carb', bei denen bestimmte Lebensmittel (wie S\u00fc\u00dfigkeiten oder Kohlenhydrate im Allgemeinen) verboten sind und andere (wie Putenfleisch) erzwungen werden.<br/><br/>" +
			"Wie funktioniert Standardtracking in Apps wie MyFitnessPal, Lifesum, FDDB oder Yazio?<br/><br/>" +
			"Wenn du beim Standardtracking einen Nudelsalat isst, hast du 3 M\u00f6glichkeiten:<br/>" +
			"1. Wenn du den Nudelsalat selbst gemacht hast, kannst du die einzelnen Zutaten suchen in der Lebensmittelsuche (ggf. per Barcode) einer App (z.B. 'Nudeln' und 'Paprika') und dann angeben, wie viel Gramm du von diesen Lebensmitteln gegessen hast.<br/>" +
			"2. Du kannst das Lebensmittel 'Nudelsalat' suchen (in der Lebensmitteldatenbank befinden sich nicht nur einzelne Lebensmittel, sondern auch Gerichte bzw. kombinierte Lebensmittel wie Pizza, Nudelsalat oder Cheeseburger) und dann angeben, wie viel Gramm du (ca.) gegessen hast.<br/>" +
			"3. Du kannst explizit die Makron\u00e4hrstoffe deiner gegessenen Mahlzeit angeben, falls du sie auf der Packung ablesen kannst.<br/><br/>" +
			"Bei allen drei Methoden h\u00e4lt die App die gegessenen Makron\u00e4hrstoffe f\u00fcr dich fest. Dabei sind die M\u00f6glichkeiten 1 und 2 genauer als die dritte, da man Nudelsalat auf unterschiedliche Art und Weise zubereiten kann. <br/><br/>" +
			"Du solltest stets so genau wie m\u00f6glich tracken. Der Vorteil ist, dass tracken langfristig gesehen auch funktioniert, wenn es mal nicht ganz genau ist. " +
			"Ein bekanntes Argument gegen tracken ist, dass die N\u00e4hrwerteangaben auf nat\u00fcrlichen Nahrungsmitteln manchmal um bis zu 20% daneben liegen. Au\u00dferdem kann es Anf\u00e4ngern passieren bestimmte Kalorien einfach zu \u00fcbersehen. " +
			"Zum Beispiel, wenn jemand jeden Tag einen halben Liter Orangensaft trinkt ohne zu merken, dass er damit ca. 200kcal zu sich nimmt. " +
			"Allerdings funktioniert das Coaching in diesem Fall trotzdem. Der Grund ist, dass ich die beschriebenen Schwankungen ausgleiche, indem ich stets deine gesamte Ern\u00e4hrung betrachtet. " +
			"Durch diese Menge an Daten (da du ja alles trackst) gleichen sich diese Ungenauigkeiten im Durchschnitt aus. " +
			"Trotzdem solltest du f\u00fcr m\u00f6glichst schnelle Erfolge, deine Ern\u00e4hrung so genau wie m\u00f6glich tracken. " +
			"Du solltest dir nur keine Sorgen machen, wenn du mal nicht 100% genau bist.<br/><br/>" +
			"WICHTIG: In diesem Zusammenhang ist es besonders wichtig, dass du bedenkst, " +
			"dass der Wochendurchschnitt deiner Kalorien und Makros z\u00e4hlt. " +
			"Du bist nicht gezwungen jeden Tag genau gleich viel zu essen und deine Kalorien und Makros genau zu treffen. " +
			"Du kannst ohne Probleme ein zwei Tage mehr essen und diese Tage dann an den anderen Tagen in der Woche ausgleichen, " +
			"so dass du dann nicht t\u00e4glich deine Kalorien und Markos triffst sondern im Wochendurchschnitt. " +
			"Dies wird dir viel Flexibilit\u00e4t im Alltag geben und Stress nehmen. <br/><br/>" +
			"Beachte zum Thema 'Tracken'auch: GOTO--2. Dort wird erkl\u00e4rt, warum deine Angaben immer deine beste Sch\u00e4tzung sein sollten. " +
			"D.h., dass du nicht wissentlich Falsch-Angaben machen solltest. <br/><br/>" +
			"Quellen<br/>" +
			"[1] Levine, James A., Norman L. Eberhardt, and Michael D. Jensen. 'Role of nonexercise activity thermogenesis in resistance to fat gain in humans.' Science 283.5399 (1999): 212-214. : sagt dass sich verbrauch \u00e4ndert. deshalb app benutzen wichtig.<br/>" +
			"[2] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutritionpyramid. 2015.<br/>" +
			"[3] Helms, Eric R., Alan A. Aragon, and Peter J. Fitschen. 'Evidence-based recommendations for natural bodybuilding contest preparation: nutrition and supplementation.' Journal of the International Society of Sports Nutrition 11.1 (2014): 20.<br/>" +
			"[4] Hall, Kevin D. 'What is the required energy deficit per unit weight loss?.' International Journal of Obesity 32.3 (2008): 573-576.",
			ArticleArea.Nutrition, true, "article_pic_004", 4));

		

		// Misc entry with id 6, the one whose number appears in the GOTO--6 markers of ids 2 and
		// 7. Its body is split into many short literals, some ending in a space and some starting
		// with one; since + adds nothing between them, exactly one side of each join needs the
		// space or two words run together in the displayed text. It still passes true for the
		// boolean and picture key article_pic_005, one below its id.
		articles.add(new Article(
				6,
				"Warum und wie K\u00f6rpergewicht wiegen",
				"Damit ich dich optimal coachen kann, solltest du dich jeden Tag direkt nach dem Aufstehen wiegen und das " +
			"K\u00f6rpergewicht in der App unter 'Profil' eintragen. Das hei\u00dft: Direkt nach dem Aufstehen, vor dem Trinken und Essen, " +
			"nackt und nachdem du auf der Toilette warst. Das ist am Anfang eine Umstellung, aber du wirst sehen, dass das sehr schnell" +
			" zur Routine wird und dich weniger als 30 Sekunden pro Tag kostet! <br/><br/>" +
			"Warum solltest du dich t\u00e4glich wiegen?<br/><br/>" +
			"Das Messen des K\u00f6rpergewichts hat zum Teil einen schlechten Ruf, da es oft nicht richtig gemacht wird. Es gibt nat\u00fcrliche Schwankungen von bis zu 2kg (diese Schwankungen h\u00e4ngen ma\u00dfgeblich mit deinem Wasserhaushalt zusammen). " +
			"<br/><br/>" +
			"Wegen dieser Schwankungen betrachte ich nur Durchschnittswerte deines Gewichts \u00fcber mehrere Tage und vergleiche diese " +
			"Durchschnitte miteinander. Dies ist eine sowohl in der Praxis als auch in der Theorie bew\u00e4hrte Methode [1,2,3]. " +
			"Anhand deiner Gewichtswerte erkenne ich sehr genau, wie hoch dein echter Kalorienverbrauch ist. " +
			"Der Grund ist, dass Fitnessarmb\u00e4nder, Kalorienrechner aus dem Internet oder sonstige konventionelle " +
			"Verfahren nur in der Lage sind, einen Bruchteil der Individualit\u00e4t, die sich aus deiner einzigartigen Genetik" +
			" und deinem individuellen Lebensstil ergibt, aufzufangen und zu analysieren. " +
			"Je nachdem wie sich dein Gewicht entwickelt, mache ich regelm\u00e4\u00dfige Anpassungen an deiner Ern\u00e4hrung. " +
			"Dadurch kannst du sicher sein, dass wir immer auf dem direkten Weg zu deinem Ziel sind! " +
			"Gewichtsschwankungen, die sich durch eine ver\u00e4nderte Kohlenhydratzufuhr (und damit leeren/entleeren der Glykogenspeicher) ergeben, " +
			"werden automatisch in meine Entscheidungen einflie\u00dfen.<br/><br/>" +
			"Quellen<br/>" +
			"[1]Helms, Eric R., Alan A. Aragon, and Peter J. Fitschen. 'Evidence-based recommendations for natural bodybuilding contest preparation: nutrition and supplementation.' Journal of the International Society of Sports Nutrition 11.1 (2014): 20<br/>" +
			"[2] Hall, Kevin D. 'What is the required energy deficit per unit weight loss?.' International Journal of Obesity 32.3 (2008): 573-576.<br/>" +
			"[3] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.",
			ArticleArea.Misc, true, "article_pic_005", 3));

		

		// Nutrition entry with id 7, the last one whose boolean is true; every later entry passes
		// false. Its body refers to GOTO-12 with a single dash and GOTO--5 and GOTO--6 with a
		// double dash, and ids 12, 5 and 6 in this list are the goal-choice, tracking and weighing
		// entries, so both marker forms carry an id number. The fat share it states, 15 to 30
		// percent of calories, is text only; nothing in this class enforces it.
		articles.add(new Article(
			7,
			"Die richtige Makron\u00e4hrstoffverteilung",
			"In den Basiswissen-Artikeln wurde die Bedeutung von Protein, Kohlenhydraten, Fetten und Kalorien angesprochen. Hier geht es darum, nach welchen Kriterien die f\u00fcr deine Situation und Ziele richtigen Makron\u00e4hrstoffe gew\u00e4hlt wurden und nach welchem Verfahren ich sie laufend anpassen werde.<br/><br/>" +
			"Kalorien:<br/>" +
			"Die Geschwindigkeit, in der sich dein K\u00f6rpergewicht ver\u00e4ndert, bestimmt ma\u00dfgeblich, wie gut du Fett abbauen und Muskeln aufbauen kannst. " +
			"Deshalb solltest du die Geschwindigkeit f\u00fcr deine Gewichtsver\u00e4nderung innerhalb der f\u00fcr dich empfohlenen Grenzen w\u00e4hlen (siehe GOTO-12). " +
			"Die Kalorien wiederum sind entscheidend daf\u00fcr, diese Geschwindigkeit zu treffen und deshalb werden sie als Erstes festgelegt und danach " +
			"weiter auf die drei Makron\u00e4hrstoffe aufgeteilt. " +
			"Dein Kalorienverbrauch ist sehr individuell und abh\u00e4ngig von messbaren Faktoren wie Alter, Geschlecht, Muskelmasse, Fettmasse und K\u00f6rpergr\u00f6\u00dfe." +
			" Allerdings spielen auch andere Faktoren eine gro\u00dfe Rolle, die weniger leicht messbar sind. " +
			"Darunter f\u00e4llt deine k\u00f6rperliche Bet\u00e4tigung im Alltag, dein Sport, aber auch " +
			"gesundheitliche Faktoren wie Schilddr\u00fcsenfunktion und viele mehr [8]. " +
			"Deshalb w\u00e4hle ich in dieser App den direkten Weg, um die passende Kalorienzufuhr f\u00fcr dich zu finden: Ich beobachte wie genau sich dein K\u00f6rpergewicht bei deiner aktuellen Ern\u00e4hrung ver\u00e4ndert. " +
			"F\u00fcr die ersten Wochen, in denen wir noch keine Daten haben, habe ich einen verbesserten Kalorienrechner verwendet, " +
			"der uns nah an deine optimale Zufuhr bringt. Danach werde ich diese Zufuhr, dank deiner Eingaben, regelm\u00e4\u00dfig auf die " +
			"aktuelle Situation anpassen.<br/><br/>" +
			"Protein:<br/>" +
			"Da die richtige Proteinaufnahme sich in der Wissenschaft schon fr\u00fch als einer der wichtigsten Faktoren etabliert hat, k\u00f6nnen wir hier auf " +
			"besonders gesicherte Informationen zur\u00fcckgreifen. Es gibt Forschung zu verschiedenen Altersgruppen und Trainingsstufen. " +
			"Auch die unterschiedliche Proteinaufnahme, je nachdem, ob das Hauptziel Muskelaufbau oder Fettabbau ist, wurde erforscht. " +
			"Insgesamt hat sich herausgestellt, dass zwischen 1,8g und 2,8g Protein pro Kilogramm K\u00f6rpergewicht pro Tag eine sinnvolle Menge ist [3]." +
			" Diese Spannbreite ist wegen der Individualit\u00e4t vergleichsweise gro\u00df. " +
			"In einem Kaloriendefizit braucht man dabei mehr Protein, um seine Muskulatur optimal erhalten zu k\u00f6nnen [2]." +
			" Bei einem Kalorien\u00fcberschuss brauchst du je nach H\u00f6he der Kalorien etwas weniger [3]." +
			" Mehr Protein ist hier nicht unbedingt besser [1] und kann dich teilweise auch etwas Fortschritt kosten, " +
			"da du durch eine zu hohe Proteinzufuhr ggf. zu wenig von denn anderen Makron\u00e4hrstoffen bekommst." +
			" In der Praxis hat sich gezeigt, dass besonders fortgeschrittene Athleten von einer etwas h\u00f6heren Proteinaufnahme profitieren [11].<br/>" +
			"<br/>Kohlenhydrate und Fett:<br/>" +
			"Fett sollte zwischen 15-30% deiner Kalorien ausmachen. " +
			"Die Kalorien die noch \u00fcbrig sind, nachdem Protein und Fett abgedeckt wurden, werden mit Kohlenhydraten" +
			" aufgef\u00fcllt. Damit bekommst du sowohl genug Fett f\u00fcr einen gesunden Hormonhaushalt (Fett ist ein essenzieller N\u00e4hrstoff) " +
			"als auch m\u00f6glichst viele Kohlenhydrate, welche deine Leistungsf\u00e4higkeit im Training und damit direkt " +
			"dein Muskelwachstum unterst\u00fctzen [4,5]. " +
			"Der genaue Anteil f\u00fcr Fett, der zwischen den 15-30% liegen sollte, h\u00e4ngt von deinem Ziel, deinem K\u00f6rperfettanteil " +
			"und deiner Fortgeschrittenheit ab [9]. " +
			"Da zwischen Kohlenhydraten und Fett etwas Spielraum ist (was unter anderem an der sogenannten " +
			"'Insulinsensitivit\u00e4t' liegt [6,7]) kannst du deine Pr\u00e4ferenz zwischen Kohlenhydraten und Fett auch " +
			"selbst leicht anpassen. \u00c4ndere dazu einfach deine Angaben im Fragenkatalog unter Ern\u00e4hrung. " +
			"Vor allem, wenn du eine h\u00f6here Leistung bei weniger/mehr Kohlenhydraten sp\u00fcrst, ist das sinnvoll, " +
			"aber nicht entscheidend.<br/><br/>" +
			"Insbesondere wird dein Protein nicht (wie oft \u00fcblich) durch einen einfachen Prozentsatz der Gesamtkalorien festgelegt. " +
			"Der Grund ist, dass man hierdurch oft von bestimmten Makron\u00e4hrstoffen zu viel oder zu wenig w\u00e4hlt, da auch bei gleichem K\u00f6rpergewicht der Kalorienverbrauch sehr individuell sein kann. " +
			"Des Weiteren wird darauf geachtet, dass deine Makros nicht viel zu niedrig werden, da sonst die Gefahr einer Unterern\u00e4hrung besteht, " +
			"die sich wiederum negativ auf deinen Stoffwechsel sowie deine Leistungsf\u00e4higkeit und " +
			"somit auch deine Ziele auswirken w\u00fcrde [3,10].<br/><br/>" +
			"Ich \u00fcbernehme die Aufgabe der Anpassungen und werde stets die optimale Verteilung zur Erreichung deiner Ziele " +
			"w\u00e4hlen und kontinuierlich an deine Entwicklung anpassen. " +
			"Damit ich die optimale Menge finde, ist es von sehr hoher Bedeutung, dass du deine Makron\u00e4hrstoffe stets " +
			"wahrheitsgem\u00e4\u00df trackst und dich m\u00f6glichst gut an die Vorgaben h\u00e4ltst (siehe GOTO--5). " +
			"Zus\u00e4tzlich dazu ist das t\u00e4gliche Wiegen (siehe GOTO--6) essenziell, damit ich deine Ern\u00e4hrung " +
			"optimal anpassen kann.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Jose Antonio, Corey A. Peacock, Anya Ellerbroek, Brandon Fromho, and Tobin Silver. The effects of consuming a high protein diet (4.4 g/kg/d) on body composition in resistance-trained individuals. Journal of the International Society of Sports Nutrition, 11(1):19, 2014.<br/>" +
			"[2] Helms, Eric R., Alan A. Aragon, and Peter J. Fitschen. 'Evidence-based recommendations for natural bodybuilding contest preparation: nutrition and supplementation.' Journal of the International Society of Sports Nutrition 11.1 (2014): 20<br/>" +
			"[3] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.<br/>" +
			"[4] I Jacobs, P Kaiser, and P Tesch. Muscle strength and fatigue after selective glycogen depletion in human skeletal muscle bers. European Journal of Applied Physiology and Occupational Physiology, 46(1):47 53, 1981.<br/>" +
			"[5] Craig A Horswill, RC Hickner, JR Scott, DL Costill, and D Gould. Weight loss, dietary carbohydrate modifications, and high intensity, physical performance. Medicine and Science in Sports and Exercise, 22(4):470 476, 1990. <br/>" +
			"[6] Cornier, MA, et al, Insulin sensitivity determines the effectiveness of dietary macronutrient composition on weight loss in obese women. Obesity Research, 2005 13(4): p 703-9<br/>" +
			"[7] Danadian, K, et al, Insulin sensitivity in African-American children with and without family history of type 2 diabetes. Diabetes Care, 1999 22(8): p 1325-9 <br/>" +
			"[8] Levine, James A., Norman L. Eberhardt, and Michael D. Jensen. 'Role of nonexercise activity thermogenesis in resistance to fat gain in humans.' Science 283.5399 (1999): 212-214.<br/>" +
			"[9] Lyle McDonald, http://www.bodyrecomposition.com/fat-loss/insulin-sensitivity-and-fat-loss.html/, accessed: 26.06.2017<br/>" +
			"[10] Mol\u00e9, Paul A. 'Impact of energy intake and exercise on resting metabolic rate.' Sports Medicine 10.2 (1990): 72-87.<br/>" +
			"[11] [16] ER Helms, C Zinn, DS Rowlands, and Brown SR. A systematic review of dietary protein during caloric restriction in resistance trained lean athletes: a case for higher intakes. Sport Nutr Exerc Metab., 24(2):127{38, 2014.",
			ArticleArea.Nutrition, true, "article_pic_006", 11));

		

		
		// Nutrition entry with id 8, the first that passes false for the boolean; that value stays
		// false for every remaining entry through id 53. The body points on to GOTO--7, the
		// macronutrient-distribution entry just above, and is itself the number named by GOTO--8
		// in id 9.
		articles.add(new Article(
				8,
				"Basiswissen: Kalorien und Kalorienbedarf",
				"Die richtige Kalorienzufuhr (Energiezufuhr) ist f\u00fcr das Erreichen deiner Ziele entscheidend, allerdings auch sehr individuell und von vielen Faktoren abh\u00e4ngig. Ich werde dir, dank der von dir zur Verf\u00fcgung gestellten Informationen, die Zielkalorien stets an deine Situation anpassen.<br/><br/>" +
			"80% des Erfolges deiner Ern\u00e4hrung beinhalten das Treffen deiner vorgegebenen Zielkalorien und eine ausreichende Proteinaufnahme. " +
			"Wenn du diese beiden Punkte beachtest, wirst du bereits deutliche Fortschritte machen. " +
			"Um deinem K\u00f6rper gen\u00fcgend Bausteine zur Verf\u00fcgung zu stellen, ist es wichtig zu wissen, wie hoch dein Kalorienbedarf ist. " +
			"Da stellt sich zuerst die Frage, was sind Kalorien? " +
			"Kalorien sind eine Form von Energie, die der K\u00f6rper ben\u00f6tigt, um die Atmung, den Herzschlag und jegliche andere Grundfunktionen" +
			" am Laufen zu halten. Diese Energie nehmen wir durch Nahrung zu uns. " +
			"Dabei redet man von einem Kalorien\u00fcberschuss, wenn man mehr Kalorien zu sich nimmt, als man verbraucht (der Verbrauch ergibt " +
			"sich aus dem Aufrechterhalten von K\u00f6rperfunktionen und deinen k\u00f6rperlichen Aktivit\u00e4ten) und von einem Kaloriendefizit, wenn man weniger zu sich nimmt, als man verbraucht.<br/><br/>Zusammen mit dem Thema Muskelaufbau wird h\u00e4ufig von Kalorienbedarf gesprochen. " +
			"Um optimal Muskeln aufzubauen, solltest du dich in einem Kalorien\u00fcberschuss befinden. Das hei\u00dft, dass du mehr Kalorien zu dir nimmst, " +
			"als dein K\u00f6rper verbrennt. Damit der K\u00f6rper nach der Belastung durch das Training gen\u00fcgend Bausteine hat, um den Muskel zu " +
			"reparieren und aufzubauen. Bei Trainingsanf\u00e4ngern baut der K\u00f6rper Muskeln auch bei einem kleinen Defizit auf, allerdings funktioniert dies nicht lange und ist nicht optimal f\u00fcr den Muskelaufbau. " +
			"Daher ist es empfehlenswert, dich im Aufbau stets in einem Kalorien\u00fcberschuss zu befinden [1,2,3,4]. " +
			"<br/><br/>Um optimal Fett verlieren zu k\u00f6nnen, musst du dich in einem Kaloriendefizit befinden. Das hei\u00dft, dass du weniger Kalorien zu dir nimmst, als dein " +
			"K\u00f6rper verbrennt [5,6]. Allerdings kann es auch sinnvoll sein, genau soviel Kalorien zu essen, dass man sein Gewicht h\u00e4lt [8,9,10]. Dabei ist die richtige H\u00f6he des Kaloriendefizits/-\u00fcberschusses " +
			"entscheidend daf\u00fcr, ob du gute Erfolge verzeichnen kannst. " +
			"Bei einer falschen Kalorienzahl ist es gut m\u00f6glich unn\u00f6tig viel Fett aufzubauen oder Muskulatur zu verlieren [1,5,6]! " +
			"Mach dir aber keine Sorgen. Ich werde als dein Coach sowohl darauf achten, dass die Wahl deines Ziels und deine Kalorienaufnahme stets zu deiner aktuellen Situation und Entwicklung passt! Mehr Informationen dazu findest du auch in dem GOTO--7. <br/><br/>" +
			"Der Kalorienbedarf h\u00e4ngt von deinem individuellen Stoffwechsel und k\u00f6rperlichen Bet\u00e4tigung ab. Du hast bereits " +
			"unseren Fragenkatalog ausgef\u00fcllt und unser Algorithmus hat den f\u00fcr dich optimalen Kalorienbedarf berechnet. Der Kalorienbedarf kann " +
			"sich aber auch \u00e4ndern [7]. Deshalb analysiere ich deine Ern\u00e4hrung und K\u00f6rpergewichtsentwicklung und " +
			"passe deine Ern\u00e4hrung darauf basierend w\u00f6chentlich an. Solltest du an einem Tag zu viel oder zu wenig gegessen haben, " +
			"kannst du das an den Tagen danach ausgleichen. Solange die Unterschiede zwischen den Tagen nicht zu gro\u00df sind, hat das keinen negativen Einfluss. " +
			"Am Ende ist haupts\u00e4chlich der Wochendurchschnitt der Makron\u00e4hrstoffe entscheidend. Eine ungleichm\u00e4\u00dfige N\u00e4hrstoffverteilung " +
			"dieser Art ist auch unter dem Namen 'Refeed' bekannt. Du kannst jederzeit unter Ern\u00e4hrung deinen aktuellen Wochendurchschnitt nachsehen.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Ina Garthe, Truls Raastad, Per Egil Refsnes, and Jorunn Sundgot-Borgen. Effect of nutritional intervention on body composition and performance in elite athletes. European Journal of Sport Science, 13(3):295 303, 2013. PMID: 23679146.<br/>" +
			"[2] Gilbert B. Forbes. Body fat content influences the body composition response to nutrition and exercise. Annals of the New York Academy of Sciences, 904(1):359 365, 2000.<br/>" +
			"[3] A. J. Tomiyama, T. Mann, D. Vinas, J. M. Hunger, J. DeJager, and S. E Taylor. Low calorie dieting increases cortisol. Psychosomatic Medicine, pages 357 364, 2010.<br/>" +
			"[4] Stefan M. Pasiakos, Lisa M. Vislocky, John W. Carbone, Nicholas Altieri, Karen Konopelski, Hedley C. Freake, Jeffrey M. Anderson, Arny A. Ferrando, Robert R. Wolfe, and Nancy R. Rodriguez. Acute energy deprivation affects skeletal muscle protein synthesis and associated intracellular signaling proteins in physically active adults. The Journal of Nutrition, 140(4):745 751, 2010.<br/>" +
			"[5] Hall, Kevin D. 'What is the required energy deficit per unit weight loss?.' International Journal of Obesity 32.3 (2008): 573-576.<br/>" +
			"[6] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.<br/>" +
			"[7] Levine, James A., Norman L. Eberhardt, and Michael D. Jensen. 'Role of nonexercise activity thermogenesis in resistance to fat gain in humans.' Science 283.5399 (1999): 212-214.<br/>" +
			"[8] Forbes, Gilbert B. 'Body fat content influences the body composition response to nutrition and exercise.' Annals of the New York Academy of Sciences 904.1 (2000): 359-365.<br/>" +
			"[9] Peterson, Mark D., Matthew R. Rhea, and Brent A. Alvar. 'Applications of the dose-response for muscular strength development: a review of meta-analytic efficacy and reliability for designing training prescription.' The Journal of Strength & Conditioning Research 19.4 (2005): 950-958.<br/>" +
			"[10] Ogasawara, Riki, et al. 'Effects of periodic and continued resistance training on muscle CSA and strength in previously untrained men.' Clinical physiology and functional imaging 31.5 (2011): 399-404.",
			ArticleArea.Nutrition, false, "article_pic_007", 10));

		

		// Nutrition entry with id 9, named as GOTO--9 from id 13 and itself pointing to GOTO--8.
		// The example in the body works out as the text says: a deficit of 200 kcal on 6 days is
		// 1200 kcal, and a single meal 1300 kcal over plan leaves the week 100 kcal in surplus.
		// These are fixed numbers in the string, so changing the 200 or the 1300 means updating
		// the 1200 and the conclusion by hand.
		articles.add(new Article(
				9,
				"Cheat-Day / Cheat-Meal",
				"Mit einem 'Cheat-Meal' (deutsch: Schummelmahlzeit) bezeichnet man eine Mahlzeit (\u00fcblicherweise einmal pro Woche), bei der man sich nicht an die Regeln der jeweiligen Di\u00e4t gehalten werden muss.<br/><br/>" +
			"Cheat-Meals werden h\u00e4ufig bei Di\u00e4ten verwendet, bei denen die Lebensmittelauswahl stark eingegrenzt wird. Bspw. sind in der sogenannten Atkins-Di\u00e4t fast alle kohlenhydratreichen Lebensmittel strikt verboten. " +
			"An einem Cheat-Day k\u00f6nnte man dann einmal pro Woche auch Brot oder Reis essen. Dies ist auch eine Variante der sogenannten 'anabolen Di\u00e4t'. " +
			"Das Gute an diesen 'Di\u00e4tpausen' ist, dass man f\u00fcr kurze Zeit die Lebensmittel essen kann, auf die man sich schon die ganze Woche gefreut hat " +
			"und man damit das Gef\u00fchl hat, gar nicht auf seine Ern\u00e4hrung achten zu m\u00fcssen. <br/><br/>" +
			"Warum Cheat-Meals kontraproduktiv f\u00fcr deine Ziele sind:<br/>" +
			"Die Grundregeln der Fettaufbau/-Abbau (Gesamtkalorien sind entscheidend, (siehe GOTO--8)) gelten auch f\u00fcr Cheat-Meals. " +
			"<b>Eine Mahlzeit alleine ist nachweislich nicht in der Lage deinen Stoffwechsel so anzukurbeln, dass die dadurch zus\u00e4tzlich aufgenommenen Kalorien ausgeglichen werden [1].</b> " +
			"Das hei\u00dft im Endeffekt, dass du durch eine Mahlzeit ohne Probleme die Arbeit der ganzen Woche ruinieren kannst. " +
			"Stell dir vor du erzeugst 6 Tage ein Kaloriendefizit von 200 (d.h. 1200 kcal insgesamt) und am 7ten Tag isst du in einem Cheat-Meal " +
			"1300kcal mehr als geplant. In diesem Fall kannst du deine Ziele, obwohl du dich ansonsten an deine Di\u00e4t gehalten hast, nicht " +
			"erreichen. Das finde ich unzumutbar und ich m\u00f6chte nicht, dass dir das passiert.<br/><br/>" +
			"Was ist denn besser als ein Cheat-Meal?<br/>" +
			"Durch das Benutzen dieser App machst du keine der unz\u00e4hligen und gehypten Mode-Di\u00e4ten, die kommen und gehen. " +
			"Du hast deine Gesamt-Ern\u00e4hrung im Griff und erh\u00e4ltst dir trotzdem deine Flexibilit\u00e4t in der Lebensmittelwahl, da du wei\u00dft, " +
			"dass die Makron\u00e4hrstoffe entscheidend f\u00fcr deinen Erfolg sind. " +
			"Deshalb brauchst du gar keine Cheat-Meals, da du so oder so deine Lebensmittel innerhalb deiner " +
			"Makros selbst w\u00e4hlen kannst. Au\u00dferdem ist es m\u00f6glich, dass du deine Kalorien innerhalb der Woche " +
			"umverteilst. Du kannst an ein paar Tagen etwas unter deinen Zielkalorien essen, um dann an 1-2 Tagen der gleichen " +
			"Woche etwas mehr zu essen. Du kannst dann unter Ern\u00e4hrung kontrollieren, dass du im Wochendurchschnitt immer noch " +
			"deine Makros triffst. Diese Tage haben dann den Charakter eines Cheat-Meals, sie sind aber innerhalb deiner w\u00f6chentlichen " +
			"Ziel-Makros und du kannst somit trotzdem deine Ziele optimal erreichen! <br/><br/>" +
			"Quellen<br/>" +
			"[1] Loucks, Anne B., and Mark Verdun. 'Slow restoration of LH pulsatility by refeeding in energetically disrupted women.' American Journal of Physiology-Regulatory, Integrative and Comparative Physiology 275.4 (1998): R1218-R1226.",
			ArticleArea.Nutrition, false, "article_pic_008", 1));

		

		// Nutrition entry with id 10, the fibre entry that id 13 cites as GOTO-10. Its food list
		// puts one <br/> after each line and a doubled <br/><br/> after the last, the layout the
		// lists in these bodies use; the values are German decimals with a comma, held as text, so
		// nothing here parses them as numbers.
		articles.add(new Article(
				10,
				"Basiswissen: Ballaststoffe",
				"Ballaststoffe sind f\u00fcr den menschlichen Organismus sehr wichtig und notwendig. Sie unterst\u00fctzen die Verdauung. Der menschliche " +
			"K\u00f6rper kann sie nicht verwerten und scheidet sie wieder aus. Es wird unterschieden zwischen unl\u00f6slichen Ballaststoffen, " +
			"welche die Darmt\u00e4tigkeit anregen, und l\u00f6slichen Ballaststoffen, die den Stoffwechsel anregen. Zudem sorgen sie daf\u00fcr, dass der Blutzuckerspiegel" +
			" langsamer ansteigt und regulieren so das Hungergef\u00fchl. Ich habe f\u00fcr dich unter Coach -> zus\u00e4tzliche Empfehlungen" +
			" eine auf deine jetzige Ern\u00e4hrung und Ziele abgestimmte Empfehlung f\u00fcr deine Ballaststoffaufnahme erstellt. Beachte allerdings, dass ein" +
			" starkes \u00dcberschreiten dieser Empfehlung auch schlecht sein kann [1]. Da die Makros wichtiger sind, m\u00fcssen die Ballaststoffe in der App nicht getrackt werden, um dir etwas Aufwand zu sparen.<br/><br/>" +
			"Hier noch eine Liste mit ballaststoffreichen Lebensmitteln (Angaben je 100 g):<br/><br/>" +
			"Goji Beeren getrocknet 21,7 g<br/>" +
			"Kidneybohnen (roh) 21 g<br/>" +
			"Linsen (roh) 16,9 g<br/>" +
			"Schwarze Bohnen 16 g<br/>" +
			"Kichererbsen 14,8 g<br/>" +
			"Rote Linsen (roh) 14,4 g<br/>" +
			"Erdnusskerne 11,7 g<br/>" +
			"Macadamian\u00fcsse 11,4 g<br/>" +
			"Apfelringe getrocknet 10,9 g<br/>" +
			"Haferflocken (Vollkorn) 10 g<br/>" +
			"Pumpernickel (Brot) 9,3 g<br/>" +
			"Datteln 9 g <br/>" +
			"Erdnussmus 8,1g <br/>" +
			"Avocado 7g<br/>" +
			"Steinpilze 5,5 g<br/>" +
			"Heidelbeeren 5,4 g<br/>" +
			"Himbeeren 4,6 g<br/>" +
			"Rosinen 4,4 g<br/>" +
			"Gr\u00fcne Erbsen 4 g<br/>" +
			"M\u00f6hren 4 g<br/><br/>" +
			"Quellen<br/>" +
			"[1] Meena Shah, Manisha Chandalia, Beverley Adams-Huet, Linda J Brinkley, Khashayar Sakhaee, Scott M Grundy, and Abhimanyu Garg. Effect of a high fiber diet compared to a moderate fiber diet on calcium and other mineral balance in subjects with type 2 diabetes mellitus. Diabetes Care, 2009.",
			ArticleArea.Nutrition, false, "article_pic_009", 1));

		

		// Nutrition entry with id 11, cited by id 13 as GOTO-11. The figures in the body agree
		// with each other: 30 to 40 ml per kg for a 70 kg adult gives 2.1 to 2.8 litres, inside
		// the 2 to 3 litres it states. The text sends the reader to a place in the app for a
		// personal recommendation; that recommendation is not produced in this class.
		articles.add(new Article(
				11,
				"Wasser",
				"Bei einem erwachsenen Menschen besteht der K\u00f6rper zu 60-70% aus Wasser. Das Wasser dient als Transportmittel im K\u00f6rper. " +
			"Es transportiert die N\u00e4hrstoffe zu den Zellen und die Schadstoffe aus dem K\u00f6rper heraus. Ein erwachsener Mensch braucht ca. 30-40ml" +
			" pro kg K\u00f6rpergewicht am Tag. Das ergibt einen Wasserbedarf von ca. 2-3 Liter Wasser pro Tag. Bei hoher k\u00f6rperlicher Anstrengung (oder Hitze) " +
			"wie zum Beispiel dem Krafttraining solltest du zus\u00e4tzlich 1-1,5 Liter trinken. In einer Di\u00e4t ist es ggf. sinnvoll etwas mehr zu " +
			"trinken, da allein das Verstoffwechseln von (insb. kaltem) Wasser (ein wenig) Kalorien verbraucht und daf\u00fcr sorgt, dass du dich voller f\u00fchlst " +
			"[5,6]. Vor allem aber ist das Zuf\u00fchren von Wasser auch f\u00fcr die Leistungsf\u00e4higkeit und damit f\u00fcr deinen Muskelaufbau/Fettabbau entscheidend [1,2,3,4]. " +
			"Du findest eine individuelle Empfehlung f\u00fcr deine Wasseraufnahme unter Coach -> zus\u00e4tzliche Empfehlungen.<br/><br/>" +
			"Quellen<br/>" +
			"[1] D H\u00e4ussinger, W Gerok, E Roth, and F Lang. Cellular hydration state: an important determinant of protein catabolism in health and disease. The Lancet, 341(8856):1330 1332, 1993.<br/>" +
			"[2] Justin A Kraft, James M Green, Phillip A Bishop, Mark T Richardson, Yasmin H Neggers, and James D Leeper. The influence of hydration on anaerobic performance: a review. Research quarterly for exercise and sport, 83(2):282 292, 2012.<br/>" +
			"[3] LC Jones, MA Cleary, RM Lopez, RE Zuri, and R Lopez. Active dehydration impairs upper and lower body anaerobic muscular power. Strength Cond Res., 22(2):455 63, 2008.<br/>" +
			"[4] Justin A. Kraft, James M. Green, Phillip A. Bishop, Mark T. Richardson, Yasmin H. Neggers, and James D. Leeper. Impact of dehydration on a full body resistance exercise protocol. European Journal of Applied Physiology, 109(2):259 267, 2010.<br/>" +
			"[5] An, R., and J. McCaffrey. 'Plain water consumption in relation to energy intake and diet quality among US adults, 2005\u20132012.' Journal of Human Nutrition and Dietetics 29.5 (2016): 624-632.<br/>" +
			"[6] McDonald, Roger B., et al. 'Relationship between cold-induced thermoregulation and spontaneous rapid body weight loss of aging F344 rats.' American Journal of Physiology-Regulatory, Integrative and Comparative Physiology 271.5 (1996): R1115-R1122.",
			ArticleArea.Nutrition, false, "article_pic_010", 6));

		

		// Misc entry with id 12, the one that id 7 reaches with GOTO-12. Like every entry after id
		// 7 it passes false and a picture key one below its id, here article_pic_011. Its title
		// contains a slash and parentheses as ordinary characters; titles in this method carry no
		// markup, only bodies do.
		articles.add(new Article(
				12,
				"Die Wahl des richtigen Ziels (Zunehm-/Abnehmgeschwindigkeit)",
				"Die Wahl deines Ziels ist nat\u00fcrlich dir \u00fcberlassen und du konntest dies im Fragenkatalog frei w\u00e4hlen. Trotzdem eignen sich je nach Situation " +
			"(insb. aktuelle Muskelmasse, aktuelle Fettmasse, Trainingserfahrung) manche Ziele besser als andere. " +
			"Als du dein Ziel ausgew\u00e4hlt hast, habe ich \u00fcberpr\u00fcft, inwiefern dein Ziel f\u00fcr deine aktuelle Situation Sinn ergibt. " +
			"Falls ein anderes Ziel eher empfehlenswert w\u00e4re, wurdest du darauf hingewiesen. Wenn du trotzdem noch unsicher bist, " +
			"habe ich im Folgenden ein paar Informationen f\u00fcr dich:<br/><br/>" +
			"Generell gilt: je schneller du zunimmst, desto h\u00f6her ist die Gefahr von Fettaufbau und je schneller du abnimmst, desto " +
			"h\u00f6her ist die Gefahr von Muskelabbau [1,2,3]. Befindest du dich innerhalb der f\u00fcr dich im Fragenkatalog empfohlenen Bereiche, ist die Gefahr f\u00fcr zu aggressive Zu- oder Abnahme jedoch ausgeschlossen. " +
			"Zus\u00e4tzlich gilt: je fortgeschrittener du bist, desto langsamer kannst du weitere Muskulatur aufbauen und dies sollte bei deiner " +
			"Zunahmegeschwindigkeit im Aufbau bedacht werden. F\u00fcr langfristig maximalen Fortschritt gilt: Du solltest dich die meiste Zeit im Aufbau befinden, welcher sich mit k\u00fcrzeren Zeitr\u00e4umen des Fettabbaus abwechselt. " +
			"Je fortgeschrittener du bist, desto l\u00e4nger sollten deine Aufbauphasen sein, um deinen Fortschritt zu maximieren. Du kannst dein Ziel im Fragenkatalog jederzeit \u00e4ndern. " +
			"Beachte jedoch, dass du nicht zu schnell zwischen Muskelaufbau und Fettabbau wechselst, weil du sonst langsamer vorankommst, als du k\u00f6nntest.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Hall, Kevin D. 'What is the required energy deficit per unit weight loss?.' International Journal of Obesity 32.3 (2008): 573-576.<br/>" +
			"[2] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.<br/>" +
			"[3] Ina Garthe, Truls Raastad, Per Egil Refsnes, and Jorunn Sundgot-Borgen. Effect of nutritional intervention on body composition and performance in elite athletes. European Journal of Sport Science, 13(3):295{303, 2013. PMID: 23679146.",
			ArticleArea.Misc, false, "article_pic_011", 3));

		

		// Nutrition entry with id 13 and the one with the most markers: GOTO-10, GOTO-33, GOTO--9
		// and GOTO-11, all ids that occur in this method. The fasting rule in the body adds up, 16
		// hours without food plus an 8-hour eating window making 24. Section 5 holds a second list
		// numbered 1 to 3; the numbers are plain text rather than an HTML list, so the nesting is
		// only visual.
		articles.add(new Article(
				13,
				"Tipps f\u00fcr weniger Kalorien",
				"Das Hauptproblem beim Einsparen von Kalorien ist das Hungergef\u00fchl. Deshalb gebe ich dir ein paar Tipps wie du Hungern vermeiden kannst und trotzdem die vorgegebenen Makros und damit deine Ziele erreichst:<br/><br/>" +
			"1. Lebensmittelwahl:<br/><br/>" +
			"Indem du deine Ern\u00e4hrung trackst, hast du viel Freiheit, da du im Prinzip alles essen kannst, was du m\u00f6chtest. " +
			"Dir wird das Einsparen von Kalorien aber deutlich leichter fallen, wenn du bestimmte Lebensmittel wegl\u00e4sst und von bestimmten anderen Lebensmitteln" +
			" mehr isst, um dein eigenes Hungergef\u00fchl zu steuern: <br/><br/>" +
			"Mehr essen von:<br/>" +
			"- Ballaststoffreiche Lebensmittel sind sehr s\u00e4ttigend (was Ballaststoffe sind und welche Lebensmittel viele Ballaststoffe enthalten, " +
			"erf\u00e4hrst du im Artikel GOTO-10)<br/>" +
			"- Lebensmittel mit einer niedrigen Kaloriendichte, d.h. wenig Kalorien bei gro\u00dfem Volumen/Gewicht. " +
			"Vor allem Gem\u00fcse ist hiermit gemeint. <br/>" +
			"- Proteinreiche Lebensmittel sind s\u00e4ttigend [2].<br/><br/>" +
			"Weniger essen von:<br/>" +
			"- Sehr kaloriendichte Lebensmittel. D.h. Lebensmittel, die auf wenig Gewicht/Volumen viele Kalorien haben. " +
			"Vor allem S\u00fc\u00dfigkeiten und Fast-Food sind hiermit gemeint. Diese Lebensmittel sind kaum s\u00e4ttigend und regen teilweise sogar deinen Appetit an.<br/>" +
			"- Kalorienhaltige Getr\u00e4nke: Softdrinks, Fruchts\u00e4fte und Alkohol haben nicht unbedingt viele Kalorien, aber da man sie " +
			"nebenbei trinkt ohne kauen zu m\u00fcssen, sind sie so gut wie nicht s\u00e4ttigend.<br/>" +
			"- Zuckerhaltige Lebensmittel k\u00f6nnen das Hungergef\u00fchl (unter anderem wegen des Glyk\u00e4mischen Index) erh\u00f6hen. [3]<br/><br/>" +
			"2. Timing:<br/>" +
			"Mahlzeiten-Timing ist (siehe GOTO-33) relativ unwichtig. Das kannst du dir zunutze machen und deine Ern\u00e4hrung so anpassen, dass du mit m\u00f6glichst wenig " +
			"Hunger durch den Tag kommst. Wie das aussieht, ist Geschmackssache und musst du selbst entscheiden. " +
			"Wenn es dir hilft, kannst du 6 kleine Mahlzeiten pro Tag essen. " +
			"Oft ist es aber auch (nach einer gewissen Eingew\u00f6hnungsphase) sehr hilfreich morgens sehr wenig (oder nichts)" +
			" zu essen und dann abends gro\u00dfe Mahlzeiten zu sich zu nehmen. Diese Ern\u00e4hrungsweise ist auch als " +
			"'intermittent fasting' bekannt. In der Standardvariante isst du die ersten 16 Stunden des Tages nichts und isst " +
			"nur in den \u00fcbrigen 8 Stunden des Tages.<br/><br/>" +
			"3. Kalorienverteilung:<br/>" +
			"Es ist nicht notwendig jeden Tag seine Makros zu treffen. Wichtig ist, dass die Makros in der Wochenbilanz passen [1]. " +
			"Deshalb ist es vielleicht (auch das ist Geschmackssache) hilfreich, wenn du f\u00fcr ein paar Tage Kalorien einsparst, um dir an " +
			"ein oder zwei Tagen etwas Besonderes oder besonders viel Essen zu g\u00f6nnen. Das ist auch als Cheatmeal/Cheatday oder Refeed" +
			" bekannt (siehe GOTO--9). Falls du dich hierzu entscheidest, achte auf den Wochendurchschnitt deiner Makros im Ern\u00e4hrungsbereich der App. Dort hast " +
			"du die ganze Zeit den Gesamt\u00fcberblick \u00fcber deine Woche und kannst so sichergehen, dass du, auch wenn du unterschiedlich viel " +
			"an den Tagen isst, deine Wochenvorgabe trotzdem erreichst.<br/><br/>" +
			"4. Wasser:<br/>" +
			"Wasser hat keine Kalorien, muss aber trotzdem 'verdaut' werden. Dabei wird auch die Temperatur (W\u00e4rmeenergie!) des Wassers erh\u00f6ht," +
			" um die K\u00f6rpertemperatur stabil zu halten. Allein das verbrennt schon ein kleines Ma\u00df an Kalorien. " +
			"Au\u00dferdem kann man mit Wasser den Magen f\u00fcllen, insb. vor einer Mahlzeit. F\u00fcr Nachweise und " +
			"mehr Informationen siehe GOTO-11.<br/><br/>" +
			"5. Verschiedenes:<br/>" +
			"1. Kau dein Essen ausgiebiger bzw. lass dir beim Essen l\u00e4nger Zeit. " +
			"Man sagt, dass das S\u00e4ttigungsgef\u00fchl erst 30 Minuten nach der Mahlzeit einsetzt.<br/>" +
			"2. Eventuell kann es hilfreich sein, nach jedem Essen ein Kaugummi zu kauen oder sich die" +
			" Z\u00e4hne zu putzen. Dieses Ritual hilft dabei dir klar zu machen 'Dein Mund ist " +
			"jetzt sauber, die Zeit zu Essen ist vorbei.' <br/>" +
			"3. Einen Trick f\u00fcr besonders harte Zeiten ist daf\u00fcr zu sorgen, dass Essen weniger attraktiv ist. " +
			"Bspw. kann man beim Kochen einfach mal alle Gew\u00fcrze weglassen. Wenn du wirklich hungrig bist, wirst " +
			"du deine Mahlzeit trotzdem zu Ende essen, aber es wird dir leichter fallen danach aufzuh\u00f6ren, als wenn du etwas gegessen h\u00e4ttest, " +
			"was total lecker war.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.<br/>" +
			"[2] Paddon-Jones, Douglas, et al. 'Protein, weight management, and satiety.' The American journal of clinical nutrition 87.5 (2008): 1558S-1561S.<br/>" +
			"[3] Anderson, G. Harvey, and Dianne Woodend. 'Consumption of sugars and the regulation of short-term satiety and food intake.' The American journal of clinical nutrition 78.4 (2003): 843S-849S.",
			ArticleArea.Nutrition, false, "article_pic_012", 3));

		

		// Nutrition entry with id 14. Its body has no source block and ends with the third tip.
		// The two food lists are plain lines each closed by <br/>, with a triple <br/> after each
		// list for extra spacing, and it refers to GOTO-32, an id that occurs further down.
		articles.add(new Article(
				14,
				"Tipps f\u00fcr mehr Protein",
				"1. Integriere proteinreiche Lebensmittel in deine Mahlzeiten<br/><br/>" +
			"Mach dir zur Angewohnheit in jede deiner Hauptmahlzeiten mind. ein proteinreiches Lebensmittel zu integrieren. Im Folgenden liste ich dir einige proteinreiche Lebensmittel auf:<br/><br/>" +
			"Tierisch:<br/>" +
			"- Pute<br/>" +
			"- H\u00e4hnchen<br/>" +
			"- Thunfisch<br/>" +
			"- Kabeljau<br/>" +
			"- Lachs<br/>" +
			"- Rind<br/>" +
			"- Schwein<br/>" +
			"- Hering<br/>" +
			"- Milch<br/>" +
			"- Joghurt<br/>" +
			"- Quark<br/>" +
			"- Eier<br/>" +
			"- K\u00e4se<br/><br/><br/>" +
			"Pflanzlich:<br/>" +
			"- Linsen<br/>" +
			"- Bohnen<br/>" +
			"- Quinoa<br/>" +
			"- N\u00fcsse<br/>" +
			"- Samen<br/>" +
			"- Soja<br/>" +
			"- Tofu<br/>" +
			"- Seitan<br/>" +
			"- Tempeh<br/>" +
			"- Edamame<br/>" +
			"- Amaranth<br/>" +
			"- S\u00fc\u00dflupine<br/><br/><br/>" +
			"2. Protein-Supplements<br/>" +
			"Proteinpulver ist ein einfacher und sehr praktischer Weg die Proteinaufnahme zu erh\u00f6hen. Ein Shake ist sehr schnell zubereitet " +
			"und kann \u00fcberall mit hingenommen werden. Damit du nicht unn\u00f6tig viel Geld ausgibst, empfehle ich dir hierzu den Supplement-Artikel " +
			"zu Proteinpulver zu lesen (siehe GOTO-32). Zus\u00e4tzlich kannst du zwischendurch Proteinriegel essen.<br/><br/>" +
			"3. Protein-Snacks<br/>" +
			"Integriere einen t\u00e4glichen Protein-Snack in deinen Alltag. Kombiniere hierzu einfach proteinreiche (und bei Bedarf fettarme) Lebensmittel. Hierzu findest du unz\u00e4hlige Rezepte und Ideen im Internet.",
			ArticleArea.Nutrition, false, "article_pic_013", 0));

		

		// Training entry with id 15. Its body points to GOTO--4 for effective volume and GOTO-36
		// for training frequency, both ids that occur in this list, and has no source block. The
		// split examples (two units for an upper/lower split, five for a five-way split) are text
		// only; the split used in a plan is not chosen here.
		articles.add(new Article(
				15,
				"Trainingssplit",
				"Mit Trainingssplit bezeichnet man die Aufteilung der zu trainierenden Muskelgruppen auf Trainingseinheiten innerhalb der Woche. " +
			"Bei einem Oberk\u00f6rper-Unterk\u00f6rper-Split hat man jede Woche zwei verschiedene Einheiten, eine Oberk\u00f6rper- und eine " +
			"Unterk\u00f6rper-Einheit. Dies ist ein sogenannter 2er-Split. Ein Beispiel f\u00fcr einen 5er-Split w\u00e4re Arme, Brust, R\u00fccken, Beine und Schultern. <br/><br/>" +
			"Oft wird die Wichtigkeit des Splits aber extrem \u00fcbersch\u00e4tzt. Dass der Trainingssplit/Trainingsaufteilung f\u00fcr sich genommen" +
			" zweitrangig ist, sieht man daran, wie viele verschiedene Meinung es diesbez\u00fcglich gibt und wie viele verschiedene Split-Varianten bei Athleten " +
			"individuell erfolgreich sind. " +
			"<b>Eine perfekte Aufteilung bringt dir \u00fcberhaupt nichts, wenn das," +
			" was du aufteilst, nicht zielf\u00fchrend ist!</b> Der beste Split ist der, den du \u00fcber eine l\u00e4ngere Zeit durchziehen kannst und der es dir erlaubt dein 'effektives Volumen' (siehe GOTO--4)" +
			" zu erreichen. Wie im GOTO-36 beschrieben, ist nun sofort klar, dass ein 5er-Split so gut wie nie Sinn macht.<br/><br/>" +
			"Der Split in deinem Trainingsplan wurde so gew\u00e4hlt, dass du die von dir vorgegebene Anzahl an Trainingstagen hast, das Volumen deinem Fortgeschrittenheitsgrad entspricht, gleichzeitig die Frequenz deine Leistungsf\u00e4higkeit optimiert und jede Einheit f\u00fcr sich genommen anspruchsvoll genug ist.",
			ArticleArea.Training, false, "article_pic_014", 0));

		

		// Training entry with id 16. Its body references GOTO-18, GOTO--4 and GOTO--3, mixing both
		// dash forms in one sentence. The 30 reps per set in the text are a prose example only.
		// Its three sources are works that id 4 also cites, written out again in full because each
		// body is a standalone string whose numbering starts at [1].
		articles.add(new Article(
				16,
				"Mythos: Muskelkater (oder Pump) bedeutet Muskelwachstum",
				"Muskelkater tritt meist auf, wenn du einer Belastung ausgesetzt wirst, die du nicht gewohnt bist (bspw. durch neue " +
			"\u00dcbungen) und/oder wenn du mit sehr vielen Wiederholungen trainierst. Beides ist allerdings <b>kein Kriterium f\u00fcr Muskelaufbau</b>" +
			"(siehe GOTO-18 und GOTO--4). Es ist m\u00f6glich, nach jeder Trainingseinheit Muskelkater zu haben und immer mit dem Ziel zu trainieren, " +
			"ein m\u00f6glichst starkes Brennen zu sp\u00fcren. Bspw. werden Kniebeugenvariationen mit 30 Wiederholungen pro Satz bei genug " +
			"Gewicht immer wieder f\u00fcr Muskelkater sorgen. Hier sieht man auch, dass dies nichts mit einem optimalen Muskelaufbau zu tun hat, da " +
			"diese hohe Wiederholungsanzahl daf\u00fcr nicht ideal ist [1,2,3]. \u00c4hnlich wie Muskelkater erh\u00e4lt man einen 'Pump' auch besonders " +
			"gut durch viele Wiederholungen. Allerdings bedeutet der 'Pump' nur, dass dein Muskel stark durchblutet wird. Auch dies hat keinen direkten Zusammenhang mit Muskelaufbau und das Training, das sich ergibt, " +
			"wenn man mit dem 'Pump' als Ziel trainiert, vernachl\u00e4ssigt die wichtigen Trainingsaspekte, die in den beiden Artikeln 'Fortschritt (Progression)' und 'effektives" +
			" Volumen' erkl\u00e4rt werden. Wenn du nach PelnoMex trainierst, wirst du auch in bestimmten Phasen deines Trainingsplans Muskelkater haben. Dies ist aber nur ein Nebeneffekt des Trainings und nicht das " +
			"Ziel des Trainings (siehe GOTO--3 und GOTO--4). Das Ziel unseres Trainings ist Muskelaufbau und nicht Muskelkater.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Brad J Schoenfeld, Mark D Peterson, Dan Ogborn, Bret Contreras, and Gul T Sonmez. Effects of low- vs. high-load resistance training on muscle strength and hypertrophy in well-trained men. The Journal of Strength & Conditioning Research, 29(10):2954\u20132963, 2015.<br/>" +
			"[2] Andrew C Fry. The role of resistance exercise intensity on muscle fibre adaptations. Sports medicine, 34(10):663\u2013679, 2004.<br/>" +
			"[3] Lars Holm, S\u00f8ren Reitelseder, Troels Gravers Pedersen, Simon Doessing, Susanne Germann Petersen, Allan Flyvbjerg, Jesper Loevind Andersen, Per Aagaard, and Michael Kjaer. Changes in muscle size and mhc composition in response to resistance exercise with heavy and light loading intensity. Journal of applied physiology, 105(5):1454\u20131461, 2008.",
			ArticleArea.Training, false, "article_pic_015", 3));

		

		// Training entry with id 17. The sources in its body are numbered [2] and [3], matching
		// the [2,3] cited in the text. It also has a footnote marked (1) in round brackets,
		// numbered apart from the square-bracket sources, as in ids 4 and 36.
		articles.add(new Article(
				17,
				"Mythos: Hartes Training bedeutet gutes Training",
				"Nur weil man hart trainiert, hei\u00dft das nicht, dass man optimal trainiert.<br/><br/>" +
			"In dem Spruch 'go hard or go home' steckt zwar ein Funken Wahrheit, in dem Sinne, dass gutes Training meist hart ist. " +
			"Allerdings geht es nicht darum nur hart zu trainieren, sondern optimal zu trainieren. " +
			"<b>Wenn du ausschlie\u00dflich hart trainierst, hei\u00dft das nicht, dass du auch Muskeln aufbaust.</b> Wenn du beispielsweise bei jeder Trainingseinheit und jedem Satz ans Muskelversagen gehst oder sogar mit Intensit\u00e4tstechniken " +
			"wie Supers\u00e4tzen und Reduktionss\u00e4tzen \u00fcber das Muskelversagen hinaus trainierst, trainierst " +
			"du zwar hart, aber wirst trotzdem nur suboptimale Fortschritte machen. Der Grund" +
			" ist, dass du f\u00fcr diese hohe Belastung auch schwer bezahlen musst: Deine Regeneration leidet darunter und du wirst im Rest deines Trainings " +
			"(auch bezogen auf deine weiteren Trainingstage) weniger Leistung bringen k\u00f6nnen und dadurch Schwierigkeiten haben das notwendige " +
			"effektive Volumen (siehe GOTO--4) anzusammeln [2,3]. Marathon laufen bspw. ist auch extrem hart, trotzdem wirst du damit kaum Muskelmasse aufbauen k\u00f6nnen, " +
			"weil die Belastung (1) extrem gering ist. Wenn du dich in jeder Einheit komplett zerst\u00f6rst, wirst du dein effektives Volumen nicht ansammeln k\u00f6nnen" +
			" und/oder dich von diesem Volumen in Kombination mit dieser extrem hohen Intensit\u00e4t nicht erholen k\u00f6nnen.<br/><br/>" +
			"Zu dieser Regel sollte man anmerken, dass der 'Schaden', den Intensit\u00e4tstechniken und das Trainieren zum " +
			"Muskelversagen ausl\u00f6sen (die erh\u00f6hte Erm\u00fcdung und verringerte Leistungsf\u00e4higkeit), kleiner ist, " +
			"wenn es sich um Isolations\u00fcbungen und/oder S\u00e4tze mit vielen Wiederholungen handelt. " +
			"Wenn du 5 Wiederholungen mit deinem 5RM (dein 5-Wiederholungs-Maximalgewicht) beim Kreuzheben machst, wirst du l\u00e4nger als eine Woche brauchen, " +
			"um dich komplett davon zu erholen. Bei 15 Wiederholungen Bizeps Curls mit deinem 15RM sieht das anders aus. Dieser Zusammenhang ist bereits " +
			"in deinen Trainingsplan integriert, d.h. du wirst haupts\u00e4chlich vor dem Muskelversagen aufh\u00f6ren sollen (RPE 8-9), aber in bestimmten " +
			"Situationen (je nachdem, wie dein Plan gestaltet ist) werden auch S\u00e4tze zum Muskelversagen (RPE 10) verwendet.<br/><br/>" +
			"<b>Achtung:</b> F\u00fcr Steroidnutzer sind diese Zusammenh\u00e4nge deutlich komplizierter. Das ist einer der Gr\u00fcnde, warum die Trainingsphilosophie, Muskeln einmal pro Woche extrem hart zu trainieren, f\u00e4lschlicherweise so weit verbreitet ist. Sie funktioniert n\u00e4mlich bei steroidnutzenden Profibodybuildern.<br/><br/>" +
			"Fu\u00dfnoten:<br/>" +
			"(1) Mit 'Belastung' ist hier die Geschwindigkeit gemeint und nicht wie anstrengend ein Marathon ist. Ein Marathon wird dadurch anstrengend, dass er so lange dauert, nicht weil die Geschwindigkeit so hoch ist wie bspw. beim Sprinten.<br/><br/>" +
			"Quellen<br/>" +
			"[2] Eric Helms, Peter J Fitschen, AA Aragon, John Cronin, and Brad J Schoenfeld. Recommendations for natural bodybuilding contest preparation: resistance and cardiovascular training. Journal of Sports Medicine Physical Fitness, 55:164\u2013178, 2015.<br/>" +
			"[3] Mikel Izquierdo, Javier Ibanez, Juan Jose Gonzalez-Badillo, Keijo Hakkinen, Nicholas A \u00a8Ratamess, William J Kraemer, Duncan N French, Jesus Eslava, Aritz Altadill, Xabier Asiain,et al. Differential effects of strength training leading to failure versus not to failure on hormonal responses, strength, and muscle power gains. Journal of Applied Physiology, 100(5):1647\u20131656, 2006.",
			ArticleArea.Training, false, "article_pic_016", 2));

		

		// Training entry with id 18, the one that id 16 cites as GOTO-18, with picture key
		// article_pic_017. Its threshold of changing exercises more often than once a month is
		// prose; no code in this class tracks exercise changes or checks against it.
		articles.add(new Article(
				18,
				"Mythos: Tausche regelm\u00e4\u00dfig deine \u00dcbungen aus",
				"\u00dcberm\u00e4\u00dfige Variation verlangsamt deinen Erfolg. Variation (insb. \u00dcbungsvariation) wird oft missbraucht und kann " +
			"dich viele Fortschritte kosten, wenn man es \u00fcbertreibt. Es ist kein Problem ab und zu eine \u00dcbung auszutauschen, wenn sie " +
			"f\u00fcr dich nicht durchf\u00fchrbar ist. Allerdings solltest du sie danach nicht mehr \u00e4ndern. Das Hauptproblem ist, dass dein K\u00f6rper die Bewegung bei h\u00e4ufigem Wechsel der \u00dcbungen (h\u00e4ufiger als 1mal pro Monat) neu " +
			"lernen muss. In dieser ersten Zeit machst du zwar schnell Fortschritte was die Gewichte angeht, " +
			"diese Fortschritte sind aber im Wesentlichen auf Technikverbesserungen und neuronale Adaptionen, statt Muskelaufbau zur\u00fcckzuf\u00fchren.[2] Erst, wenn du die Bewegung neu erlernt hast, hast du die M\u00f6glichkeit deine Muskeln effizient mit der \u00dcbung zu reizen [1]. Bei h\u00e4ufigen \u00dcbungswechseln ist es sehr schwer den Fortschritt zu messen." +
			" Damit geht einher, dass die Steuerung des Trainings schwierig wird, da der tats\u00e4chliche Fortschritt nicht verl\u00e4sslich ermittelt werden kann.<br/><br/>" +
			"Es ist ein Mythos, dass dein Muskel nur w\u00e4chst, wenn du ihn regelm\u00e4\u00dfig mit anderen \u00dcbungen trainierst. " +
			"Solange dein Trainingsplan \u00dcbungen enth\u00e4lt, welche die verschiedenen Funktionen und Bewegungsmuster eines Muskels abdecken, " +
			"brauchst du die \u00dcbungen nicht zu wechseln. Ausnahmen zu dieser Regel gibt es nat\u00fcrlich: Solltest du keine Lust mehr auf deine alten, " +
			"schon l\u00e4nger durchgef\u00fchrten \u00dcbungen haben, kann ein \u00dcbungswechsel deine Motivation anregen und dir dabei helfen, dein Training langfristig " +
			"durchzuziehen. <br/><br/>" +
			"Quellen<br/>" +
			"[1] Andrew C Fry. The role of resistance exercise intensity on muscle fibre adaptations. Sports medicine, 34(10):663\u2013679, 2004.<br/>" +
			"[2] Olivier Roger Seynnes, Maarten de Boer, and Marco Vincenzo Narici. Early skeletal muscle hypertrophy and architectural changes in response to high-intensity resistance training. Journal of Applied Physiology, 102(1):368\u2013373, 2007.",
			ArticleArea.Training, false, "article_pic_017", 2));

		

		// Training entry with id 19. It has no source block and ends with references to GOTO--4
		// and GOTO--3, the effective-volume and progression entries; the last literal ends with a
		// space after the closing bracket, and the body is passed on with it.
		articles.add(new Article(
				19,
				"Mythos: Muskelaufbau und Kraftaufbau sind komplett verschieden",
				"Viele denken, dass sich das Training f\u00fcr die beiden Ziele Muskel- und Kraftaufbau stark unterscheidet. " +
			"In der Tat ist es so, dass Bodybuilder tendenziell muskul\u00f6ser sind und einen niedrigeren K\u00f6rperfettanteil haben und Kraftsportler st\u00e4rker sind. " +
			"Trotzdem ist ein gutes Muskelaufbautraining einem guten Krafttraining sehr \u00e4hnlich.<br/><br/>" +
			"Kraftsportler konzentrieren sich besonders auf ihre Wettkampf\u00fcbungen und haben deshalb dort im Vergleich zu Bodybuildern " +
			"eine extrem effektive Ausf\u00fchrung. Des Weiteren sind Kraftsportler besser darin ge\u00fcbt hohe Gewichte (90% ihres Maximalgewichtes oder mehr) zu bew\u00e4ltigen. Das sind die Hauptgr\u00fcnde " +
			"daf\u00fcr, warum solche Sportler trotz weniger Muskelmasse mehr heben k\u00f6nnen. Letzteres sorgt daf\u00fcr, dass Kraftsportler oft" +
			" mit einem niedrigeren Volumen als Bodybuilder trainieren. Trotzdem profitieren Kraftsportler sehr von mehr Muskelmasse. " +
			"Sobald ihre Technik ein bestimmtes Niveau erreicht hat und sie sich an hohe Gewichte angepasst haben, ist mehr Muskelmasse oft der einzige Weg f\u00fcr sie noch mehr heben zu k\u00f6nnen. " +
			"Umgekehrt profitieren Bodybuilder sehr davon st\u00e4rker zu werden und ihre Gewichte zu notieren. Dies erlaubt ihnen mehr Volumen zu bew\u00e4ltigen (siehe GOTO--4) und ihre Fortschritte zu \u00fcberwachen (siehe GOTO--3)). ",
			ArticleArea.Training, false, "article_pic_018", 0));

		

		// Training entry with id 20 with a single source, cited twice in the body as [1]. Quoted
		// advice sits in single quotes inside the Java double-quoted string, which needs no
		// escaping; bodies in this method use single quotes or escaped typographic quote
		// characters rather than plain double quotes.
		articles.add(new Article(
				20,
				"Mythos: Du musst den Muskel besonders gut sp\u00fcren",
				"Oft werden \u00dcbungen danach ausgesucht, wie gut sie sich anf\u00fchlen. Das hat durchaus seine Berechtigung, da Spa\u00df am Training" +
			" essenziell daf\u00fcr ist, dass du es langfristig durchziehst. " +
			"Falls du einen Muskel beim Training nicht sp\u00fcrst, KANN der Grund daf\u00fcr sein, dass du die \u00dcbung nicht richtig ausf\u00fchrst." +
			" Allerdings wird die Wichtigkeit dieses Gef\u00fchls (die sogenannte 'mind-muscle-connection') oft ma\u00dflos \u00fcbersch\u00e4tzt[1]. Das Trainieren mit extrem vielen Wiederholungen oder immer neuen \u00dcbungen oder " +
			"Intensit\u00e4tstechniken sorgt z.B. daf\u00fcr, den Muskel stark zu sp\u00fcren. Allerdings sind diese Dinge nicht f\u00f6rderlich f\u00fcr deinen Muskelaufbau bzw. nur in ganz bestimmten F\u00e4llen (Intensit\u00e4tstechnicken haben z.B. ihre Berechtigung, wenn du extrem " +
			"wenig Zeit hast f\u00fcr dein Training). <br/><br/>Anstatt dir den Ratschlag zu geben: 'Du musst den Muskel sp\u00fcren', m\u00f6chte ich dir raten: 'Achte auf deine Ausf\u00fchrung'." +
			" Bei richtiger Ausf\u00fchrung eines Bizepscurls ist es anatomisch und physikalisch absolut unm\u00f6glich, nicht deinen Bizeps zu trainieren. Wenn du bei korrekter Ausf\u00fchrung von Curls deinen Bizeps nicht sp\u00fcrst, hei\u00dft das nicht, dass Curls deinen Bizeps nicht trainieren, sondern nur, dass du im Moment noch ein schlechtes Muskelgef\u00fchl hast. Au\u00dferdem bringt das zus\u00e4tzliche Konzentrieren auf den Muskel bei hohen Gewichten keine zus\u00e4tzliche Aktivierung.[1]<br/><br/>" +
			"Quellen<br/>" +
			"[1] Snyder, Benjamin J., and Wesley R. Fry. 'Effect of verbal instruction on muscle activity during the bench press exercise.' The Journal of Strength & Conditioning Research 26.9 (2012): 2394-2400.",
			ArticleArea.Training, false, "article_pic_019", 1));

		

		// Training entry with id 21 and a single source. The 45 to 60 minute limit it discusses
		// and the 60-minute threshold after it are prose only; no code in this class reads them.
		articles.add(new Article(
				21,
				"Mythos: Du darfst nur kurz trainieren um Fortschritte zu machen",
				"Hier geht es um den Mythos, der besagt, dass ein Training l\u00e4nger als 45-60 Minuten nicht hilfreich oder " +
			"sogar schlecht f\u00fcr die Erreichung deiner Ziele ist. Es gibt Studien, die zeigen, dass nach ca. 45-60 Minuten der " +
			"Testosteronspiegel sinkt und der Cortisolspiegel ansteigt. Testosteron ist als Hormon entscheidend f\u00fcr Muskelaufbau und Fettverbrennung. " +
			"Cortisol hingegen ist ein kataboles (d.h. abbauendes) Stresshormon. Insofern klingt die Empfehlung, das Training vorher abzubrechen, oberfl\u00e4chlich betrachtet sinnvoll. " +
			"Der Punkt ist aber, dass dies eine nat\u00fcrliche Ver\u00e4nderung des Hormonspiegels innerhalb des Normalbereichs ist.<br/><br/>" +
			"Wenn dein Training l\u00e4nger als 60 Minuten geht, liegt das daran, dass du an dem jeweiligen Tag vergleichsweise viele " +
			"S\u00e4tze machen musstest, um dein 'effektives Volumen' zu erreichen. " +
			"Die Gesamtbelastung, die notwendig ist, damit du optimale Fortschritte machst, l\u00e4sst sich nicht in weniger Zeit bew\u00e4ltigen. " +
			"Das Erreichen deines effektiven Volumens ist um ein Vielfaches wichtiger, als eine kurze Ver\u00e4nderung des Hormonspiegels. " +
			"In der Tat ist es sogar so, dass ein erh\u00f6hter Cortisolspiegel nach dem Training eine hohe Korrelation (d.h. einen starken Zusammenhang) mit Muskelaufbau hat, da dies ein Zeichen f\u00fcr einen " +
			"starken Trainingsreiz ist.<br/><br/>" +
			"Quellen<br/>" +
			"(1) West, Daniel WD, and Stuart M. Phillips. 'Associations of exercise-induced hormone profiles and gains in strength and hypertrophy in a large cohort after weight training.' European journal of applied physiology 112.7 (2012): 2693-2702.",
			ArticleArea.Training, false, "article_pic_020", 1));

		

		// Nutrition entry with id 22. Its energy figures belong together: body fat is given as
		// about 7000 kcal per kilogram against 9000 kcal for a kilogram of dietary fat, the gap
		// put down in the text to water in body fat, and at 9 kcal per gram, 1000 g of dietary fat
		// is the 9000 kcal quoted. The figures stay text; no code here uses them.
		articles.add(new Article(
				22,
				"Wie funktioniert Fettabbau (allgemein)",
				"Dein K\u00f6rper speichert Energie, die er zurzeit nicht ben\u00f6tigt, als Fettmasse im K\u00f6rper. Dabei hat ein " +
			"Kilogramm K\u00f6rperfett ca. 7000 Kalorien. (1 Kilogramm Nahrungsfett hat 9000kcal, K\u00f6rperfett besteht aber zum Teil" +
			" aus Wasser). Der einzig verl\u00e4ssliche (nicht chirurgische) Weg zum Fettabbau ist, daf\u00fcr zu sorgen, dass der K\u00f6rper " +
			"sich dieser Energie entledigen muss [1]. Das hei\u00dft, du musst mehr Energie verbrauchen, als du zu dir nimmst. " +
			"Dabei ist die Wahl des richtigen Defizits von vielen Faktoren wie Geschlecht, Stoffwechselgeschwindigkeit, Fettmasse uvm. abh\u00e4ngig. Ein zu hohes Defizit f\u00fchrt zu Muskelabbau und langfristigem Versagen deiner Di\u00e4t [2]. " +
			"Bei der Wahl deines Ziels wird dir vorgeschlagen, wie schnell du abnehmen solltest. Bei dieser Empfehlung wurden alle diese Faktoren f\u00fcr deine aktuelle Situation ausgewertet." +
			" Mittel- und langfristig sind auch andere Faktoren als deine Kalorien (z.B. die richtige Makron\u00e4hrstoffverteilung und das richtige Training) wichtig, um dein Ziel zu erreichen.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutritionpyramid. 2015.<br/>" +
			"[2]Trexler, Eric T., Abbie E. Smith-Ryan, and Layne E. Norton. 'Metabolic adaptation to weight loss: implications for the athlete.' Journal of the International Society of Sports Nutrition 11.1 (2014): 7.",
			ArticleArea.Nutrition, false, "article_pic_021", 2));

		

		// Nutrition entry with id 23 and no sources. It states 4 kcal per gram for protein and
		// carbohydrate and 9 kcal per gram for fat, values repeated in ids 28, 29 and 30; because
		// each body is a separate literal, changing one of these figures means editing all four
		// strings.
		articles.add(new Article(
				23,
				"Basiswissen: Makron\u00e4hrstoffe (Protein, Kohlenhydrate, Fett)",
				"Bei einer effizienten Ern\u00e4hrung geht es darum, dem K\u00f6rper die richtige Menge an Bausteinen zu geben. Diese Bausteine nennen sich Makron\u00e4hrstoffe. " +
			"Makron\u00e4hrstoffe werden im Verdauungstrakt aufgespalten und \u00fcber das Blut zu den K\u00f6rperzellen transportiert, wo sie verwertet werden. " +
			"F\u00fcr uns ist das Betrachten folgender drei Makron\u00e4hrstoffe besonders wichtig, die in den jeweiligen Artikeln genauer beleuchtet werden: " +
			"Eiwei\u00df (4 kcal/g), Kohlenhydrate (4 kcal/g) und Fette (9 kcal/g). " +
			"Wasser z\u00e4hlt auch zu den Makron\u00e4hrstoffen, wird allerdings meist gesondert betrachtet, da der K\u00f6rper keine Energie (N\u00e4hrwerte) aus dem Wasser ziehen kann. " +
			"Der K\u00f6rper braucht bei allen Prozessen (Atmung, Herzschlag, Verdauung und Wachstum) Energie und diese gewinnt er aus den Makron\u00e4hrstoffen.",
			ArticleArea.Nutrition, false, "article_pic_022", 0));

		

		// Nutrition entry with id 24. Its 400 g of vegetables and 250 g of fruit a day are prose,
		// and the body points to a personal recommendation elsewhere in the app instead of
		// containing one. Its seven sources close the body, each followed by <br/> except the
		// last, the layout the source blocks in this method use.
		articles.add(new Article(
				24,
				"Basiswissen: Mikron\u00e4hrstoffe",
				"Die andere Form von N\u00e4hrstoffen, neben den Makron\u00e4hrstoffen, die wir zu uns nehmen, sind Mikron\u00e4hrstoffe. " +
			"Mikron\u00e4hrstoffe sind wichtig f\u00fcr deinen Muskelaufbau/Fettabbau, allerdings wirst du merken, dass du deinen " +
			"Bedarf gr\u00f6\u00dftenteils decken kannst, ohne sie explizit zu z\u00e4hlen, wenn du auf deine Kalorien achtest und genug Obst/Gem\u00fcse isst. " +
			"Erst wenn du deine Kalorien- und Eiwei\u00dfzufuhr abgestimmt hast und dauerhaft einh\u00e4ltst, solltest du deine Mikron\u00e4hrstoffzufuhr optimieren. <br/><br/>" +
			"Mikron\u00e4hrstoffe dienen zur Aufrechterhaltung des Stoffwechsels, ohne die richtigen Mikron\u00e4hrstoffe funktionieren Stoffwechselprozesse in deinem K\u00f6rper nicht. " +
			"Zu den Mikron\u00e4hrstoffen z\u00e4hlen Vitamine (Vitamin A, B, C, D, E und K), Mineralstoffe (wie Kalzium oder Magnesium) und Spurenelemente (Eisen, Zink, Selen und Mangan)." +
			" Sind die Makron\u00e4hrstoffe in der Zelle angekommen, k\u00f6nnen diese dort erst dann optimal verarbeitet werden, wenn gen\u00fcgend Mikron\u00e4hrstoffe vorhanden sind.<br/><br/>" +
			"Ein Mikron\u00e4hrstoff-Defizit kann dazu f\u00fchren, dass es zu einem Leistungsabfall im Training kommt, du chronisch m\u00fcde " +
			"oder anf\u00e4lliger f\u00fcr Infekte bist und sich deine Regeneration verz\u00f6gert [1,2]. " +
			"Der Mikron\u00e4hrstoffbedarf steigt bei regelm\u00e4\u00dfiger k\u00f6rperlicher Belastung, ein Mikron\u00e4hrstoff-Defizit kann auch genetisch bedingt sein, " +
			"das hei\u00dft, dass dein K\u00f6rper bestimmte Stoffe schlechter aufnehmen kann. Zudem ist ein Defizit an Zink [3], Magnesium [4] und Vitamin D [5] weit verbreitet " +
			"und f\u00fcr dich als Sportler besonders wahrscheinlich. Deshalb empfehle ich dir, selbst wenn du dich bereits gesund ern\u00e4hrst, diesbez\u00fcglich mit deinem Arzt in " +
			"Verbindung zu setzen und deine Werte testen zu lassen. (Achtung: Das ist leider kostenpflichtig)<br/><br/>" +
			"Vitamine und Mineralien in k\u00fcnstlicher Form sind den nat\u00fcrlichen nicht direkt unterlegen.[7]" +
			" Die Deutsche Gesellschaft f\u00fcr Ern\u00e4hrung (DGE) empfiehlt 400g Gem\u00fcse und 250g Obst [6] am Tag zu essen, dazu 2x in der Woche Fisch. " +
			"Besonders empfehlenswert ist gr\u00fcnes Gem\u00fcse (z.B. Brokkoli oder Spinat) sowie Beeren und \u00c4pfel. " +
			"Allerdings solltest du eher nach Lust und individuellem Geschmack essen, da Abwechslung wichtig ist. " +
			"Das Einhalten dieser Richtlinien ist in einem Kaloriendefizit, in dem die gesamte Nahrungsmenge f\u00fcr den " +
			"Fettabbau eingeschr\u00e4nkt ist, besonders wichtig. In einem Kalorien\u00fcberschuss trifft man oft automatisch seine notwendigen Mikron\u00e4hrstoffe." +
			" Eine konkrete Empfehlung, wie viel Obst und Gem\u00fcse du essen solltest, um auch deine Ballaststoffe und Mikron\u00e4hrstoffe zu decken, habe ich f\u00fcr dich in den zus\u00e4tzlichen Empfehlungen vorbereitet.<br/><br/>" +
			"Tipp: Frisches Obst und Gem\u00fcse einkaufen, dunkel lagern, vor dem Zubereiten nur kurz putzen und nicht verkochen.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Henry C Lukaski. Vitamin and mineral status: e ects on physical performance. Nutrition, 20(7):632 644, 2004. .<br/>" +
			"[2] KM Fail- field and RH Fletcher. Vitamins for chronic disease prevention in adults. JAMA, 287:3116 3126, 2002. .<br/>" +
			"[3] Michael Hambidge. Human zinc de ciency. The Journal of nutrition, 130(5):1344S 1349S, 2000. .<br/>" +
			"[4] Dana E King, Arch G Mainous III, Mark E Geesey, and Robert F Woolson. Die- tary magnesium and c-reactive protein levels. Journal of the American College of Nutrition, 24(3):166 171, 2005. .<br/>" +
			"[5] Michael F Holick and Tai C Chen. Vitamin d deficiency: a worldwide problem with health consequences. The American journal of clinical nutrition, 87(4):1080S 1086S, 2008. .<br/>" +
			"[6] Deutsche Gesellschaft f\u00fcr Ern\u00e4hrung e. V. DGE-Ern\u00e4hrungskreis. https://www. dge.de/ernaehrungspraxis/vollwertige- ernaehrung/ernaehrungskreis/. [Online; accessed 30-10-2016].<br/>" +
			"[7] examine.com. [Online; accessed 07.06.2017 https://examine.com/nutrition/awful-nutrition-myths/].",
			ArticleArea.Nutrition, false, "article_pic_023", 7));

		

		// Nutrition entry with id 25. The marks around the word in its title are escaped acute
		// accents, not apostrophes, so a search for the title with ordinary quotes would not find
		// it. The goals list in the body is written inline as 1.), 2.) and 3.) with <br/> breaks.
		articles.add(new Article(
				25,
				"Mythos: Lebensmittelauswahl (\u00b4Clean\u00b4Eating)",
				"Sowohl im Internet, in Gespr\u00e4chen im Fitnessstudio und leider auch in der Diskussion mit 'Fitnesstrainern' wird man h\u00e4ufig Aussagen wie die Folgenden h\u00f6ren:<br/><br/>" +
			"'Du musst ganz bestimmte, ausgew\u00e4hlte Lebensmittel essen, um Muskeln aufzubauen oder Fett zu verlieren.'<br/><br/>" +
			"'Putenfleisch, Magerquark, Reis, Brokkoli etc. bauen Muskeln auf.', 'Schokolade, S\u00fc\u00dfigkeiten und Fast-Food machen fett.'<br/><br/>" +
			"'Es ist wichtiger was du isst, als wie viel du isst.'<br/><br/>" +
			"Ich m\u00f6chte dir erkl\u00e4ren, wo das Problem liegt:<br/><br/>" +
			"Die meisten Menschen wissen nicht, dass die Makron\u00e4hrstoffe den ma\u00dfgeblichen Effekt auf unseren K\u00f6rper haben und nur wenige Menschen messen diese wirklich, weil dies ohne ein Hilfsmittel (Tracking-App) sehr aufwendig sein kann. Au\u00dferdem muss man beachten, dass in den obigen Aussagen auch ein St\u00fcckchen Wahrheit steckt: Wenn du jeden Tag 1kg Brokkoli isst, wird es dir sehr schwerfallen Fett aufzubauen, da Brokkoli bei wenig Kalorien sehr satt macht (unter anderem wegen der Ballaststoffe). Umgekehrt ist es ein Leichtes dick zu werden, wenn man viel Fast-Food isst, da Fast-Food trotz vieler Kalorien nicht satt macht. Das hei\u00dft, dass Menschen, die die obigen Ratschl\u00e4ge befolgen, teilweise auch davon profitieren. <b><br/>Allerdings profitieren sie nicht von der Lebensmittelauswahl, sondern weil sie durch die Wahl der Lebensmittel indirekt und unbewusst ihre Kalorien/Makros kontrollieren. Es kann gut sein, dass jemand \u00fcberhaupt keinen Fortschritt macht, obwohl er nur 'gute'/'cleane' Lebensmittel isst, aber nicht sein Kalorienziel trifft. Genauso kann der Fortschritt ausbleiben, da jemand zwar 'gute' Proteinquellen zu sich nimmt, aber viel zu wenig und dadurch nicht auf seinen Eiwei\u00dfbedarf kommt. Du verstehst jetzt vielleicht auch, warum der Fokus im Coaching nicht auf Lebensmittelauswahl, sondern auf den Makron\u00e4hrstoffen liegt.<br/><br/>" +
			"Unter Umst\u00e4nden werden dir auch Leute begegnen, die mit den beiden Kennzahlen 'biologische Wertigkeit' und 'glyk\u00e4mischer Index' argumentieren. Diese beiden Werte haben zwar einen wissenschaftlichen Ursprung, allerdings ist der Umgang mit ihnen gr\u00f6\u00dftenteils alles andere als wissenschaftlich und basiert auf Fehlinterpretationen der Definitionen und auf einem Mangel an Verst\u00e4ndnis, welche Bedeutung diese in einem umfassenden Ern\u00e4hrungskonzept haben. Eine genaue Beschreibung dieses Themas w\u00fcrde allerdings den Rahmen dieses Artikels sprengen, deshalb nur kurz: Halte dich nicht mit der biologischen Wertigkeit auf, da diese, wenn \u00fcberhaupt nur einen sehr niedrigen Einfluss auf deine Zielerreichung hat. Halte dich ebenfalls nicht mit dem glyk\u00e4mischen Index auf, falls du kein Diabetiker bist, Kohlenhydrate nicht isoliert isst und deine Kalorien triffst [1]. Denke immer daran, dass wir mit der Ern\u00e4hrung im Wesentlichen drei Ziele verfolgen:<br/><br/>" +
			"1.) das Decken von essenziellen N\u00e4hrstoffen<br/>" +
			"2.) das Decken des Energiebedarfs<br/><br/>" +
			"3.) die Optimierung der Leistung im Fitnessstudio<br/><br/>" +
			"Mit dem dir jetzt zur Verf\u00fcgung stehenden Wissen kannst du all diese Dinge erreichen, ohne unn\u00f6tig deine Lebensmittelwahl einzugrenzen. <br/><br/>" +
			"Ein weiteres Problem mit 'Clean eating' ist, dass diese Einordnung in 'clean' und 'nicht clean' extrem willk\u00fcrlich ist. Insbesondere sind sich die 'Fitness-Gurus' auf diesem Gebiet selbst nicht einig was clean ist und was nicht. Bei vielen Lebensmitteln (wie z.B. Fleisch, Vollkornbrot, Oliven\u00f6l und Milch) gibt es vollkommen gegens\u00e4tzliche und widerspr\u00fcchliche Aussagen. Es gibt kaum Lebensmittel, die (Allergien/Krankheiten ausgenommen) frei verk\u00e4uflich und (im Rahmen deiner Zielmakros+Ballaststoffe) in moderaten Mengen ungesund sind.[2] Das Streichen von diversen Lebensmitteln aus deinem Ern\u00e4hrungsplan f\u00fchrt zu einer unflexiblen und unn\u00f6tig komplizierten Ern\u00e4hrung, welche du dann am Ende nicht durchziehen kannst. Dies w\u00e4re wesentlich schlechter f\u00fcr die Erreichung deines Ziels, als das Essen von nicht cleanen Lebensmitteln[3,4].<br/><br/>" +
			"Ich m\u00f6chte hiermit auf keinen Fall sagen, dass es schlecht ist, Lebensmittel zu essen, die als 'clean' bezeichnet werden. Gleichzeitig sage ich nicht, dass du m\u00f6glichst viel Fastfood und S\u00fc\u00dfes essen sollst. Das Essen von Lebensmitteln, die 'clean' sind, kann dich dabei unterst\u00fctzen dein Ziel zu erreichen, falls du sie gerne isst und sie dir helfen auf deine Makros zu kommen. Zum Beispiel durch das oft h\u00f6here S\u00e4ttigungsgef\u00fchl durch mehr Ballaststoffe, die oft h\u00f6here Mikro-N\u00e4hrstoffdichte und den teilweise h\u00f6heren Proteingehalt. Solange es dich nicht stresst diese Lebensmittel zu essen, ist das nicht sch\u00e4dlich f\u00fcr deinen Erfolg. Das Treffen deiner Makron\u00e4hrstoffe muss aber stets im Mittelpunkt stehen. <br/> Schwarz-Wei\u00df-Denken und das Einordnen von Lebensmitteln in 'gut' und 'schlecht' wird dich dabei nur behindern.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Susan K. Raatz, Carolyn J. Torkelson, J. Bruce Redmon, Kristell P. Reck, Chris- tine A. Kwong, Joyce E. Swanson, Chengcheng Liu, William Thomas, and John P. Bantle. Reduced glycemic index and glycemic load diets do not increase the effects of energy restriction on weight loss and insulin sensitivity in obese men and women. The Journal of Nutrition, 135(10):2387 2391, 2005. <br/>" +
			"[2] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutritionpyramid. 2015.<br/>" +
			"[3] Sho, Hiroko. 'History and characteristics of Okinawan longevity food.' Asia Pacific journal of clinical nutrition 10.2 (2001): 159-164.<br/>" +
			"[4] Helms, Eric R., Alan A. Aragon, and Peter J. Fitschen. 'Evidence-based recommendations for natural bodybuilding contest preparation: nutrition and supplementation.' Journal of the International Society of Sports Nutrition 11.1 (2014): 20.",
			ArticleArea.Nutrition, false, "article_pic_024", 4));

		

		

		

		// Nutrition entry with id 26, with five sources cited together as [1,2,3,4,5]. Its first
		// source is the same work listed first in id 25, written out again because every body
		// carries its own independent numbering.
		articles.add(new Article(
				26,
				"Mythos: Zucker oder Kohlenhydrate sind b\u00f6se",
				"Du solltest dich weder vor Kohlenhydraten, noch vor Zucker f\u00fcrchten. Beides macht nicht " +
			"automatisch dick, solange du dich nicht in einem hohen Kalorien\u00fcberschuss befindest. " +
			"Auch wenn Verfechter der 'Low-Carb' Ern\u00e4hrung das Gegenteil behaupten, sind die wissenschaftlichen " +
			"Nachweise daf\u00fcr \u00fcberw\u00e4ltigend [1,2,3,4,5]. Der Grund daf\u00fcr, dass es viele Erfahrungsberichte " +
			"zur Wirksamkeit von 'Low-Carb' gibt, h\u00e4ngt unter anderem mit den Glykogenspeichern (dort speichert der K\u00f6rper Kohlenhydrate) und dem S\u00e4ttigungsgef\u00fchl zusammen. " +
			"Leute nehmen bei einer Low-Carb-Di\u00e4t schnell ab, da sie in der ersten Zeit die Glykogenspeicher entleeren und Wasser verlieren. Das sorgt daf\u00fcr, " +
			"dass sie auf der Waage leichter sind, ohne viel Fett verloren zu haben. Der Erfolg von Menschen mit einer " +
			"Low-Carb Ern\u00e4hrung, liegt also nicht an den niedrigen Kohlenhydraten, sondern an den, durch das Weglassen von " +
			"Kohlenhydraten, eingesparten Kalorien und das so erzeugte Kaloriendefizit. <br/><br/>" +
			"Ich rate dir von einer Low-Carb Ern\u00e4hrung ab, da eine Ern\u00e4hrung, die sowohl die richtige Eiwei\u00dfmenge " +
			"und Kalorienmenge trifft, aber gleichzeitig Kohlenhydrate enth\u00e4lt, welche deine Leistung f\u00f6rdern, deutlich besser f\u00fcr dich ist. " +
			"Mittlerweile ist es wissenschaftlich unumstritten, dass Zucker NICHT die Ursache f\u00fcr das \u00dcbergewichtsproblem " +
			"der Bev\u00f6lkerung ist. Die Ursache ist die falsche Kalorienbilanz, also zu viele Kalorien an sich. " +
			"Das einzige, was Zucker indirekt dazu beitragen kann, ist dass zuckerhaltige Lebensmittel wie z.B. S\u00fc\u00dfigkeiten " +
			"oft viele Kalorien haben und wenig s\u00e4ttigend sind. Es ist nicht n\u00f6tig Zucker besonders einzuschr\u00e4nken, wenn du deine Kalorien " +
			"und Makron\u00e4hrstoffe triffst und regelm\u00e4\u00dfig dein Obst und Gem\u00fcse isst.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Susan K. Raatz, Carolyn J. Torkelson, J. Bruce Redmon, Kristell P. Reck, Christine A. Kwong, Joyce E. Swanson, Chengcheng Liu, William Thomas, and John P. Bantle. Reduced glycemic index and glycemic load diets do not increase the effects of energy restriction on weight loss and insulin sensitivity in obese men and women. The Journal of Nutrition, 135(10):2387 2391, 2005.<br/>" +
			"[2] JA West and AE De Looy. Weight loss in overweight subjects following low-sucrose or sucrose-containing diets. International Journal of Obesity & Related Metabolic Disorders, 25(8), 2001.<br/>" +
			"[3] WH Saris, A Astrup, AM Prentice, and HJ Zunft. Randomized controlled trial of changes in dietary carbohydrate/fat ratio and simple vs complex carbohydrates on body weight and blood lipids: the carmen study. the carbohydrate ratio management in european national diets. Obes Relat Metab Disord., 24(10), 2000.<br/>" +
			"[4] EE Aller, TM Larsen, H Claus, and AK Lindroos. Weight loss maintenance in over- weight subjects on ad libitum diets with high or low protein content and glycemic index: the diogenes trial 12-month results. Obes (Lond), 38(12), 2014.<br/>" +
			"[5] Richard S Surwit, Mark N Feinglos, Cynthia C McCaskill, Sara L Clay, Michael A Babyak, Brenda S Brownlow, Claudia S Plaisted, and Pao-Hwa Lin. Metabolic and behavioral effects of a high-sucrose diet during weight loss. The American journal of clinical nutrition, 65(4):908 915, 1997.",
			ArticleArea.Nutrition, false, "article_pic_025", 5));

		

		// Nutrition entry with id 27, which points to GOTO-33 for meal timing. The oil figure of
		// 900 kcal per 100 ml matches the 9 kcal per gram of fat in ids 23 and 28 when a
		// millilitre is counted as a gram; the text states it rather than deriving it. The calorie
		// table is plain lines of name and value, held as text.
		articles.add(new Article(
				27,
				"Tipps f\u00fcr mehr Kalorien",
				"Ich habe ein paar Tipps f\u00fcr dich zusammengestellt, die dir helfen sollen, mehr zu essen. Beachte bitte, dass dies nur Tipps sind. Nichts davon ist verpflichtend. Probiere es einfach aus und benutze nur die Tipps, die dir helfen, dich an die von mir empfohlenen Makros zu halten:<br/><br/>" +
			"1. Iss nicht zu viel ballaststoffreiche Lebensmitteln (z.B. Roggen hat eine sehr hohe Ballaststoffdichte). Im Allgemeinen sind diese Lebensmittel zwar gesund, haben aber eine niedrige Kaloriendichte. Dar\u00fcber hinaus besitzen Ballaststoffe eine hohe Quellf\u00e4higkeit und sorgen f\u00fcr ein deutlich l\u00e4ngeres S\u00e4ttigungsgef\u00fchl, da die Magenverweildauer verl\u00e4ngert wird. Trotzdem solltest du dich im Optimalfall daran halten, regelm\u00e4\u00dfig Obst und Gem\u00fcse zu essen.<br/><br/>" +
			"2. Trinke 30 Minuten vor jedem Essen keine kalorienfreien Getr\u00e4nke (light Getr\u00e4nke, Wasser) und versuch w\u00e4hrend des Essens wenig zu trinken, da du deinen Hunger verringerst, wenn du dir den Magen mit Wasser (Fl\u00fcssigkeit) f\u00fcllst. Nach dem Essen kannst du wieder ordentlich trinken, damit du auch deinen t\u00e4glichen Wasserbedarf deckst.<br/><br/>" +
			"3. Es ist absolut O.\u202fK. 'Junkfood' bzw. Industriekost zu essen, solange du deine Makros triffst und auf deine Mikron\u00e4hrstoffe achtest. Der schlechte Ruf dieser Lebensmittel ist zum gro\u00dfen Teil darauf zur\u00fcckzuf\u00fchren, dass man mit diesen Lebensmitteln leichter ins \u00dcbergewicht ger\u00e4t. Indem du darauf achtest, deine Mikron\u00e4hrstoffe zu decken, bist du quasi gezwungen auch 'gesunde' Lebensmittel zu essen. Wenn du zus\u00e4tzlich noch Fertigprodukte und S\u00fc\u00dfigkeiten konsumierst, um auf deine Kalorien zu kommen, ist das f\u00fcr deinen Muskelaufbau nicht sch\u00e4dlich, teilweise wird diese Ern\u00e4hrungsweise auch 'If it fits your macros' (IIFYM) genannt. Produkte wie Chips, Tortillas und Fertiggerichte machen hungrig, s\u00e4ttigen kaum und haben viele Kalorien.<br/><br/>" +
			"4. Um optimal Muskeln aufzubauen, ist es ratsam zus\u00e4tzliche k\u00f6rperliche Belastung (Fu\u00dfball, Tennis usw.) zu reduzieren [1,2]. Jede gr\u00f6\u00dfere Anstrengung sorgt daf\u00fcr, dass dein K\u00f6rper mehr Energie verbraucht und ben\u00f6tigt. Falls das f\u00fcr dich keine Option ist, musst du bedenken, dass dein Kalorienbedarf steigt und du gezwungen sein wirst, noch mehr zu essen, um deinen Kalorien\u00fcberschuss zu erreichen.<br/><br/>" +
			"5. Variiere mit deinen Gerichten. Wenn du immer und immer wieder das Gleiche isst, vergeht dir der Hunger. Versuche etwas Abwechslung in deine Gerichte zu bekommen. Du kannst zum Beispiel deine Gerichte unterschiedlich w\u00fcrzen.<br/><br/>" +
			"6. Du kannst deinen Appetit anregen, indem du ca. 30 Minuten nach deiner Mahlzeit ein Glas mit kalorienreicher Fl\u00fcssigkeit zu dir nimmst, zum Beispiel Orangen- oder Apfelsaft. Alternativ regen auch ein paar S\u00fc\u00dfigkeiten deinen Appetit an.<br/><br/>" +
			"7. Wie du deine Lebensmittel verteilst, ist gr\u00f6\u00dftenteils dir \u00fcberlassen (Kalorien pro Tag sind um ein vielfaches wichtiger als das Timing, (siehe GOTO-33)). Wenn du merkst, dass du mit gro\u00dfen Mahlzeiten nicht klarkommst, dann versuch, viele kleine Mahlzeiten zu essen. Es ist motivierend, nicht st\u00e4ndig satt vor einem halbvollen Teller zu sitzen. Stattdessen ist es psychologisch wertvoll vor einem leeren Teller mit einem guten Gef\u00fchl zu sitzen. So entwickelst du eine positive Einstellung gegen\u00fcber dem Essen. Sollte es in der ersten Phase dazu kommen, dass du mit dem h\u00e4ufigen Essen und den noch zu gro\u00dfen Mahlzeiten zu k\u00e4mpfen hast, dann mach dir keinen Stress. Dein K\u00f6rper wird sich St\u00fcck f\u00fcr St\u00fcck daran gew\u00f6hnen und mit der Zeit wird es dir immer leichter fallen, gr\u00f6\u00dfere Mengen zu essen. Wenn du es nicht schaffst, die Mahlzeit vollst\u00e4ndig zu essen, konzentriere dich erstmal auf etwas anderes und iss die restliche Mahlzeit 20-30 Minuten sp\u00e4ter.<br/><br/>" +
			"8. Versuche deinen Wasserbedarf mit kalorienreichen Getr\u00e4nken wie Fruchts\u00e4ften und ggf. Softdrinks zu decken.<br/><br/>" +
			"9. \u00d6l ist das kaloriendichteste Lebensmittel auf der Welt (900kcal auf 100ml). Verwende deshalb \u00d6l und brate zum Beispiel deinen Reis/Nudeln damit an. Falls du es schaffst, kannst du auch versuchen, einen Schluck \u00d6l pur zu trinken, zwing dich aber nicht dazu, falls dir das zu viel ist.<br/><br/>" +
			"10. Mach dir deine eigenen Shakes. Du brauchst keine v\u00f6llig \u00fcberteuerten Weightgainer. Mach dir einen Shake aus kalorienreichen Lebensmittel und du hast deinen eigenen kosteng\u00fcnstigen Weightgainer. Du kannst dir angew\u00f6hnen jeden Morgen einen Shake zu trinken. So bekommst du morgens schon einige Kalorien rein und musst dich nicht qualvoll zum Essen zwingen. <br/><br/>" +
			"12. Iss kaloriendichte Lebensmittel. Hier eine Liste mit kaloriendichten Lebensmitteln:<br/><br/>" +
			"Lebensmittel Kalorien je 100 g<br/>" +
			"Walnuss 670 kcal<br/>" +
			"Erdnusscreme 650 kcal<br/>" +
			"Mandeln 580 kcal<br/>" +
			"Cashewkerne 570 kcal<br/>" +
			"Studentenfutter 470 kcal<br/>" +
			"Reis 360 kcal<br/>" +
			"Nudeln (Penne) 345 kcal<br/>" +
			"Cranberries getrocknet 341 kcal<br/>" +
			"Rote Linsen (roh) 335 kcal<br/>" +
			"Honig 330 kcal<br/>" +
			"Rosinen 322 kcal<br/>" +
			"Linsen (roh) 309 kcal<br/>" +
			"Kidneybohnen (roh) 295 kcal<br/>" +
			"Laugenbr\u00f6tchen 280 kcal<br/>" +
			"Datteln 286 kcal<br/>" +
			"Mehrkornbr\u00f6tchen 230 kcal<br/>" +
			"Avocado 228 kcal<br/>" +
			"Schupfnudeln 170 kcal<br/>" +
			"H\u00fchnerei 150 kcal<br/>" +
			"S\u00fc\u00dfkartoffeln 127 kcal<br/>" +
			"Rinder Tatar 115 kcal<br/>" +
			"Schweinefilet 110 kcal<br/>" +
			"Banane 90 kcal<br/><br/>" +
			"Quellen<br/>" +
			"[1] John A Hawley. Molecular responses to strength and endurance training: Are they incompatible? This paper article is one of a selection of papers published in this special issue, entitled 14th international biochemistry of exercise conference-muscles as molecular and metabolic 43 machines, and has undergone the journal's usual peer review process. Applied physiology, nutrition, and metabolism, 34(3):355 361, 2009.<br/>" +
			"[2] Jacob M Wilson, Pedro J Marin, Matthew R Rhea, Stephanie MC Wilson, Je- remy P Loenneke, and Jody C Anderson. Concurrent training: a meta-analysis examining interference of aerobic and resistance exercises. The Journal of Strength & Conditioning Research, 26(8):2293 2307, 2012.",
			ArticleArea.Nutrition, false, "article_pic_026", 2));

		

		// Nutrition entry with id 28. Its body says fat will stay between 0.6 and 1.2 g per kg of
		// body weight in future macro adjustments; for a 70 kg person that is 42 to 84 g, or 378
		// to 756 kcal at 9 kcal per gram. That range is only text; nothing in this class applies
		// it.
		articles.add(new Article(
				28,
				"Basiswissen: Fett (Makron\u00e4hrstoffe)",
				"Fett ist der energiereichste Makron\u00e4hrstoff (1g Fett hat 9 kcal). Er dient als Energielieferant. " +
			"Fett ist ein Bestandteil der K\u00f6rperzellen und ist entscheidend f\u00fcr die Funktionsf\u00e4higkeit der Zellen" +
			" und der Kommunikation zwischen den Zellen. Dabei sind Omega-3 und Omega-6 Fetts\u00e4uren " +
			"essenziell, da der K\u00f6rper sie nicht selber herstellen kann. Du findest diese unter anderem " +
			"in Lachs, Makrele, Algen oder Lein- und Fisch\u00f6l. F\u00fcr einen gesunden und funktionsf\u00e4higen " +
			"K\u00f6rper ist eine angemessene Fettaufnahme enorm wichtig, da die Vitamine A, D, E & K fettl\u00f6slich sind und der K\u00f6rper daher Fett ben\u00f6tigt, um diese aufzunehmen [1]. <br/><br/>Eine " +
			"Fettaufnahme zwischen 0,6 und 1,2g je kg K\u00f6rpergewicht ist f\u00fcr den gesunden Aufbau von " +
			"Muskulatur empfehlenswert. Ich werde daf\u00fcr sorgen, dass diese Richtlinie auch bei allen kommenden " +
			"Anpassungen an deine Ziel-Makros stets eingehalten wird. Nat\u00fcrliche Fettquellen " +
			"sind: Fisch, Eier, Kokos\u00f6l, Lein\u00f6l, Walnuss\u00f6l, Oliven\u00f6l, Fleisch (Schwein, Rind) " +
			"und Avocados. Abschlie\u00dfend sei noch gesagt, dass die weitverbreitete Angst vor ges\u00e4ttigten Fetts\u00e4uren mit " +
			"neuen wissenschaftlichen Erkenntnissen (Metaanalyse!) nicht mehr haltbar ist [2,3].<br/><br/>" +
			"Quellen<br/>" +
			"[1] Bloom eld HE, Koeller E, Greer N, MacDonald R, Kane R, and Wilt TJ. Effects on health outcomes of a mediterranean diet with no restriction on fat intake: A systematic review and meta-analysis. Annals of Internal Medicine, 165(7):491 500, 2016. .<br/>" +
			"[2] Chowdhury R, Warnakula S, Kunutsor S, and et al. Association of dietary, circulating, and supplement fatty acids with coronary risk: A systematic review and meta-analysis. Annals of Internal Medicine, 160(6):398 406, 2014. .<br/>" +
			"[3] Patty W Siri-Tarino, Qi Sun, Frank B Hu, and Ronald M Krauss. Meta- analysis of prospective cohort studies evaluating the association of saturated fat with car- diovascular disease. The American Journal of Clinical Nutrition, 91(3):535 546, 2010.",
			ArticleArea.Nutrition, false, "article_pic_027", 3));

		

		// Nutrition entry with id 29, which states 4 kcal per gram as id 23 does. The text cites
		// [3,4] before [1,2], while the source block lists all four in numeric order, so the order
		// of citation and the order of the list are independent of each other.
		articles.add(new Article(
				29,
				"Basiswissen: Kohlenhydrate (Makron\u00e4hstoffe)",
				"Kohlenhydrate sind dein Brennstoff. Sie sind zwar nicht lebensnotwendig, aber sie sind die vom K\u00f6rper bevorzugte Energiequelle.<br/><br/>" +
			"Kohlenhydrate (4 kcal pro 1g) bestehen aus Zuckermolek\u00fclen und werden nach ihrer Anzahl an Zuckerbausteinen " +
			"unterteilt in: Einfachzucker (Traubenzucker und Fruchtzucker), Zweifachzucker (Malz- und Milchzucker, Obst, S\u00fc\u00dfigkeiten und Schokolade) " +
			"und Mehrfachzucker (Getreide, Vollkornprodukte, Kartoffeln und H\u00fclsenfr\u00fcchte). Jede Form von Kohlenhydraten " +
			"wird im Verdauungstrakt aufgespalten und zerlegt in Einfachzucker (Glukose). Anschlie\u00dfend gelangen sie in die " +
			"Blutbahn, wor\u00fcber sie zu den entsprechenden K\u00f6rperzellen transportiert werden. Die Einfach- und Zweifachzucker " +
			"gelangen sehr schnell in die Blutlaufbahn und lassen den Blutzuckerspiegel rasant steigen. Der K\u00f6rper reagiert " +
			"auf den rasanten Anstieg mit einer hohen Insulinaussch\u00fcttung. Dadurch sinkt der Blutzuckerspiegel schnell wieder." +
			" Einfach- und Zweifachzucker sorgen dadurch meist nur f\u00fcr eine sehr kurze S\u00e4ttigung. Sie haben meist " +
			"wenig Mineralstoffe oder Vitamine und sind somit reine Energielieferanten (Obst ausgenommen). " +
			"Mehrfachzucker (komplexe Kohlenhydrate) wie Vollkornprodukte, Brot, Kartoffeln, Nudeln und Reis enthalten meist " +
			"viele Vitamine, Mineralstoffe und Ballaststoffe. Ihre Aufspaltung dauert im Verdauungstrakt l\u00e4nger und sie " +
			"gelangen langsamer, aber stetiger in die Blutbahn. Der Blutzuckerspiegel steigt dadurch langsamer an und " +
			"die meisten Menschen sind l\u00e4nger ges\u00e4ttigt. <br/><br/>" +
			"Kohlenhydrate sind, entgegen weit verbreiteter Meinung, nicht essenziell, da sie vom K\u00f6rper durch die sogenannte " +
			"Gluconeogenese selbst hergestellt werden k\u00f6nnen. Im Folgenden erkl\u00e4re ich dir, warum du trotzdem vergleichsweise" +
			" viel (wie in deinen Ziel-Makros bereits festgelegt) davon zu dir nehmen solltest.<br/><br/>" +
			"Kohlenhydrate sind f\u00fcr den K\u00f6rper der bevorzugte Energielieferant, so funktioniert z.B. das Gehirn nur mit " +
			"Kohlenhydraten. Ohne das regelm\u00e4\u00dfige und ausreichende Zuf\u00fchren von Kohlenhydraten, kommt es meist zu k\u00f6rperlicher " +
			"Schw\u00e4che und unsere Konzentrationsf\u00e4higkeit wird stark eingeschr\u00e4nkt. Kohlenhydrate werden in Form von Glykogen " +
			"in der Leber und unserer Muskulatur gespeichert. Volle Glykogenspeicher sind wichtig f\u00fcr die Kraft im Training.[3,4]" +
			" Bei leeren Glykogenspeichern und hoher k\u00f6rperlicher Belastung greift der K\u00f6rper auf Eiwei\u00df und Fett als Energiequelle zur\u00fcck." +
			" Der K\u00f6rper leert zuerst die Proteinspeicher in der Leber, um Glykogen herzustellen und sollten diese aufgebraucht " +
			"sein, beginnt der K\u00f6rper das Protein aus den Muskelzellen zu verwenden und er beginnt Muskulatur abzubauen. " +
			"Mit einer kohlenhydratreichen Ern\u00e4hrung werden wir dem entgegenwirken! F\u00fcr Sportler ist es sinnvoll, einen gro\u00dfen" +
			" Teil des Energiebedarfs durch Kohlenhydrate zu decken. [1,2]. <br/><br/>" +
			"Quellen<br/>" +
			"[1] I Jacobs, P Kaiser, and P Tesch. Muscle strength and fatigue after selective glycogen depletion in human skeletal muscle fibers. European Journal of Applied Physiology and Occupational Physiology, 46(1):47 53, 1981.<br/>" +
			"[2] Craig A Horswill, RC Hickner, JR Scott, DL Costill, and D Gould. Weight loss, dietary carbohydrate modifications, and high intensity, physical performance. Medicine and Science in Sports and Exercise, 22(4):470 476, 1990. <br/>" +
			"[3] Bergstr\u00f6m, Jonas, et al. 'Diet, muscle glycogen and physical performance.' Acta Physiologica 71.2\u20103 (1967): 140-150.<br/>" +
			"[4]Scott, Warren A. 'Maximizing performance and the prevention of injuries in competitive athletes.' Current sports medicine reports 1.3 (2002): 184-190",
			ArticleArea.Nutrition, false, "article_pic_028", 4));

		

		// Nutrition entry with id 30 with no source block; the body ends with the sentence on the
		// thermic effect of food. It is one of four entries, with ids 23, 28 and 29, that each
		// state a kcal-per-gram value in its own string.
		articles.add(new Article(
				30,
				"Basiswissen: Protein (Makron\u00e4hrstoffe)",
				"Das Protein (4 kcal pro 1g), auch Eiwei\u00df genannt, gilt im Fitnessbereich als der wichtigste Makron\u00e4hrstoff." +
			" Der K\u00f6rper verwendet Protein, um neue Zellen zu produzieren und kaputte Zellen (beim Training rei\u00dfen kleine " +
			"Muskelfasern) zu reparieren. Daf\u00fcr spaltet er \u00fcber die Nahrung aufgenommenes Protein in seine " +
			"Bestandteile (Aminos\u00e4uren). Es gibt essenzielle Aminos\u00e4uren, die der K\u00f6rper nicht selbst herstellen kann " +
			"und die deshalb \u00fcber die Nahrung zugef\u00fchrt werden m\u00fcssen, und Aminos\u00e4uren, die der K\u00f6rper selbst herstellen kann. " +
			"Aus den abgespaltenen Aminos\u00e4uren baut der K\u00f6rper k\u00f6rpereigene Proteine, welche in den Muskelzellen" +
			" eingelagert werden. Aus dem Nahrungsprotein bildet der K\u00f6rper Muskelprotein. Umso \u00e4hnlicher das " +
			"Nahrungsprotein unserem Muskelprotein ist, desto einfacher kann der K\u00f6rper es in Muskelprotein umwandeln " +
			"(z.B. Vollei oder Schweinefleisch sind dem Muskelprotein sehr \u00e4hnlich). Dabei kommt es zu einem Aufbau der Muskulatur. " +
			"Dieser Vorgang wird (Muskel-) Proteinsynthese genannt. Kommt es aber dazu, dass dem K\u00f6rper nicht genug Protein " +
			"zugef\u00fchrt wird, greift er auf Proteinspeicher in der Leber zur\u00fcck. Sollte dieser Speicher ebenfalls leer " +
			"sein, bedient sich der K\u00f6rper an den Proteinen in den Muskelzellen, um \u00fcberlebenswichtige Funktionen aufrechtzuerhalten " +
			"und baut gleichzeitig Muskelmasse ab. <br/><br/>" +
			"Zum Schluss sei noch angemerkt, dass sich Protein schlechter als Kohlenhydrate und Fett dazu eignet, einen " +
			"Kalorien\u00fcberschuss zu erzeugen. Der Grund daf\u00fcr ist, dass der K\u00f6rper mehr arbeiten muss, um Nahrungsprotein zu verwenden und dabei Energie verbraucht. Dies nennt man den TEF (thermic effect of food) von Protein.",
			ArticleArea.Nutrition, false, "article_pic_029", 0));

		

		// Misc entry with id 31, the one that id 45 cites as GOTO-31. The body describes weights
		// and repetitions being set for each session and a plan that adapts automatically; that
		// behaviour is described in text only and is not carried out by this class.
		articles.add(new Article(
				31,
				"Wie funktioniert Muskelwachstum?",
				"Um Muskeln aufzubauen, musst du deinem K\u00f6rper ein Signal geben, dass er mehr Kraft und gr\u00f6\u00dfere Muskeln" +
			" braucht, in dem du deine Muskeln h\u00f6her belastest, als sie es gewohnt sind. Diesen hohen ungewohnten " +
			"Reiz versucht dein K\u00f6rper zu adaptieren, er passt sich an diesen Reiz an und du gibst deinen Muskel diesen " +
			"Reiz in Form von Trainings\u00fcbungen, bei denen der Muskel Gewicht bewegen muss. Anschlie\u00dfend f\u00fctterst du ihn mit" +
			" Baustoffen (Ern\u00e4hrung), damit er den gesetzten Reiz kompensieren kann und dann gibst du ihm Zeit " +
			"die Kompensation durchzuf\u00fchren (Regeneration). Zudem setzt du einen gr\u00f6\u00dferen Reiz als zuvor. " +
			"Dies passiert im Coaching dadurch, dass du f\u00fcr jede deiner Trainingseinheiten neue Gewichte und Wiederholungen vorgegeben " +
			"bekommst, mit denen du dich im passenden Tempo steigern wirst. Sollte diese Steigerung nicht m\u00f6glich sein, wird dein Trainingsplan " +
			"automatisch angepasst und optimiert. Mit der Zeit lerne ich (die KI) dich immer besser kennen und lerne wie dein K\u00f6rper auf die Belastungen reagiert und wie die Ern\u00e4hrung gestaltet " +
			"sein muss, damit dein K\u00f6rper in der Regenerationsphase die Reparatur-Prozesse optimal durchf\u00fchren kann. <br/><br/>" +
			"Diesen Muskelaufbau-Zyklus wiederholen wir immer und immer wieder. Dabei sind die Ern\u00e4hrung, das Training " +
			"und die Erholung die wichtigsten Faktoren. Nur unter Ber\u00fccksichtigung der 3 Faktoren kannst du optimal " +
			"Muskeln aufbauen. Dabei solltest du wissen, dass der Muskel w\u00e4hrend der " +
			"Erholungs- und Ruhephasen w\u00e4chst und nicht, wie irrt\u00fcmlich viele denken, w\u00e4hrend des Trainings. " +
			"W\u00e4hrend der Belastung entstehen feine Risse in den Muskelfasern. Dadurch dass du die f\u00fcr DICH richtigen " +
			"Ern\u00e4hrungs-Bausteine zu dir nimmst, repariert der K\u00f6rper in der Erholungsphase diese feinen Risse " +
			"und der Muskel w\u00e4chst. Ohne optimales Training, das dir erm\u00f6glicht, regelm\u00e4\u00dfig deine Trainingsgewichte zu steigern, wirst du langfristig keine Muskeln aufbauen k\u00f6nnen.",
			ArticleArea.Misc, false, "article_pic_030", 0));

		

		// Nutrition entry with id 32, cited by id 14 as GOTO-32. Its source block follows the
		// take-home paragraph with no heading line. The dose advice in the text, study doses
		// rather than label doses, is prose; no dose is calculated here.
		articles.add(new Article(
				32,
				"Nahrungserg\u00e4nzung (Supplements)",
				"Nahrungserg\u00e4nzungsmittel (Supplements) sind, wie der Name schon sagt, lediglich eine " +
			"Erg\u00e4nzung. Das hei\u00dft, der Sinn und Nutzen ist einzig und allein die M\u00e4ngel zu beseitigen, " +
			"die durch eine nicht optimale Ern\u00e4hrung entstehen. Wenn du deine Ern\u00e4hrung bereits " +
			"optimal gestaltest, also deinen Bedarf an Makro- und Mikron\u00e4hrstoffen komplett abdecken " +
			"kannst, gibt es f\u00fcr dich keine Notwendigkeit Nahrungserg\u00e4nzung zu verwenden." +
			" Mehr ist bei Nahrungserg\u00e4nzungsmitteln nicht zwangsl\u00e4ufig besser [1,2,3,4,5,6]." +
			"<br/><br/>" +
			"Einsatzgebiete von Nahrungserg\u00e4nzungsmitteln sind:<br/><br/>" +
			"- eine bessere Versorgung mit N\u00e4hrstoffen und Wirkstoffen<br/>" +
			"- der Ausgleich potenzieller Unterversorgungen bis hin zu M\u00e4ngeln<br/>" +
			"- die Unterst\u00fctzung verschiedener K\u00f6rperfunktionen und Reparaturprozesse <br/>" +
			"- der Ersatz von Stoffen, die der K\u00f6rper nicht oder nicht mehr selbst bilden kann<br/>" +
			"- Entgiftung und Regeneration<br/><br/>" +
			"Unwirksame Einnahmeempfehlungen:<br/>" +
			"Oft ist die auf den Packungen empfohlene Dosis niedriger, als die Dosis, die wissenschaftlich als " +
			"wirksam nachgewiesen wurde. Grund daf\u00fcr ist unter anderem, dass der Hersteller so behaupten kann, " +
			"dass sein Produkt l\u00e4nger h\u00e4lt. Um dein Geld nicht zu verschwenden, rate ich dir deshalb die " +
			"in den hier zitierten Studien verwendete Dosis, statt der auf der Packung angegebenen Dosis, zu " +
			"verwenden. Insbesondere hei\u00dft das, dass die meisten Kombinations-Pre-Workout-Supplements keine " +
			"gut Wahl sind. Oft enthalten diese n\u00e4mlich gro\u00dfe Mengen an Koffein und Kreatin (beide Wirkstoffe" +
			" sind effektiv und billig) und extrem kleine Mengen von Citrullin Malat und Beta Alanin (teuer bei" +
			" wirksamer Dosis). Wenn du also an einem preiswerten und effektiven Pre-Workout-Supplement interessiert" +
			" bist, solltest du dir leider selber einen zusammenstellen.<br/><br/>" +
			"Neue 'Wunder-Supps':<br/>" +
			"Immer wieder kommt ein neuer 'Wirkstoff' auf den Markt, dem nachgesagt wird, dass er gewaltige Fortschritte liefert." +
			" Ich rate dir grunds\u00e4tzlich von solchen 'neuen' Sachen erstmal die Finger zu lassen. " +
			"Im schlimmsten Fall kann passieren, dass man erst im Nachhinein die Nebenwirkungen der Inhalte " +
			"feststellt (Beispiele: Craze, Jack3d) und das Supplement kurz nach Markteintritt verboten wird. " +
			"Wahrscheinlicher ist allerdings, dass sich der neue Wirkstoff als nicht/kaum wirksam entpuppt " +
			"(Beispiele: HMB [6,7], D-Aspartic acid [8,9]). Warte lieber bis mehrere gut aufgebaute Studien mit " +
			"Peer-Review von verschiedenen Instituten, unabh\u00e4ngig von dem Hersteller, die Wirksamkeit belegen.<br/><br/>" +
			"Sorge daf\u00fcr, dass du regelm\u00e4\u00dfig und konsistent deine vorgegebenen Makro- und Mikron\u00e4hrstoffe triffst/trackst " +
			"und zieh das Training durch. Damit wirst du bereits den Gro\u00dfteil deines Potenzials aussch\u00f6pfen k\u00f6nnen ganz ohne Supplements. <br/><br/>" +
			"Folgende Nahrungserg\u00e4nzungsmittel k\u00f6nnen es dir einfacher machen, deine Ern\u00e4hrung langfristig " +
			"einzuhalten: <br/>Proteinpulver, Multivitamin und Fisch\u00f6l. <br/><br/>" +
			"Bei einer bereits sehr guten Ern\u00e4hrung eignen sich die folgenden Supplements daf\u00fcr, deine Trainingsleistung " +
			"zu steigern: Kreatin, Koffein (Konzentration+Leistung, nur unregelm\u00e4\u00dfig verwenden), Citrullin Malat (h\u00f6here Arbeitskapazit\u00e4t/gro\u00dfe Satzzahl) und Beta Alanin " +
			"(f\u00fcr l\u00e4ngere Belastungen). Beachte bitte, dass sich diese vier Supplements f\u00fcr Anf\u00e4nger kaum lohnen, " +
			"da das Potenzial f\u00fcr schnelle Fortschritte so oder so sehr gro\u00df ist.<br/><br/>" +
			"Take-Home-Message: Supplements sind Mittel, die erg\u00e4nzend zu einer gesunden Ern\u00e4hrung eingenommen " +
			"werden, um die richtige Tagesdosis sicherzustellen und die Performance zu unterst\u00fctzen bzw. dir deine Ern\u00e4hrung zu erleichtern." +
			" Supplements sind nicht essenziell f\u00fcr die Erreichung deines Ziels.<br/><br/>" +
			"[1] Jose Antonio, Corey A Peacock, Anya Ellerbroek, Brandon Fromhoff, and Tobin Silver. The effects of consuming a high protein diet (4.4 g/kg/d) on body composition in resistancetrained individuals. Journal of the International Society of Sports Nutrition, 11(1):1, 2014.<br/>" +
			"[2] Henry C Lukaski. Vitamin and mineral status: effects on physical performance. Nutrition, 20(7):632\u2013644, 2004.<br/>" +
			"[3] Kathleen Woolf and Melinda M Manore. B-vitamins and exercise: does exercise alter requirements? International journal of sport nutrition and exercise metabolism, 16(5):453, 2006.<br/>" +
			"[4] examine.com. [Online; accessed 04-11-2016].<br/>" +
			"[5] S Volpe and E Bland. Vitamins, minerals and exercise. Sports Nutrition: A Practice Manual for Professionals. Chicago (IL): American Dietetic Association, pages 61\u20133, 2006.<br/>" +
			"[6] Jay R Hoffman, Joshua Cooper, Michael Wendell, Joohee Im, and Jie Kang. Effects of [beta]-hydroxy [beta]-methylbutyrate on power performance and indices of muscle damage and stress during high-intensity training. The Journal of Strength & Conditioning Research, 18(4):747\u2013752, 2004.<br/>" +
			"[7] Phillip Gallagher, John Carrithers, Michael Godhard, and Kimberley Schulze. beta-hydroxybeta-methylbutyrate ingestion, part i: effects on strength and fat free mass. Medicine and Science in Sports and Exercise, 32(1):2209\u20132115, 2000.<br/>" +
			"[8] Darryn S Willoughby and Brian Leutholtz. d-aspartic acid supplementation combined with 28 days of heavy resistance training has no effect on body composition, muscle strength, and serum hormones associated with the hypothalamo-pituitary-gonadal axis in resistancetrained men. Nutrition research, 33(10):803 810, 2013.<br/>" +
			"[9] Geoffrey W Melville, Jason C Siegler, and Paul WM Marshall. Three and six grams supplementation of d-aspartic acid in resistance trained men. Journal of the International Society of Sports Nutrition, 12(1):1, 2015",
			ArticleArea.Nutrition, false, "article_pic_031", 57));

		

		// Nutrition entry with id 33, named by GOTO-33 in ids 13 and 27. Its numbers agree as
		// text: about 3 g of leucine every 4 hours, and about 45 g of protein per meal to cover
		// those 3 g, a leucine share of roughly 6.7 percent. The leucine table lists grams per 100
		// g as plain lines.
		articles.add(new Article(
				33,
				"Mahlzeiten-Timing",
				"Du kannst zwar dadurch, dass du bestimmte Dinge zu bestimmten Zeiten isst deine " +
			"Ern\u00e4hrung geringf\u00fcgig optimieren. Allerdings sind diese Effekte wirklich extrem klein. Deshalb achte lieber vor allem darauf, dass du Tag f\u00fcr Tag deine Makros triffst.<br/><br/>Mahlzeiten-Timing, also wann du deine Mahlzeiten isst, spielt solange du deine Makron\u00e4hrwerte triffst," +
			" eine eher kleine Rolle [1]. Das hei\u00dft, dass du deine Essenszeiten so w\u00e4hlen solltest, dass es" +
			" dir m\u00f6glichst leicht f\u00e4llt die anderen Empfehlungen umzusetzen. Timing wird irrt\u00fcmlicherweise" +
			" von vielen Sportlern als besonders wichtig erachtet. Grund daf\u00fcr ist unter anderem, dass die " +
			"Nahrungserg\u00e4nzungs-Industrie zu einem gro\u00dfen Teil davon abh\u00e4ngt, dass wir glauben man br\u00e4uchte " +
			"unz\u00e4hlige Shakes und Pillen um Muskeln aufzubauen. Dies ist auch der Grund, warum viele " +
			"gesponserte 'Fitnesspers\u00f6nlichkeiten' behaupten, dass das Timing besonders wichtig sei. " +
			"In Wirklichkeit spielt das Timing, falls es \u00fcberhaupt einen signifikanten Effekt hat, " +
			"eine sehr untergeordnete Rolle [1,2]. Zus\u00e4tzlich zu den zitierten Studien solltest " +
			"du auch beachten, dass Nahrung so oder so mehrere Stunden braucht bis sie verdaut ist. " +
			"Solange du also nicht sehr lang nichts isst, wird der sogenannte 'Aminos\u00e4uren-Pool' so oder so " +
			"nicht leer sein, auch wenn du 2 Stunden mal nichts isst." +
			"Sollte es f\u00fcr dich kein Problem sein deine Kalorien- und Makrovorgaben umzusetzen und " +
			"du m\u00f6chtest noch die letzten paar Prozent aus deiner Ern\u00e4hrung herausholen, habe ich " +
			"folgende Empfehlung f\u00fcr dich:<br/><br/>" +
			"1. Versuch deine Mahlzeit vor dem Training so zu gestalten, dass du beim Training eine hohe " +
			"Leistungsf\u00e4higkeit hast. Experimentiere mit Mahlzeiten zwischen 600-1200kcal 2-3 Stunden" +
			" vor dem Training oder mit Mahlzeiten mit 300-600kcal 1-2 Stunden vor dem Training. Vor Allem " +
			"Kohlenhydrate (im Optimalfall langkettige) sind hier empfehlenswert, da sie als Energielieferant " +
			"deine Performance im Training positiv beeinflussen k\u00f6nnen. Eine gute Leistungsf\u00e4higkeit im Training entscheidend f\u00fcr den Muskelaufbau.<br/><br/>" +
			"2. Versuch vor und nach dem Training eine gr\u00f6\u00dfere Menge Protein und Kohlenhydrate zu dir zu nehmen. [2]<br/><br/>" +
			"3. In der aktuellen Forschung gibt es die Theorie, dass eine regelm\u00e4\u00dfige Zufuhr von Eiwei\u00df besser " +
			"ist als eine einmalige gro\u00dfe Portion oder sehr viele sehr kleine Portionen. Man konnte herausfinden, dass " +
			"die Proteinsynthese optimiert werden kann, indem man ca. alle 4 Stunden ca. 3g Leucin zu sich nimmt [3,4,5].<br/>" +
			"Beachte allerdings, dass diese Methode bis jetzt noch nicht mit absoluter Sicherheit als wirksam nachgewiesen wurde und " +
			"falls ein Effekt besteht, dieser (im Vergleich zum Treffen der Gesamtmakros) nur gering ausfallen wird. " +
			"F\u00fcr die Praxis hei\u00dft das Folgendes: Ich m\u00f6chte dir empfehlen dein Eiwei\u00df gleichm\u00e4\u00dfig \u00fcber deine Mahlzeiten zu verteilen. " +
			"Sofern du allerdings merkst, dass dich diese zus\u00e4tzliche Einschr\u00e4nkung stresst oder du Probleme hast, die wirklich wichtigen Aspekte zu beachten (Gesamtkalorien und Protein), " +
			"dann vergiss diese Empfehlung, denn das ist es nicht wert. In der Regel deckst du die 3g Leucin ab, wenn du bei deiner Mahlzeit ca. 45g Protein zu dir nimmst. " +
			"Im Folgenden habe ich f\u00fcr dich eine Liste mit Lebensmittel und dem jeweiligen Leucingehalt zusammengestellt.<br/><br/>" +
			"Lebensmittel Leucingehalt:<br/>" +
			"Erbsen 2,34 g / 100 g<br/>" +
			"Bohnen 2,26 g / 100 g<br/>" +
			"Linsen 2,1 g / 100 g<br/>" +
			"Schweinefleisch 2,1 g / 100 g<br/>" +
			"Thunfisch 2,1 g / 100g<br/>" +
			"Erdn\u00fcsse 2 g / 100 g<br/>" +
			"Garnele 2 g / 100 g<br/>" +
			"Rindfleisch 1,95 g / 100 g<br/>" +
			"H\u00fchnerbrust 1,95 g / 100 g<br/>" +
			"Lachs 1,77 g / 100 g<br/>" +
			"Mandeln 1,44 g /100 g<br/>" +
			"Magerquark 1,39 g /100 g<br/><br/>" +
			"Quellen<br/>" +
			"[1] Brad Jon Schoenfeld, Alan Albert Aragon, and James W. Krieger. The effect of protein timing on muscle strength and hypertrophy: a meta- analysis. Journal of the International Society of Sports Nutrition, 10(1):53, 2013.<br/>" +
			"[2] Alan Albert Aragon and Brad Jon Schoenfeld. Nutrient timing revisited: is there a post-exercise anabolic window? Journal of the International Society of Sports Nutrition, 10(1):5, 2013. 20<br/>" +
			"[3] Layne Norton and Gabriel J. Wilson. Optimal protein intake to maximize muscle protein synthesis examinations of optimal meal protein intake and frequency for athletes. Agro Food Industry Hi Tech, 20(2):54 57, 2009.<br/>" +
			"[4] Daniel R Moore, Meghann J Robinson, Jessica L Fry, Jason E Tang, Elisa I Glover, Sarah B Wilkinson, Todd Prior, Mark A Tarnopolsky, and Stuart M Phillips. Ingested protein dose response of muscle and albumin protein synthesis after resistance exercise in young men. The American journal of clinical nutrition, 89(1):161 168, 2009.<br/>" +
			"[5] Oliver C Witard, Sarah R Jackman, Leigh Breen, Kenneth Smith, Anna Selby, and Kevin D Tipton. Myo brillar muscle protein synthesis rates subsequent to a meal in response to increasing doses of whey protein at rest and after resistance exercise. The American Journal of Clinical Nutrition, 99(1):86 95, 2014.<br/>" +
			"[6] Sigal Sofer, Abraham Eliraz, Sara Kaplan, Hillary Voet, Gershon Fink, Tzadok Kima, and Zecharia Madar. Greater weight loss and hormonal changes after 6 months diet with carbohydrates eaten mostly at dinner. Obesity, 19(10):2006 2014, 2011.",
			ArticleArea.Nutrition, false, "article_pic_032", 6));

		

		// Training entry with id 35 and picture key article_pic_034, still one below the id. Each
		// source is split over several literals, and because + inserts nothing, the line breaks in
		// the source code never reach the text; only <br/> produces a line break.
		articles.add(new Article(
				35,
				"Range of Motion (Bewegungsradius)",
				"Die Range of Motion (ROM) ist ein wichtiger Aspekt der \u00dcbungsausf\u00fchrung (auf deutsch: Bewegungsradius)." +
			" Du solltest jede \u00dcbung m\u00f6glichst \u00fcber den vollen Bewegungsradius ausf\u00fchren. " +
			"Beim Trainieren mit einer m\u00f6glichst gro\u00dfen ROM stellst du sicher, dass die meisten Teile " +
			"des zu trainierenden Muskels aktiviert und gereizt werden. Du erzielst einen Muskel- und Kraftaufbaureiz, " +
			"in m\u00f6glichst vielen Bereichen des Muskels. W\u00fcrdest du die ROM einschr\u00e4nken, werden die anderen Teile " +
			"des Muskels nicht so stark stimuliert und folglich ist der Adaptionsprozess, also der Muskelaufbau, schw\u00e4cher als er sein k\u00f6nnte." +
			" Mehrere Studien haben ergeben, dass das Trainieren \u00fcber den vollen Bewegungsradius den " +
			"abgek\u00fcrzten Bewegungen deutlich \u00fcberlegen ist [1, 2, 3, 4].<br/><br/>" +
			"Quellen<br/>" +
			"[1] Ronei S Pinto, Naiara Gomes, Regis Radaelli, C\u0131ntia E Botton, Lee E Brown, and Martim" +
			"Bottaro. Effect of range of motion on muscle strength and thickness. The Journal of " +
			"Strength& Conditioning Research, 26(8):2140\u20132145, 2012.<br/>" +
			"[2] K Bloomquist, Henning Langberg, Stine Karlsen, S Madsgaard, M Boesen, and Truls Raastad." +
			" Effect of range of motion in heavy load squatting on muscle and tendon adaptations.European" +
			" journal of applied physiology, 113(8):2133\u20132142, 2013.<br/>" +
			"[3] Gerard E McMahon, Gladys L Onambele-Pearson, Christopher I Morse, Adrian M Burden, " +
			"\u00b4and Keith Winwood. How deep should you squat to maximise a holistic training response?" +
			"electromyographic, energetic, cardiovascular, hypertrophic and mechanical evidence. 2013.<br/>" +
			"[4] Gerard E McMahon, Christopher I Morse, Adrian Burden, Keith Winwood, and Gladys L" +
			"Onambele. Impact of range of motion during ecologically valid resistance training protocols " +
			"\u00b4on muscle size, subcutaneous fat, and strength. The Journal of Strength & Conditioning" +
			"Research, 28(1):245\u2013255, 2014.",
			ArticleArea.Training, false, "article_pic_034", 4));

		

		// Training entry with id 36, which id 15 cites as GOTO-36. Its arithmetic: protein
		// synthesis raised for 48 hours after one weekly session covers 2 of 7 days, and 12 weekly
		// sets spread over 3 sessions gives 4 sets per session. It also has a footnote (1) in
		// round brackets beside its square-bracket sources, like ids 4 and 17.
		articles.add(new Article(
				36,
				"Trainings-Frequenz",
				"Die Frequenz beschreibt die H\u00e4ufigkeit des Trainings eines Muskels bzw. einer Muskelgruppe pro Woche." +
			" Studien haben gezeigt, dass eine Frequenz von 2 - 4 pro Woche f\u00fcr die meisten Muskeln optimal ist. " +
			"Diese Frequenz hat im Wesentlichen 2 Gr\u00fcnde: <br/><br/>" +
			"1. Die Muskelproteinsynthese ist normalerweise nur 48 Stunden nach dem Training erh\u00f6ht [1,2]. " +
			"Das hei\u00dft, solltest du nur einmal pro Woche Beine trainieren, hast du f\u00fcr insgesamt 2 von 7 Tagen eine" +
			" erh\u00f6hte Proteinsynthese, selbst wenn dieses Training extrem hart war und viel Volumen hatte.(1)<br/><br/>" +
			"2. Stell dir vereinfacht vor, du musst pro Woche 12 S\u00e4tze Bankdr\u00fccken mit 10 Wiederholungen " +
			"machen, um Fortschritte zu erzielen. Wenn du versuchst, all diese S\u00e4tze an einem Tag zu machen, " +
			"dann wird deine Kraft bei den letzten S\u00e4tzen sehr niedrig sein. Das hei\u00dft, du musst entweder " +
			"weniger Gewicht nehmen (das hei\u00dft dann auch weniger effektives Volumen) oder du musst sehr nah ans " +
			"Muskelversagen gehen, um diese S\u00e4tze mit einem hohen Gewicht zu schaffen. Das wird dich wiederum stark " +
			"erm\u00fcden und deine Leistung verringern. Wenn du jetzt aber diese S\u00e4tze auf 3 verschiedene Einheiten deiner" +
			" Woche verteilst, hast du statt 12 S\u00e4tze nur 4 S\u00e4tze pro Tag. Das hei\u00dft, du wirst bei jedem Satz hohe " +
			"Leistung bringen k\u00f6nnen und dich gleichzeitig nicht zu sehr erm\u00fcden. Du siehst, dass dies langfristig " +
			"die deutlich bessere Methode ist, 'effektives Volumen' anzusammeln. Falls es dich interessiert, habe ich f\u00fcr dich ein paar Studien " +
			"zum Nachlesen gesammelt, die die Wirksamkeit von hoch frequentiertem Training nachgewiesen haben und weitere Erkl\u00e4rungen " +
			"dazu geben: [3,4,5,6].<br/><br/>" +
			"Fu\u00dfnoten:<br/>" +
			"(1) Achtung: F\u00fcr Steroidnutzer sind diese Zusammenh\u00e4nge deutlich komplizierter. Das ist einer der " +
			"Gr\u00fcnde, dass die Trainingsphilosophie Muskeln nur einmal pro Woche zu trainieren f\u00e4lschlicherweise so weit " +
			"verbreitet ist. Sie funktioniert n\u00e4mlich bei Profibodybuildern, die durch Medikamente unterst\u00fctzt werden.<br/><br/>" +
			"Quellen<br/>" +
			"[1] J Duncan MacDougall, Martin J Gibala, Mark A Tarnopolsky, Jay R MacDonald, Stephen A" +
			"Interisano, and Kevin E Yarasheski. The time course for elevated muscle protein synthesis" +
			"following heavy resistance exercise. Canadian journal of applied physiology, 20(4):480\u2013486," +
			"1995.<br/>" +
			"[2] Stuart M Phillips, Kevin D Tipton, ASLE Aarsland, Steven E Wolf, and Robert R Wolfe. Mixed" +
			" muscle protein synthesis and breakdown after resistance exercise in humans. American" +
			"Journal of Physiology-Endocrinology And Metabolism, 273(1):E99\u2013E107, 1997.<br/>" +
			"[3] T. Raastad. Powerlifters improved strength and muscular adaptations to a greater extent" +
			"when equal total training volume was divided into 6 compared to 3 training sessions per" +
			"week. 2012.<br/>" +
			"[4] Brad J Schoenfeld, Dan Ogborn, and James W Krieger. Effects of resistance training" +
			"frequency on measures of muscle hypertrophy: A systematic review and meta-analysis." +
			"Sports Medicine, pages 1\u20139, 2016.<br/>" +
			"[5] Brad J Schoenfeld, Nicholas A Ratamess, Mark D Peterson, Bret Contreras, and Gul Tiryaki" +
			"Sonmez. Influence of resistance training frequency on muscular adaptations in well-trained" +
			"men. The Journal of Strength & Conditioning Research, 29(7):1821\u20131829, 2015.<br/>" +
			"[6] John R McLester, E Bishop, ME Guilliams, et al. Comparison of 1 day and 3 days per" +
			"week of equal-volume resistance training in experienced subjects. The Journal of Strength" +
			"& Conditioning Research, 14(3):273\u2013281, 2000.",
			ArticleArea.Training, false, "article_pic_035", 6));

		

		
		// Training entry with id 37. It defines the RPE scale in text: RPE 10 means no repetition
		// left, RPE 9 one more clean repetition, RPE 8 two more, so the reps left equal 10 minus
		// the RPE. The ranges it gives for plans, RPE 7 to 9 for most sets and 10 for some, are
		// prose; no code here sets RPE values.
		articles.add(new Article(
				37,
				"RPE (Rating of Perceived Exertion)",
				"RPE ist eine Messskala f\u00fcr die Anstrengung/Intensit\u00e4t eines Trainingssatzes und gibt " +
			"an, wie nah du bei einem Satz ans Muskelversagen gekommen bist. Dabei bezeichnet RPE=10, dass " +
			"du keine einzige Wiederholung mehr geschafft h\u00e4ttest. RPE=9 bedeutet du h\u00e4ttest eine weitere saubere Wiederholung " +
			"durchf\u00fchren k\u00f6nnen und RPE=8 bedeutet du h\u00e4ttest noch 2 weitere saubere Wiederholungen geschafft. Insbesondere ist RPE eine bew\u00e4hrte Form von " +
			"Autoregulation [1,2,3], <br/><br/>" +
			"Mit RPE k\u00f6nnen wir systematisch mit guten und schlechten Tagen umgehen. Wenn du schon mal zum Muskelversagen trainiert hast, " +
			"wei\u00dft du, dass sich das zwar sehr hart anf\u00fchlt und extrem erm\u00fcdend ist. Du wirst danach das ganze Training weniger " +
			"Gewicht bewegen k\u00f6nnen, selbst wenn du lange Satzpausen machst.[4,5] Wenn du allerdings 1-2 Wiederholungen vorher aufh\u00f6rst, hast du fast das gleiche " +
			"'effektive Volumen' geschafft, bist aber deutlich weniger erm\u00fcdet, sodass du auch im Rest deines Trainings Leistung bringen " +
			"kannst. Deshalb steht bei fast allen S\u00e4tzen in deinem Trainingsplan, dass du ein RPE von 7-9 benutzen sollst. In einigen Ausnahmef\u00e4llen steht " +
			"bei bestimmten S\u00e4tzen, dass du ein RPE 10 (d.h. soviel wie geht) verwenden sollst. Dies liegt daran, dass in diesen Situationen " +
			"eine zus\u00e4tzliche Erm\u00fcdung nicht schlimm ist und du deine Muskeln etwas st\u00e4rker reizen kannst.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Michael C Zourdos, Alex Klemp, Chad Dolan, Justin M Quiles, Kyle A Schau, Edward Jo, Eric " +
			"Helms, Ben Esgro, Scott Duncan, Sonia Garcia Merino, et al. Novel resistance training\u2013specific " +
			"rating of perceived exertion scale measuring repetitions in reserve. The Journal of Strength & " +
			"Conditioning Research, 30(1):267\u2013275, 2016.<br/>" +
			"[2] Ciaran M Fairman, Eric R Helms, and Brian C Focht. Resistance exercise prescription using rate " +
			"of perceived exertion in exercise oncology-a novel concept: 1287 board# 8 june 2, 8: 00 am-10: 00" +
			" am. Medicine and science in sports and exercise, 48(5 Suppl 1):334, 2016.<br/>" +
			"[3] Eric R Helms, John Cronin, Adam Storey, and Michael C Zourdos. Application of the repetitions" +
			" in reserve-based rating of perceived exertion scale for resistance training. Strength & Conditioning" +
			" Journal, 2016.<br/>" +
			"[4] Mikel Izquierdo, Javier Ibanez, Juan Jose Gonzalez-Badillo, Keijo H\u00e4kkinen, Nicholas A Ratamess" +
			", William J Kraemer, Duncan N French, Jesus Eslava, Aritz Altadill, XabierAsiain, et al. Differential " +
			"effects of strength training leading to failure versus not to failureon hormonal responses, strength," +
			" and muscle power gains. Journal of Applied Physiology,100(5):1647{1656, 2006.<br/>" +
			"[5] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutritionpyramid. 2015",
			ArticleArea.Training, false, "article_pic_036", 5));

		

		// Training entry with id 38. The repetition ranges it mentions, 8 to 12 for most sets and
		// fewer than 8 for some, and the example of 3 reps with a 5RM weight, are text; this class
		// stores no plan and chooses no repetitions.
		articles.add(new Article(
				38,
				"Anzahl der Wiederholungen und Gewichtswahl",
				"Hier geht es um die Frage, wie viele Wiederholungen du pro Satz machen solltest. " +
			"Bei den meisten S\u00e4tzen habe ich f\u00fcr dich Wiederholungen zwischen 8 und 12 festgelegt. " +
			"Damit ist sichergestellt, dass das Gewicht schwer genug ist, um deine Muskelfasern ausreichend zu " +
			"reizen und gleichzeitig leicht genug, um m\u00f6glichst effizient dein 'effektives Volumen' anzusammeln. " +
			"Du k\u00f6nntest im Prinzip auch die ganze Zeit ein schweres Gewicht nehmen, dass du nur 5 mal heben kannst" +
			" (dein sogenanntes 5RM) und dann 3 Wiederholungen machen. Das Problem w\u00e4re hierbei, dass dein Training " +
			"extrem lange dauern w\u00fcrde und sehr erm\u00fcdend wird [1], da du immer noch das gleiche Volumen brauchst " +
			"und deshalb extrem viele S\u00e4tze machen musst. In manchen S\u00e4tzen wirst du auch weniger als 8 Wiederholungen machen, " +
			"da sich dies im Rahmen der sogenannten 'Daily Undulating Periodization' als wirksamer f\u00fcr den Kraftaufbau herausgestellt hat," +
			" als nur im Wiederholungsbereich 8-12 zu trainieren oder linear zwischen Phasen mit wenig und viele Wiederholungen zu wechseln, wie es teilweise immer noch empfohlen wird.[2,3]" +
			" Dies l\u00e4sst sich beispielsweise auch unabh\u00e4ngig von den Studien mit Muskelfasertypen und dem verbundenen Kraftaufbau erkl\u00e4ren.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Brad J Schoenfeld, Nicholas A Ratamess, Mark D Peterson, Bret Contreras, GT Sonmez,and Brent A Alvar. Effects of different volume-equated resistance training loading strategies" +
			"on muscular adaptations in well-trained men. The Journal of Strength & Conditioning" +
			"Research, 28(10):2909\u20132918, 2014.<br/>" +
			"[2] Mark D Peterson, Matthew R Rhea, and Brent A Alvar. Maximizing strength development" +
			"in athletes: a meta-analysis to determine the dose-response relationship. The Journal of" +
			"Strength & Conditioning Research, 18(2):377{382, 2004.<br/>" +
			"[3] Matthew R Rhea, Stephen D Ball, Wayne T Phillips, and Lee N Burkett. A comparison" +
			"of linear and daily undulating periodized programs with equated volume and intensity for" +
			"strength. The Journal of strength & conditioning research, 16(2):250{255, 2002.",
			ArticleArea.Training, false, "article_pic_037", 3));

		

		// Training entry with id 39, with two sources and no footnotes. The bench press criteria
		// it lists, touching the chest and pressing to the top without help, are text only.
		articles.add(new Article(
				39,
				"\u00dcbungswahl",
				"Bei der \u00dcbungsauswahl ist die Kombination von Mehrgelenks\u00fcbungen (Grund\u00fcbungen) " +
			"und Isolations\u00fcbungen ideal, um genug Volumen zu bekommen f\u00fcr die einzelnen Muskelgruppen und die " +
			"unterschiedlichen Funktionen der Muskeln optimal zu reizen [1]. " +
			"Au\u00dferdem werden \u00dcbungen als Haupt\u00fcbungen (Progressions-\u00dcbungen) gew\u00e4hlt, welche leicht zu " +
			"messen sind. Damit ist gemeint, dass du bei diesen \u00dcbungen klar sagen kannst, ob eine Wiederholung geschafft wurde oder nicht. " +
			"Eine gute Progressions\u00fcbung f\u00fcr die Brust ist Bankdr\u00fccken, da eine Wiederholung nur dann z\u00e4hlt," +
			" wenn du unten deine Brust ber\u00fchrst und dann bis ganz nach oben (ohne Hilfe) gedr\u00fcckt hast, ohne dabei " +
			"deine Schulterbl\u00e4tter angehoben zu haben. Eine eher schlechte Progressions\u00fcbung ist dahingegen Kurzhantel-Fliegende, " +
			"da du hier keinen klaren Startpunkt der Bewegung hast und die \u00dcbung immer leichter wird, je mehr du deine Arme anwinkelst. <br/><br/>" +
			"Die \u00dcbungen in deinem Plan wurden anhand von EMG-Studien ausgew\u00e4hlt mit dem Ziel, dass du die " +
			"Zielmuskulatur optimal triffst. Allerdings haben wir bei der \u00dcbungsauswahl einen gro\u00dfen Spielraum[2]. " +
			"Wenn dir eine der \u00dcbungen nicht gef\u00e4llt, kannst diese gegen Alternative-\u00dcbungen f\u00fcr den jeweiligen " +
			"Zielmuskel austauschen. Wichtig bei der \u00dcbungswahl ist, dass du die \u00dcbungen nicht zu oft wechselst, weil ich sonst" +
			" nicht mehr beurteilen kann, ob du Fortschritte/Progression machst.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Paulo Gentil, Saulo Soares, and Martim Bottaro. Single vs. multi-joint resistance exercises:" +
			"Effects on muscle strength and hypertrophy. Asian journal of sports medicine, 6(2), 2015.<br/>" +
			"[2] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.",
			ArticleArea.Training, false, "article_pic_038", 2));

		

		// Training entry with id 40 with a single source. It contrasts a 5RM squat with a 15RM
		// curl, and sets of fewer than 8 reps with longer ones; these are prose, and the rest
		// periods it says are planned are not stored here.
		articles.add(new Article(
				40,
				"Pausenzeiten zwischen den S\u00e4tzen",
				"Die richtige Wahl der Pausenzeiten hat einzig und allein das Ziel, dein 'effektives Volumen'" +
			" zu optimieren und gleichzeitig deine Zeitvorgabe einzuhalten, damit du nicht l\u00e4nger trainieren musst, als " +
			"du Zeit hast. <br/><br/>Du wirst merken, dass Kniebeugen mit deinem 5RM (ein Gewicht, das du nur 5mal schaffst)" +
			" dich deutlich l\u00e4nger erm\u00fcden, als Bizepscurls mit deinem 15RM (ein Gewicht, das du 15mal schaffst). Bei " +
			"Mehrgelenks\u00fcbungen brauchst du l\u00e4ngere Pausen und f\u00fcr Isolations\u00fcbungen deutlich k\u00fcrzere. " +
			"Bei S\u00e4tzen mit vielen Wiederholungen kannst du etwas k\u00fcrzer Pause machen und bei S\u00e4tzen mit wenig Wiederholungen (weniger als 8) solltest du etwas l\u00e4nger pausieren. " +
			"Ich habe dementsprechend die Pausen in deinem Trainingsplan bereits eingeplant.<br/><br/>Falls du beim Training nicht unter Zeitdruck bist, solltest du die zu der " +
			"jeweiligen \u00dcbung im Trainingsplan vorgegebenen Pausen nur als Richtwerte betrachten: <br/>Pausiere nach Gef\u00fchl so lange wie n\u00f6tig, sodass du wieder die erwartete Leistung bringen kannst.[1] <br/><br/>" +
			"Quellen<br/>" +
			"[1] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.",
			ArticleArea.Training, false, "article_pic_039", 1));

		

		// Training entry with id 41, with no sources and no markup, so its body contains no <br/>
		// at all and is one paragraph wherever it is shown.
		articles.add(new Article(
				41,
				"\u00dcbungsreihenfolge",
				"Die \u00dcbungsreihenfolge in deinem Plan richtet sich nach einer einfachen Regel: das Wichtigste zuerst." +
			" Der Grund daf\u00fcr ist einfach, dass du am Anfang deiner Trainingseinheit die h\u00f6chste Leistungsf\u00e4higkeit " +
			"hast und somit besonders gut dein 'effektives Volumen' ansammeln kannst. Allgemein wird h\u00e4ufig mit den " +
			"schwierigen Mehrgelenks\u00fcbungen anfangen, da diese viel Muskelmasse beanspruchen und gleichzeitig auch " +
			"technisch anspruchsvoller sind. Allerdings werden auch \u00dcbungen nach vorne gezogen, " +
			"die von dir priorisierte Muskeln beanspruchen. " +
			"Die Bedeutung der \u00dcbungsreihenfolge f\u00fcr deinen Trainingserfolg und das Erreichen deiner Ziele ist \u00e4u\u00dferst gering. " +
			"Sollte dir die von mir gew\u00e4hlte Reihenfolge der \u00dcbungen in deinem Trainingsplan nicht gefallen, kannst du " +
			"die \u00dcbungen ohne weiteres in einer anderen selbstgew\u00e4hlten Reihenfolge absolvieren.",
			ArticleArea.Training, false, "article_pic_040", 0));

		

		// Training entry with id 42 without sources. Its figures fit together: a repetition should
		// last from 1 to at most 8 seconds, and the recommended 4 to 6 seconds falls inside that
		// range. An escaped dash character separates each phase name from its description.
		articles.add(new Article(
				42,
				"Wiederholungs-Tempo/Kadenz (Ausf\u00fchrung)",
				"Die Kadenz beschreibt die Ausf\u00fchrungsgeschwindigkeit einer Wiederholung. Sie wird vereinfacht in 2 Phasen geteilt:<br/><br/>" +
			"1) Konzentrische Phase (Positivphase) \u2013 Verk\u00fcrzung des kontrahierenden Muskels (z.B. Hochdr\u00fccken des Gewichtes beim " +
			"Bankdr\u00fccken)<br/>" +
			"2) Exzentrische Phase (Negativphase) \u2013 L\u00e4ngenzunahme des kontrahierenden Muskels (z.B. Herabsenken des Gewichtes beim Bankdr\u00fccken) <br/><br/>" +
			"\u00dcberraschenderweise haben eine Vielzahl von wissenschaftlichen Studien zum Zusammenhang zwischen der Kadenz und dem " +
			"Muskelwachstum gezeigt, dass es praktisch keine Rolle spielt, wie schnell du die Wiederholungen ausf\u00fchrst, " +
			"solange die Dauer einer einzelnen Wiederholung zwischen 1 Sekunden bis maximal 8 Sek. betr\u00e4gt." +
			" Wenn du die Bewegung zu langsam ausf\u00fchrst, kannst du weniger Wiederholungen ausf\u00fchren und du akkumulierst weniger Volumen f\u00fcr den Muskel." +
			" Wenn du sie hingegen zu schnell ausf\u00fchrst, belastest du nur unn\u00f6tig deine Sehnen, B\u00e4nder und Gelenke. " +
			"Daher empfehle ich eine moderate Geschwindigkeit von rund 4-6 Sekunden pro Wiederholung." +
			" Dabei solltest du mit explosiven konzentrischen (Positivphase; Muskelkontraktion) und kontrollierten exzentrischen " +
			"Bewegungen arbeiten.Um Verletzungen zu vermeiden ist es besonders wichtig, dass du w\u00e4hrend der gesamten Wiederholung " +
			"die vollst\u00e4ndige Kontrolle \u00fcber das Gewicht hast.",
			ArticleArea.Training, false, "article_pic_041", 7));

		

		

		// Misc entry with id 43. Its three numbered cases end in either <br/><br/> or <br/> <br/>;
		// a space between two line-break tags adds nothing visible in HTML, so both forms give the
		// same gap.
		articles.add(new Article(
				43,
				"Auf wen du h\u00f6ren solltest?",
				"Zum Einstieg eine kurze Analogie:<br/>" +
			"Stell dir vor, du hast schwere R\u00fcckenschmerzen. Dein Ziel ist es, diese loszuwerden." +
			" Gehst du nun zu deinem Nachbarn, der keine R\u00fcckenschmerzen hat? Er muss ja irgendwas richtig machen, " +
			"denn sein R\u00fccken funktioniert super! Oder gehst du zu einem Arzt, der auf R\u00fcckenschmerzen spezialisiert" +
			" ist? Was w\u00e4re nun, wenn der Arzt selbst R\u00fcckenschmerzen hat? Gehst du dann lieber zu deinem unqualifizierten Nachbarn, weil der Arzt es ja nicht mal selber hinbekommt seinen R\u00fccken zu heilen?!<br/><br/>" +
			"Ich bin mir sicher, die Antwort ist offensichtlich. Es geht um deinen R\u00fccken. Der R\u00fccken deines Arztes/Nachbarns " +
			"ist dabei vollkommen egal. F\u00fcr deinen R\u00fccken ist nur das Wissen des Arztes und seine F\u00e4higkeit zu " +
			"heilen entscheidend. Nun zur\u00fcck zum Thema Fitness/Muskelaufbau/Fettabbau.<br/><br/>" +
			"Es gibt viele Faktoren, die dar\u00fcber entscheiden, ob jemand einen \u00e4sthetischen K\u00f6rper " +
			"erreicht oder nicht. Zu den wichtigsten geh\u00f6ren: Umsetzung/Willensst\u00e4rke, Optimalit\u00e4t des Trainings/der Ern\u00e4hrung, " +
			"Genetik [1] (Knochenstruktur [2], Muskelform, Testosteronproduktion, K\u00f6rperfettverteilung) und Medikamente/Steroide.<br/> <br/>" +
			"All diese Faktoren k\u00f6nnen daf\u00fcr verantwortlich sein, dass ein Athlet einen \u00e4sthetischen K\u00f6rper " +
			"erreicht hat. Viele Athleten machen den Fehler folgendes zu schlussfolgern 'Athlet X hat einen \u00e4sthetischen K\u00f6rper, somit " +
			"kann er mir dabei helfen, einen \u00e4sthetischen K\u00f6rper zu erreichen'. Das ist jedoch nicht unbedingt der Fall. Denn der Erfolg des Athleten X" +
			" hat nichts mit seiner F\u00e4higkeit andere zu coachen zu tun. Nur, weil Athlet X wei\u00df, wie er f\u00fcr sich selbst einen \u00e4sthetischen K\u00f6rper" +
			" aufbaut, bedeutet das noch lange nicht, dass er andere Athleten zu einem \u00e4sthetischen K\u00f6rper f\u00fchren kann. " +
			"Ein hervorragender Athlet ist nicht automatisch ein hervorragender Coach und umgekehrt.<br/> <br/>" +
			"Wenn du nicht einfach auf die Athleten h\u00f6ren kannst, die gut aussehen, stellt sich nun " +
			"die Frage, auf was und wen du h\u00f6ren solltest?<br/><br/>" +
			"Der Athlet X mit dem \u00e4sthetischen K\u00f6rper wei\u00df, was f\u00fcr ihn funktioniert. " +
			"Du m\u00f6chtest aber nicht wissen, was f\u00fcr Athlet X funktioniert, sondern was f\u00fcr " +
			"dich funktioniert. Denn Athlet X hat wahrscheinlich ganz andere Voraussetzungen als " +
			"du. Du solltest dir lieber die Frage stellen 'Was sind die wahren treibenden Faktoren f\u00fcr" +
			" Muskelaufbau/Fettabbau, die f\u00fcr alle Athleten funktionieren?' Und die besten Antworten " +
			"auf diese Frage kommen aus zwei unterschiedlichen Quellen:<br/> <br/>" +
			"1. Wissenschaftliche Forschung<br/>" +
			"Die Trainings- und Ern\u00e4hrungswissenschaft stellt sich seit Jahrzehnten genau diese Fragen und " +
			"forscht nach belegbaren Antworten, die f\u00fcr alle Athleten funktionieren. " +
			"Dies erreicht die Wissenschaft durch praxisrelevante Studien, die die unterschiedlichen " +
			"Faktoren in Training und Ern\u00e4hrung mit Versuchsgruppen erforschen und daraus Erkenntnisse \u00fcber die zugrundeliegenden " +
			"Treiber f\u00fcr Erfolg im Muskelaufbau/Fettabbau gewinnen.<br/> <br/>" +
			"2. Erfahrungen von Elite-Coaches<br/>" +
			"Coaches, die zahlreichen Athleten zu beeindruckenden Ergebnissen verholfen haben, wissen, was " +
			"f\u00fcr ein breites Spektrum an Athleten funktioniert und was nicht. " +
			"\u00c4hnlich wie die Wissenschaft haben sie mit vielen Athleten experimentiert und Erfahrungswerte gesammelt, " +
			"die ihnen ein tiefgreifendes Verstehen zu Ern\u00e4hrung und Training bescheren.<br/> <br/>" +
			"Deshalb sind dies genau die Daten und das Wissen mit dem ich (die PelnoMex-KI) dich coache und was ich " +
			"auf dein Training und deine Ern\u00e4hrung anwende.<br/> <br/>" +
			"Abschlie\u00dfend m\u00f6chte ich dir noch ein paar Tipps geben, wie du Bullshit von " +
			"Wahrheiten unterscheiden kannst.<br/> <br/>" +
			"1. Fall:<br/>" +
			"Wenn dein Gym-Buddy dir sagt: 'Ich habe letztens von Athlet X geh\u00f6rt, dass du im Aufbau Lachs und im Fettabbau " +
			"Thunfisch essen musst.' Dann fragst du: 'Wie hat Athlet X diese These belegt?' Wenn dein Gym-Buddy dann sagt: 'Er hat" +
			" das nicht belegt, aber schau ihn doch mal an. Der sieht mega krass aus!' Dann kannst du diesen 'Tipp' einfach als Behauptung" +
			" abspeichern und gekonnt ignorieren. Wenn Athlet X seine These jedoch wissenschaftlich belegen kann, dann kannst du die Belege " +
			"gern pr\u00fcfen und dir dein eigenes Bild machen. In diesem Fall mag es sein, dass Athlet X davon profitiert hat " +
			"in seiner Di\u00e4t Thunfisch statt Lachs zu essen. Dies hat jedoch viel weniger was mit der Fischart zu tun und viel mehr mit den damit verbundenen " +
			"Kalorien und Makron\u00e4hrstoffen. Lachs hat eben teilweise doppelt so viel Kalorien wie Thunfisch, dies hat Athlet X jedoch " +
			"nicht verstanden.<br/><br/>" +
			"2. Fall:<br/>" +
			"Wenn ein extrem \u00e4sthetischer Athlet dich im Gym, " +
			"w\u00e4hrend du an der Brustpresse trainierst, anspricht " +
			"und sagt: 'Du solltest erst an Maschinen trainieren, wenn du mindestens 100kg " +
			"auf der Bank dr\u00fcckst, weil Maschinen nur f\u00fcr das Finetuning und die Details deiner " +
			"Muskulatur gedacht sind.' Dann entgegenest du: 'Das klingt interessant, wie kommst du darauf?' Wenn er dann auf seine Brust zeigt " +
			"und sagt: 'So habe ich meine Brust aufgebaut.' Dann kannst du weiter hinterfragen und ihm erkl\u00e4ren, dass das kein Beleg ist oder " +
			"dich f\u00fcr seinen Rat bedanken, diesen ignorieren und weitertrainieren.<br/> <br/>" +
			"3. Fall:<br/>" +
			"Wenn dein Gym-Buddy dir sagt: 'F\u00fcr die Brust darfst du nur noch Half-Reps (halbe Wiederholungen)" +
			" machen, denn dann w\u00e4chst sie besser.' Was fragst du dann? Richtig: 'Interessant, wie kommst du darauf?'" +
			" Wenn er dann antwortet: 'Das haben Studien belegt.' Dann bedeutet diese Phrase erstmal gar nichts " +
			"und du hinterfragst: 'Welche Studien?' Wenn er dann sagt: 'Wei\u00df ich nicht.' Kannst du es ignorieren. Wenn er " +
			"die Studie zitiert, kannst du diese pr\u00fcfen und dir ein eigenes Bild machen. " +
			"Wenn tats\u00e4chlich eine Studie existiert, die das belegt, bedeutet das immer noch nichts, " +
			"weil Studie nicht gleich Studie ist. Es gibt gut und schlecht durchgef\u00fchrte Studien [3].<br/><br/>" +
			"Wie du die Qualit\u00e4t von Studien pr\u00fcfst, w\u00fcrde den Rahmen dieses Artikels sprengen." +
			" Das Fazit dieses Artikels ist jedoch: Nur weil jemand gut aussieht, bedeutet das noch lange " +
			"nicht, dass er/sie Ahnung hat und erst recht nicht, dass er/sie dich gut coachen kann bzw. sollte." +
			" Hinterfrage die Ratschl\u00e4ge von anderen, egal wie krass sie aussehen oder wie autorit\u00e4r sie wirken" +
			" und mach dir ein eigenes Bild. Ich als dein Coach tue jedenfalls alles daf\u00fcr, jederzeit auf dem neuesten " +
			"Stand der Wissenschaft zu sein, um dir das bestm\u00f6gliche Coaching liefern zu k\u00f6nnen.<br/> <br/>" +
			"Quellen<br/>" +
			"[1] James A Timmons. Variability in training-induced skeletal muscle adaptation. Journal of applied physiology, 110(3):846{853, 2011.<br/>" +
			"[2] Casey Butt. Your Maximum Muscular Bodyweight and Measurement. http://www.weightrainer.net/potential.html<br/>" +
			"[3] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015.",
			ArticleArea.Misc, false, "article_pic_042", 0));
		

		// Training entry with id 44. Its warm-up example is consistent: before a first work set of
		// 80 kg for 5, sets of 20 kg for 8, 40 kg for 6 and 60 kg for 3 step up by 20 kg each,
		// that is 25, 50 and 75 percent of 80 kg. The three phases are numbered as plain text, and
		// the 60-second limit on static stretching before training is text only.
		articles.add(new Article(
				44,
				"Das richtige Aufw\u00e4rmen",
				"Das Ziel des Aufw\u00e4rmens ist es, dich m\u00f6glichst gut auf das kommende Training vorzubereiten." +
			" Das hei\u00dft, es soll daf\u00fcr sorgen, dass deine Leistungsf\u00e4higkeit optimiert und dein Verletzungsrisiko minimiert wird.[6] Es ist somit sowohl kurzfristig als auch langfristig sehr hilfreich! " +
			"Ein optimales Aufw\u00e4rmtraining gliedert sich in 3 Phasen [1] :<br/> <br/>" +
			"1. (Nicht zwingend notwendig) Herzkreislaufsystem aufw\u00e4rmen: Hiermit ist leichtes 'Ausdauertraining' wie Laufen oder Fahrradfahren gemeint. Zum Beispiel eignen sich 5-10 Minuten auf dem Laufband oder einem vergleichbaren Ausdauerger\u00e4t. Alternativ zu der festen Zeit von 5-10 Minuten, kannst du die Belastung auch ausf\u00fchren, bis du merkst, wie deine Herzfrequenz steigt und du leicht ins Schwitzen kommst. Hiermit bringst du deinen K\u00f6rper auf 'Betriebstemperatur'. Diese Phase kann am ehesten gek\u00fcrzt oder ausgelassen werden, unter anderem weil du diesen Effekt oft auch in den Phasen 2 und 3 erreichen kannst.<br/> <br/>" +
			"2. Mobilit\u00e4t/Aktivierungs-Arbeit: Normales statisches Dehnen, bei dem du die Dehnposition lange (l\u00e4nger als 60 Sekunden) oder sehr intensiv (sodass es wirklich weh tut) h\u00e4ltst, wirkt sich negativ auf deine Leistungsf\u00e4higkeit aus und sollte deshalb vor dem Training vermieden werden. Dynamisches Dehnen, bei dem du nur kurz und weniger intensiv in die volle Dehnung des Muskels gehst, hingegen nicht.[2,3,4] Auch das sogenannte Foam-Rolling kann die Mobilit\u00e4t verbessern, ohne die Kraft zu verringern. [5] Solltest du sehr unbeweglich sein, also so, dass du bestimmte \u00dcbungen nicht korrekt ausf\u00fchren kannst, ist es ratsam, wenn du die jeweiligen Muskeln statisch dehnst, aber nicht direkt vor dem Training, sondern am besten an einem anderen Tag. [7] <br/> <br/>" +
			"3. Spezifisches Aufw\u00e4rmen: Hiermit ist gemeint, dass du, bevor du deinen ersten Arbeitssatz mit den vorgegebenen Gewichten machst, die gleiche \u00dcbung mit weniger Gewicht ausf\u00fchrst. Mache hierzu am besten 2-3 S\u00e4tze bei Mehrgelenks\u00fcbungen und 1-2 S\u00e4tze bei Isolations\u00fcbungen mit ca. 3-8 Wiederholungen. Diese S\u00e4tze sollten sehr einfach und weit vom Muskelversagen entfernt sein. Du wirst durch diese S\u00e4tze die Zielmuskulatur durchbluten, deine Gelenke an das Bewegungsmuster und dich an die Belastung gew\u00f6hnen und deine Technik verbessern. Wenn du zum Beispiel als ersten Satz Bankdr\u00fccken 80kgx5 geplant hast, k\u00f6nntest du z.B. mit 20kgx8, 40kgx6 und 60kgx3 starten.<br/><br/>" +
			"Man k\u00f6nnte hier noch sehr lange an Feinheiten schrauben, aber mit diesen Infos bist du schon sehr gut aufgestellt. In deinem Trainingsplan wird das Aufw\u00e4rmen nicht explizit dargestellt, da es dir selbst \u00fcberlassen ist, wie viel Zeit du daf\u00fcr investieren kannst. Sei dir aber immer im Klaren, dass das spezifische Aufw\u00e4rmen (3.) am wichtigsten ist! Du solltest mindestens f\u00fcr die erste \u00dcbung in deinem Training mit " +
			"sehr einfachen S\u00e4tzen starten, bevor du deine geplanten Arbeitss\u00e4tze machst.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Shellock, FG and WE Prentice, Warming-up and stretching for improved physical performance and prevention of sports-related injuries. Sports med, 1985. 2(4): p. 267-78. <br/>" +
			"[2] Kay, AD and AJ Blazevich, Effect of acute static stretch on maximal muscle performance: a systematic review. med sci sports exerc, 2012. 44(1): p. 154-164.<br/>" +
			"[3] McHugh MP, et al, To stretch or not to stretch: the role of stretching in injury prevention and performance. Scand J med sci sports, 2010. 20(2): p. 169-81. <br/>" +
			"[4] Behm, DG, et al, A review of the acute effects of static and dynamic stretching on performance. Eur J appl physiol, 2011. 111(11): p. 2633-51. <br/>" +
			"[5] MacDonald, GZ, et al., An acute bout of self-myofascial release increases range of motion without a subsequent decrease in muscle activation or force. The Journal of strength & conditioning research, 2013. 27(3): p. 812-821. <br/>" +
			"[6] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015<br/>" +
			"[7] youtube/Rsn7qSe89ic, Dynamic Warm-Up, Mike Zourdos",
			ArticleArea.Training, false, "article_pic_043", 7));

		

		// Misc entry with id 45, which cites GOTO-31. It uses escaped typographic quote and dash
		// characters, so the body holds no plain double quote that would end the Java string. The
		// 7 to 9 hours of sleep and the 1 to 2 hours without screens or food are prose figures.
		articles.add(new Article(
				45,
				"Regeneration: Schlaf und Stress",
				"Warum ist Regeneration wichtig?<br/>" +
			"Wie im GOTO-31 beschrieben wird, kommen deine Fortschritte nicht w\u00e4hrend des Trainings oder des Essens, sondern in der " +
			"Ruhephase/Regenerationsphase, in der sich der K\u00f6rper vom Training erholt. Wenn diese Ruhephase ausbleibt oder nicht " +
			"qualitativ hochwertig ist, kann das deinen Fortschritt stark verlangsamen. [1] <br/><br/>" +
			"Schlaf ist f\u00fcr deine k\u00f6rperliche Leistungsf\u00e4higkeit und auch deine geistige Leistungsf\u00e4higkeit (d.h." +
			" Konzentration) sehr wichtig [3] und tr\u00e4gt damit ma\u00dfgeblich zu deiner Regeneration bei. Diese Leistungsf\u00e4higkeit wiederum hat direkten Einfluss auf die Geschwindigkeit, mit der du deine Ziele erreichst, da du diese brauchst, um effektiv zu trainieren. Zus\u00e4tzlich zu diesem Argument gibt es auch eine Forschung, die zeigt, dass sich schlechter Schlaf negativ auf Muskelaufbau [4] und Fettabbau [5,6] auswirkt. Du solltest versuchen, 7-9 Stunden Schlaf pro Nacht mit m\u00f6glichst wenigen Unterbrechungen zu bekommen. Neben deinem Schlaf ist auch dein Stresslevel im Tagesverlauf wichtig und sollte so weit es geht minimiert werden. [2] <br/><br/>" +
			"Wie optimiere ich meine Regeneration:<br/>" +
			"Es gibt viele M\u00f6glichkeiten den Schlaf zu verbessern. Als Erstes solltest du dir angew\u00f6hnen, deinen " +
			"Tag so zu planen, dass immer genug Zeit f\u00fcr Schlaf da ist. Es ist ratsam, immer zu einer \u00e4hnlichen " +
			"Zeit ins Bett zu gehen und eine Art Ritual zu haben, dass den K\u00f6rper auf den Schlaf vorbereitet. " +
			"Dies kann z.B. das Vorbereiten des n\u00e4chsten Morgens oder das Z\u00e4hneputzen sein, bei dem du langsam zur" +
			" Ruhe kommst. F\u00fcr eine hohe Schlafqualit\u00e4t ist es auch hilfreich, dein Zimmer m\u00f6glichst dunkel zu halten und" +
			" durch ausgiebiges L\u00fcften gut mit Sauerstoff zu versorgen. Dar\u00fcber hinaus ist es ratsam 1-2 Stunden vor dem Schlafengehen kein" +
			" TV, Notebook oder Smartphone zu benutzen, da die durch die Bildschirme blaues Licht erzeugt wird, welches die Produktion " +
			"des Schlafhormons hemmt und somit das Einschlafen erschwert. Ebenfalls empfehle ich dir 1-2 Stunden vor dem Schlafengehen nicht mehr zu essen, " +
			"da sich die Verdauungsaktivit\u00e4t ebenfalls negativ auf das Einschlafen auswirkt.<br/><br/>" +
			"Kurzzeitiger Stress hat auch positive Wirkungen. Er macht uns wach, leistungsf\u00e4hig und " +
			"liefert schnell verf\u00fcgbare Energie. Chronischer Stress dagegen hat umfassende negative Auswirkungen " +
			"auf deine allgemeine Gesundheit und deinen Fettabbau. Ein chronisch hoher Cortisolspiegel bremst deinen Fettabbau und sorgt daf\u00fcr, dass du permanent Hunger hast." +
			"Cortisol macht unsere Zellen resistent gegen Insulin. Der erh\u00f6hte Insulinspiegel f\u00fchrt dann dazu, dass " +
			"dein K\u00f6rper schlechter Fett abbauen kann. Cortisol bremst die Wirkung des S\u00e4ttigungshormons Leptin und steigert " +
			"die Aussch\u00fcttung des Hungerhormons Ghrelin. Dadurch hast du st\u00e4ndig Appetit. Das Leptin im Blut " +
			"sagt deinem Gehirn: \u201eEs reicht, Ich bin satt!\u201c. Wird die Wirkung von Leptin durch Cortisol blockiert, bleibt das S\u00e4ttigungsgef\u00fchl aus, und du isst weiter. Ghrelin sorgt nun zus\u00e4tzlich daf\u00fcr, dass dein Appetit steigt \u2013 es macht dich also nicht satt, sondern sogar noch hungriger. Daher solltest du darauf achten, deinen allt\u00e4glichen Stress m\u00f6glichst gering zu halten. <br/><br/>" +
			"Zum Thema Stress gibt es eine ganz einfache Lebensweisheit, die zwar etwas \u2018m\u00f6chtegern-klug'" +
			" und vereinfacht klingt, aber wenn man sie ernst nimmt, in (fast) allen Lebenslagen extrem effektiv" +
			" ist: Wenn dich etwas st\u00f6rt oder stresst, hast du 2 M\u00f6glichkeiten: <br/><br/>" +
			"1. Tu dein bestes die Situation zu verbessern.<br/>" +
			"2. Falls das wirklich nicht geht, akzeptiere die Situation vollst\u00e4ndig, genauso wie sie ist.<br/><br/>" +
			"Egal welche M\u00f6glichkeit du w\u00e4hlst, sich aufzuregen ergibt keinen Sinn und hilft dir nicht weiter." +
			" Achte immer auf die Dinge, die du kontrollieren kannst und st\u00f6r dich nicht an Sachen, die du nicht" +
			" \u00e4ndern kannst. Du wirst jetzt wahrscheinlich denken 'Ja, aber... ' oder 'In meiner Situation geht das nicht'." +
			" Gerade in sehr schwierigen Situationen empfehle ich dir, es ernsthaft zu versuchen. Das wird deine Probleme nicht" +
			" komplett l\u00f6sen, aber es wird zumindest etwas helfen.<br/><br/>" +
			"Quellen<br/>" +
			"[1] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid. 2015<br/>" +
			"[2] Bartholomew, J.B., et al., Strength gains after resistance training: the effect of stressful, negative life events. J strength cond res, 2008. 22(4): p. 1215-21. <br/>" +
			"[3] Alhola, Paula, and P\u00e4ivi Polo-Kantola. 'Sleep deprivation: Impact on cognitive performance.' Neuropsychiatric disease and treatment 3.5 (2007): 553.<br/>" +
			"[4] Dattilo, Murilo, et al. 'Sleep and muscle recovery: endocrinological and molecular basis for a new and promising hypothesis.' Medical hypotheses 77.2 (2011): 220-222.<br/>" +
			"[5] Chaput, Jean-Philippe, and Angelo Tremblay. 'Adequate sleep to improve the treatment of obesity.' Canadian Medical Association Journal 184.18 (2012): 1975-1976.<br/>" +
			"[6] Nedeltcheva, Arlet V., et al. 'Insufficient sleep undermines dietary efforts to reduce adiposity.' Annals of internal medicine 153.7 (2010): 435-441.",
			ArticleArea.Misc, false, "article_pic_044", 6));

		// Nutrition entry with id 46 with fourteen sources. Its dose figures can be traced: at
		// least 0.03 g per kg for a 70 kg man is 2.1 g a day, and at up to 4 g of creatine per
		// kilogram of meat that takes about 0.525 kg, the roughly 500 g the text states. The 5 g a
		// day and the loading phase of 20 to 25 g for 5 to 7 days are likewise fixed text.
		articles.add(new Article(
				46,
				"Kreatin",
				"Eingangs sei gesagt, dass nicht alle Menschen gleich stark von Kreatin profitieren. [7] " +
			"Im Folgenden wird erkl\u00e4rt, was Kreatin bei der Mehrheit der Trainierenden bewirkt:<br/><br/>" +
			"- Kreatin wirkt sich leistungssteigernd bei kurzen, harten Belastungen, also z.B. Krafttraining oder Sprints aus. [8,9,10,11]<br/>" +
			"- Au\u00dferdem sorgt Kreatin bei einem durchdachten Training f\u00fcr signifikant besseren Muskelaufbau. " +
			"[10,12,13,14] Dies l\u00e4sst sich unter anderem auch damit begr\u00fcnden, dass man etwas h\u00f6here Trainingsgewichte bew\u00e4ltigen kann. " +
			"Diese Wirkungen beziehen sich auf normales Kreatin-Monohydrat, nicht auf irgendwelche gehypten und \u00fcberteuerten Designer-Versionen von Kreatin.<br/><br/>" +
			"Empfohlen wird die in vielen Studien verwendete Dosis von 5g/Tag zu w\u00e4hlen. Falls du Magenprobleme von Kreatin bekommst, liegt das " +
			"wahrscheinlich daran, dass du nicht ausreichend Wasser trinkst. Au\u00dferdem kann es helfen, die Dosis auf mehrere Portionen aufzuteilen. " +
			"Die Wirkung von Kreatin ist langfristig und nicht kurzfristig. Insofern ist es weitgehend egal, wann du Kreatin einnimmst. " +
			"Es empfiehlt sich eine Ladephase zu verwenden bei der du f\u00fcr die ersten 5-7 Tage 20-25g Kreatin pro Tag zu dir nimmst. " +
			"Dies ist nicht notwendig, sorgt aber daf\u00fcr, dass das Kreatin in den ersten Wochen schneller wirkt.[1]<br/><br/>" +
			"Kreatin ist im Gegensatz zu den Substanzen aus anderen Nahrungserg\u00e4nzungsmitteln \u00e4u\u00dferst schwierig " +
			"durch die Nahrung in f\u00fcr Fitnesssportler ausreichender Menge aufzunehmen. " +
			"Kreatinreiche Lebensmittel sind z.B. Lachs, Pute und Rind. Diese enthalten teilweise bis zu 4g Kreatin pro Kilo. " +
			"Allerdings liegt die als wirksam erwiesene Dosis bei mindestens 0,03g/kg-K\u00f6rpergewicht [1], also 2,1g t\u00e4glich f\u00fcr ein 70kg schweren Mann. Dies entspricht ca. 500g Fleisch pro Tag. " +
			"Du siehst also, dass es sehr schwierig ist diese Menge nur durch die Ern\u00e4hrung zu sich zu nehmen und" +
			" dies w\u00e4re, selbst wenn man bereit ist, soviel Fleisch zu essen, weder g\u00fcnstig noch gesund.<br/><br/>" +
			"Entgegen weitverbreiteter Mythen ist die Einnahme von Kreatin komplett unbedenklich. " +
			"Als gesunder Mensch hast du bei richtiger Einnahme von Kreatin, keine negativen Nebenwirkungen zu erwarten. " +
			"Kreatin ist eines der am besten untersuchten Nahrungserg\u00e4nzungsmittel und wurde in mehreren (unter anderem Langzeit-" +
			")Studien als sicher eingestuft. [2,3,4,5,6]<br/><br/>" +
			"[1] examine.com. [Online; accessed 04-11-2016].<br/>" +
			"[2] Andreas Bender, Walter Samtleben, Matthias Elstner, and Thomas Klopstock. Long-" +
			"termcreatine supplementation is safe in aged patients with parkinson disease. " +
			"Nutrition research,28(3):172\u2013178, 2008.<br/>" +
			"[3] Andrew Shao and John N Hathcock. Risk assessment for creatine monohydrate. Regulatory" +
			"Toxicology and Pharmacology, 45(3):242\u2013251, 2006.<br/>" +
			"[4] Rebecca M Lopez, Douglas J Casa, Brendon P McDermott, Matthew S Ganio, Lawrence E" +
			"Armstrong, and Carl M Maresh. Does creatine supplementation hinder exercise heat" +
			"tolerance or hydration status? a systematic review with meta-analyses. Journal of athletic" +
			"training, 44(2):215\u2013223, 2009.<br/>" +
			"[5] GJ Groeneveld, C Beijer, JH Veldink, S Kalmijn, JHJ Wokke, and LH Van den Berg. Few" +
			"adverse effects of long-term creatine supplementation in a placebo-controlled trial. " +
			"International journal of sports medicine, 26(04):307\u2013313, 2005.<br/>" +
			"[6] Michael Greenwood, Richard B Kreider, Charlie Melton, Christopher Rasmussen, Stacy" +
			"Lancaster, Edward Cantler, Purvis Milnor, and Anthony Almada. Creatine supplementation" +
			"during college football training does not increase the incidence of cramping or injury." +
			"Molecular and cellular biochemistry, 244(1-2):83\u201388, 2003.<br/>" +
			"[7] Daniel G Syrotuik and Gordon J Bell. Acute creatine monohydrate supplementation:" +
			"Adescriptive physiological profile of responders vs. nonresponders. The Journal of Strength" +
			"& Conditioning Research, 18(3):610\u2013617, 2004.<br/>" +
			"[8] Robert Cooper, Fernando Naclerio, Judith Allgrove, and Alfonso Jimenez. Creatine sup" +
			"plementation with specific view to exercise/sports performance: an update. Journal of the" +
			"International Society of Sports Nutrition, 9(1):1, 2012.<br/>" +
			"[9] Eric S Rawson and Jeff S Volek. Effects of creatine supplementation and resistance training" +
			"on muscle strength and weightlifting performance. The Journal of Strength & Conditioning" +
			"Research, 17(4):822\u2013831, 2003.<br/>" +
			"[10] J David Branch. Effect of creatine supplementation on body composition and performance: a" +
			"meta-analysis. International journal of sport nutrition and exercise metabolism, 13:198\u2013226," +
			"2003.<br/>" +
			"[11] Thomas W Buford, Richard B Kreider, Jeffrey R Stout, Mike Greenwood, Bill Campbell," +
			"Marie Spano, Tim Ziegenfuss, Hector Lopez, Jamie Landis, and Jose Antonio. International" +
			"society of sports nutrition position stand: creatine supplementation and exercise. Journal of" +
			"the International Society of Sports Nutrition, 4(1):1, 2007.<br/>" +
			"[12] Jay Hoffman, NA Ratamess, Jie Kang, Gerald Mangine, Avery Faigenbaum, and Jeffrey" +
			"Stout. Effect of creatine and \u00df-alanine supplementation on performance and endocrine" +
			"responses in strength/power athletes. Int J Sport Nutr Exerc Metab, 16:430\u2013446, 2006.<br/>" +
			"[13] Philip D Chilibeck, David Stride, Jonathan P Farthing, and Daren G Burke. Effect of" +
			"creatine ingestion after exercise on muscle thickness in males and females. Medicine and" +
			"science in sports and exercise, 36:1781\u20131788, 2004.<br/>" +
			"[14] Liam P Kilduff, Yannis P Pitsiladis, Louise Tasker, Jeff Attwood, Paul Hyslop, Andrew" +
			"Dailly, Ian Dickson, and Stan Grant. Effects of creatine on body composition and strength" +
			"gains after 4 weeks of resistance training in previously nonresistance-trained humans." +
			"International journal of sport nutrition and exercise metabolism, 13:504\u2013520, 2003.",
			ArticleArea.Nutrition, false, "article_pic_045", 14));
		

		// Nutrition entry with id 47 with three sources and no heading before them. It puts
		// escaped typographic double quotes around one word, which lets a double-quote character
		// appear in the body without a backslash escape.
		articles.add(new Article(
				47,
				"Proteinpulver",
				"Wie du bestimmt wei\u00dft, ist Protein einer der drei wichtigen Makron\u00e4hrstoffe und die richtige Menge davon " +
			"aufzunehmen, ist wesentlich f\u00fcr deinen Muskelaufbau. Proteinpulver kann dich dabei unterst\u00fctzen dein Proteinziel f\u00fcr den" +
			" Tag zu erreichen. Es ist also vor allem hilfreich, wenn du unterwegs bist oder einfach keine Lust auf andere eiwei\u00dfhaltige Nahrung hast. " +
			"Lass dir allerdings nicht das Geld aus der Tasche ziehen! Sehr h\u00e4ufig wird die Wirksamkeit in der Werbung gewaltig \u00fcberbewertet. " +
			"Die zugeh\u00f6rigen Argumente beziehen sich zumeist auf das Timing: 'es ist wichtig schnell nach dem Training Protein zu bekommen', " +
			"'dieses Protein muss schnell vom K\u00f6rper aufgenommen werden'. <br/><br/>Es gibt auf den ersten Blick einleuchtende Argumente, dass der Zeitpunkt" +
			" der Proteinaufnahme und die Art des Proteins eine gro\u00dfe Rolle spielen. Meistens wird in diesem Zusammenhang mit kurzfristigen " +
			"biochemischen Prozessen argumentiert.[1] Gut designte und praxisnahe Studien/Metaanalysen konnten jedoch zeigen, dass dem nicht so ist und das " +
			"Timing, falls es eine Rolle spielt, nebens\u00e4chlich ist.[2,3] Proteinpulver, " +
			"insbesondere die Designer-Versionen wie 'Hydrolyzed Whey', sind in der Praxis also nicht \u201cbesser\u201d als Nahrungsprotein. Oft wird hier auch mit der sogenannten 'biologischen" +
			" Wertigkeit' argumentiert, diese Kennzahl ist in der Praxis allerdings (nach Definition) wertlos, solange du dein Proteinziel erreichst!<br/><br/>" +
			"[1] Stefan M Pasiakos, Harris R Lieberman, and Tom M McLellan. Effects of protein supplements on muscle damage, soreness and recovery of muscle function and physicalperformance: A systematic review. Sports Medicine, 44(5):655\u2013670, 2014.<br/>" +
			"[2] Brad Jon Schoenfeld, Alan Albert Aragon, and James W. Krieger. The effect of proteintiming on muscle strength and hypertrophy: a meta-analysis. Journal of the InternationalSociety of Sports Nutrition, 10(1):53, 2013.<br/>" +
			"[3] Alan Albert Aragon and Brad Jon Schoenfeld. Nutrient timing revisited: is there a postexercise anabolic window? Journal of the international society of sports nutrition, 10(1):1,2013.",
			ArticleArea.Nutrition, false, "article_pic_046", 3));
		

		// Nutrition entry with id 48. Its text names vitamin D3, magnesium and zinc as common
		// deficits; those three also have their own entries with ids 53, 51 and 52 further down,
		// each a standalone string.
		articles.add(new Article(
				48,
				"Multivitamin",
				"Sowohl f\u00fcr deine Gesundheit, deine Leistungsf\u00e4higkeit und auch deinen Muskelaufbau [1] ist das Decken deines durch Sport erh\u00f6hten Mikron\u00e4hrstoffbedarfs wichtig.[2] " +
			"Trotzdem gibt es h\u00e4ufig Defizite, vor allem in Bezug auf Vitamin D3 [3], Magnesium [4] und Zink [5]. In einer optimalen Ern\u00e4hrung isst du bereits " +
			"abwechslungsreich, ausgewogen und mikron\u00e4hrstoffreich (d.h. viel Obst und Gem\u00fcse). Sollte dir das Schwierigkeiten bereiten, weil du z.B. durch die Ballaststoffe im Obst und Gem\u00fcse " +
			"zu sehr ges\u00e4ttigt bist und deshalb Probleme hast, dein Kalorienziel zu erreichen oder einfach, weil dir diese Lebensmittel in gro\u00dfen Mengen nicht schmecken, " +
			"kann dir ein Multivitaminpr\u00e4parat helfen, diese L\u00fccke zu f\u00fcllen. Au\u00dferdem kann es sein, dass genetisch bedingt bei dir ein Mikron\u00e4hrstoff-Defizit herrscht. " +
			"Deshalb ist es empfehlenswert, bei deinem Arzt dein Blut insbesondere auf die Substanzen Vitamin D3, Magnesium, Zink, Kalzium und Eisen untersuchen zu lassen (Achtung: Diese Untersuchung wird von den meisten Krankenkassen leider nicht komplett \u00fcbernommen).<br/><br/>" +
			"[1] KM Fail-field and RH Fletcher. Vitamins for chronic disease prevention in adults. JAMA,287:3116\u20133126, 2002.<br/>" +
			"[2] J Driskell and I Wolinsky. Summary: Vitamins and trace elements in sports nutrition. SportsNutrition. Vitamins and Trace Elements. New York (NY): CRC/Taylor & Francis, pages323\u201331, 2006.[3] Michael F Holick and Tai C Chen. Vitamin D deficiency: a worldwide problem with healthconsequences. The American journal of clinical nutrition, 87(4):1080S\u20131086S, 2008.<br/>" +
			"[4] Dana E King, Arch G Mainous III, Mark E Geesey, and Robert F Woolson. Dietary magnesium and c-reactive protein levels. Journal of the American College of Nutrition, 24(3):166\u2013171, 2005.<br/>" +
			"[5] Michael Hambidge. Human zinc deficiency. The Journal of nutrition, 130(5):1344S\u20131349S,2000.",
			ArticleArea.Nutrition, false, "article_pic_047", 5));
		

		// Nutrition entry with id 49. Its dosing rule of thumb traces as written: 5 mg per kg of
		// body weight for a 70 kg man is 350 mg. As elsewhere this is text, and no code here
		// computes a dose.
		articles.add(new Article(
				49,
				"Koffein",
				"Die kurzfristig leistungs- und konzentrationssteigernde Wirkung von Koffein wird durch eine Vielzahl von Studien gest\u00fctzt. [1,2,3,4] " +
			"Dementsprechend eignet sich Koffein als Pre-Workout-Supplement, also zur Einnahme direkt vor dem Training. Die meisten Pre-Workout-Supplements " +
			"verwenden eine gro\u00dfe Anzahl von Inhaltsstoffen, welche oft nur Abwandlungen von Koffein sind. Der Effekt dieser Supplements h\u00e4ngt im Wesentlichen vom Koffein ab, " +
			"sodass reines Koffein zu kaufen die eindeutig effektivere L\u00f6sung ist.<br/><br/>" +
			"\u00c4hnlich wie bei Kreatin ist hier auch anzumerken, dass Koffein nicht bei allen Menschen gleich gut wirkt, da die Wirkung von der individuellen Koffeinsensitivit\u00e4t abh\u00e4ngt. " +
			"Mit kontinuierlicher Einnahme steigt die Koffeintoleranz und damit sinkt die Wirksamkeit.[5] Deshalb ist es empfehlenswert, Koffein nur unregelm\u00e4\u00dfig, " +
			"also vor besonders harten/wichtigen Trainingseinheiten oder falls du mal besonders m\u00fcde bist, einzusetzen. Die Dosis ist abh\u00e4ngig von deiner Koffeinsensitivit\u00e4t. F\u00fcr die Einnahme gibt es " +
			"die vereinfachte Faustregel 5mg pro Kilo K\u00f6rpergewicht, d.h. f\u00fcr einen 70kg schweren Mann 350mg.[6]<br/><br/>" +
			"[1] Mark Glaister, Glyn Howatson, Corinne Abraham, Richard Lockey, Jon Goodwin, Paul Foley,and Gillian McInnes. Caffeine supplementation and multiple sprint running performance.Medicine+ Science in Sports+ Exercise, 40(10):1835, 2008.<br/>" +
			"[2] C Martyn Beaven, Will G Hopkins, Kier T Hansen, Matthew R Wood, John B Cronin,Timothy E Lowe, et al. Dose effect of caffeine on testosterone and cortisol responsesto resistance exercise. International journal of sport nutrition and exercise metabolism,18(2):131, 2008.<br/>" +
			"[3] Christian Cook, C Martyn Beaven, Liam P Kilduff, and Scott Drawer. Acute caffeine ingestion\u2019s increase of voluntarily chosen resistance-training load after limited sleep. Internationaljournal of sport nutrition and exercise metabolism.[Randomized Controlled Trial], 22(3):157\u201364, 2012.<br/>" +
			"[4] Juan Del Coso, Juan Jose Salinero, Cristina Gonzalez-Millan, Javier Abian-Vicen, andBenito Perez-Gonzalez. Dose response effects of a caffeine-containing energy drink onmuscle performance: a repeated measures design. Journal of the International Society ofSports Nutrition, 9(1):1, 2012.<br/>" +
			"[5] Todd A Astorino and Daniel W Roberson. Efficacy of acute caffeine ingestion for shortterm high-intensity exercise performance: a systematic review. The Journal of Strength &Conditioning Research, 24(1):257\u2013265, 2010.<br/>" +
			"[6] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid.2015.",
			ArticleArea.Nutrition, false, "article_pic_048", 6));
		

		// Nutrition entry with id 50. It quotes 100 to 600 mg a day as a general recommendation
		// and 6 g for muscle soreness, ten times the top of that range; both are fixed text.
		articles.add(new Article(
				50,
				"Fisch\u00f6l/Omega 3 & 6",
				"So wie Mikron\u00e4hrstoffe sind auch die Fetts\u00e4uren EPA und DHA f\u00fcr uns lebensnotwendig und haben " +
			"eine Vielzahl von gesundheitlichen Wirkungen. [1] Unter anderem wirken sie sich positiv auf Muskelschmerzen, Gelenke, " +
			"Gem\u00fct, Blutfettwerte, Durchblutung und Diabetes- sowie Krebsrisiken aus. [2,3,4]<br/><br/>" +
			"Verschiedene Ern\u00e4hrungsgesellschaften empfehlen eine Einnahme von 100-600mg t\u00e4glich.[5,6] " +
			"Zur Reduktion von Muskelkater sind 6g effektiv. Falls es dir schwerf\u00e4llt, regelm\u00e4\u00dfig " +
			"fetthaltigen Fisch zu essen, sind Omega3 und Omega6-Kapseln eine einfache und kosteng\u00fcnstige Alternative.<br/><br/>" +
			"[1] Silvia Lorente-Cebrian, Andre GV Costa, Santiago Navas-Carretero, Mar\u0131a Zabala, J AlfredoMart\u0131nez, and Mar\u0131a J Moreno-Aliaga. Role of omega-3 fatty acids in obesity, metabolicsyndrome, and cardiovascular diseases: a review of the evidence. Journal of physiologyand biochemistry, 69(3):633\u2013651, 2013.<br/>" +
			"[2] Eric R. Helms, Andrea Valdez, and Andy Morgan. The muscle and strength nutrition pyramid." +
			"2015.<br/>" +
			"[3] Kelly B Jouris, Jennifer L McDaniel, and Edward P Weiss. The effect of omega-3 fatty acidsupplementation on the inflammatory response to eccentric strength exercise. Journal ofSports Science and Medicine, 10(3):432\u2013438, 2011.<br/>" +
			"[4] Bakhtiar Tartibian, Behzad Hajizadeh Maleki, and Asghar Abbasi. The effects of ingestionof omega-3 fatty acids on perceived pain and external symptoms of delayed onset musclesoreness in untrained men. Clinical Journal of Sport Medicine, 19(2):115\u2013119, 2009.<br/>" +
			"[5] William S Harris. International recommendations for consumption of long-chain omega-3fatty acids. Journal of cardiovascular medicine, 8:S50\u2013S52, 2007.<br/>" +
			"[6] EFS Authority. Scientific opinion on dietary reference values for fats, including saturatedfatty acids, polyunsaturated fatty acids, monounsatureated fatty acids, trans fatty acids, andcholesterol. EFSA Journal, 8:1461\u20131566, 2010.",
			ArticleArea.Nutrition, false, "article_pic_049", 6));
		

		
		// Nutrition entry with id 51. Its absorption figures trace as follows: 65 percent of 36 mg
		// is about 23 mg absorbed, and 11 percent of 973 mg is about 107 mg, so the absolute
		// amount still rises while the share falls, which is what the advice to split the dose
		// rests on.
		articles.add(new Article(
				51,
				"Magnesium ",
				"Magnesium erf\u00fcllt im menschlichen Organismus vielf\u00e4ltige Funktionen. Es ist unter anderem f\u00fcr die Aktivierung zahlreicher " +
			"Enzyme, insbesondere im Energiestoffwechsel wichtig, f\u00fcr die Reiz\u00fcbertragung von Nerven auf Muskeln und f\u00fcr die Muskelkontraktion sowie " +
			"f\u00fcr den Kalzium- und Kaliumstoffwechsel. Kommt es zu einer Magnesium-Unterversorgung, kann dies Zittern, Kr\u00e4mpfe, Verwirrtheit (Extremfall)" +
			" oder Herzrhythmusst\u00f6rungen (Extremfall) verursachen.<br/><br/>Die k\u00f6rperliche Anstrengung des Krafttrainings sorgt daf\u00fcr, dass " +
			"du Fl\u00fcssigkeit und Mineralien verlierst. Eine unzureichende Magnesiumversorgung kann deine Muskelfunktion beeintr\u00e4chtigen und deine " +
			"Anf\u00e4lligkeit f\u00fcr Muskelfaserrisse und Zerrungen steigt. Deshalb ist es besonders wichtig, dass du nach dem Sport die Mineralstoffdepots wieder " +
			"auff\u00fcllst, um deine Leistungsf\u00e4higkeit zu erhalten.<br/><br/>Besonders viel Magnesium ist in Vollkorn bzw. Vollkornprodukten, Vollreis, gr\u00fcnem Gem\u00fcse sowie in N\u00fcssen und Bohnen enthalten. " +
			"Geringere Mengen finden sich in Fleisch, Fisch, Milch und Milchprodukten sowie in Obst. Allgemein werden f\u00fcr einen erwachsenen Mann, " +
			"welcher regelm\u00e4\u00dfig Sport betreibt 350- 450 mg Magnesium empfohlen.<br/><br/>Eine \u00dcberdosierung von Magnesium ist beim gesunden Menschen praktisch unm\u00f6glich. " +
			"Die Nieren scheiden \u00fcberfl\u00fcssiges Magnesium einfach aus. Jedoch gilt auch bei Magnesium, dass viel nicht unbedingt besser ist. " +
			"Eine Untersuchung hat gezeigt, dass bei einer t\u00e4glichen Magnesiumzufuhr von 36 mg (3 mEq) Magnesium noch 65% resorbiert werden, w\u00e4hrend bei " +
			"einer t\u00e4glichen Zufuhr von 973 mg (80 mEq) Magnesium nur 11% aufgenommen werden [1,2]. Die relative Magnesiumresorption nimmt also mit zunehmender Menge ab.<br/><br/>" +
			"Im Hinblick auf die degressive Resorption von Magnesium ist es empfehlenswert, die Gesamttagesdosis \u00fcber den Tag auf kleine Einzelportionen aufzuteilen. " +
			"Magnesium \u2013 wie auch Calciumsalze in Form von Brausetabletten oder Granulaten \u2013 " +
			"sollten in einer gut bioverf\u00fcgbaren Form mit ausreichend Fl\u00fcssigkeit (z. B. 300 mg Magnesium in 750 ml Wasser) \u00fcber den Tag verteilt zugef\u00fchrt werden.<br/><br/>" +
			"[1] Sabatier M, et al. Comparison of stable-isotope-tracer methods for the determination of magnesium absorption in humans. Am J Clin Nutr 2003;77:1206 \u2013 1212.[2] Fine KD, et al. " +
			"Intestinal absorption of magnesium from food and supplements. J Clin Invest 1991;88:396 \u2013 402.",
			ArticleArea.Nutrition, false, "article_pic_050", 2));
		

		// Nutrition entry with id 52, whose three sources are wrapped in round brackets inside the
		// source lines. The daily needs it states, about 7 mg for women and 10 mg for men, are
		// prose; the body says its recommendation accounts for them, but no code in this class
		// computes that recommendation.
		articles.add(new Article(
				52,
				"Zink",
				"Das Spurenelement Zink ist wichtig f\u00fcr dein Immunsystem, Stoffwechsel, Wundheilung, Haut und Haar. Ohne Zink funktioniert dein Stoffwechsel nicht. " +
			"Es ist zum Beispiel f\u00fcr den Eiwei\u00dfstoffwechsel und die Zellteilung von Bedeutung." +
			" Dar\u00fcber hinaus haben Studien ergeben, dass Zink den Schlaf positiv beeinflusst.[1]<br/><br/>" +
			"In der Regel enth\u00e4lt der menschliche K\u00f6rper ungef\u00e4hr zwei bis vier Gramm Zink. Jedoch ist die Speicherung nur kurzzeitig m\u00f6glich und dein K\u00f6rper kann das " +
			"Spurenelement nicht selbst bilden. Daher musst du es \u00fcber die Nahrung zuf\u00fchren.<br/><br/>" +
			"Die wichtigsten Zinklieferanten sind Fleisch, Fisch und Meeresfr\u00fcchte \u2013 " +
			"darunter vor allem Austern. Zum Beispiel enthalten Rindfleisch und Leber von Rind, Kalb oder Schwein Zink. " +
			"Wer es lieber ohne Fleisch mag, kann zum Beispiel zu Haferflocken, K\u00e4se (wie Edamer, Gouda und Tilsiter), " +
			"Linsen, Sojabohnen, N\u00fcssen, gr\u00fcnen Erbsen, Weizenmischbrot, Sonnenblumenkernen sowie Hirse, Weizenkleie " +
			"und Eiern greifen.<br/><br/>" +
			"Der Tagesbedarf an Zink liegt bei einer durchschnittlichen Frau bei ca. 7mg, bei einem durchschnittlichen Mann bei 10mg. " +
			"Bei Kraftsportlern wird empfohlen gr\u00f6\u00dfere Mengen an Zink zu sich zunehmen, da die k\u00f6rperliche Anstrengung durch das Krafttraining " +
			"zu einer signifikanten Erh\u00f6hung des Zinkbedarfs f\u00fchrt.[2,3] Eine deutliche \u00dcberversorgung durch Lebensmittel ist kaum m\u00f6glich. Auf Dauer kann zu " +
			"viel Zink die Kupfer- und Eisenaufnahme hemmen und dadurch die Blutbildung negativ beeinflussen. Gro\u00dfe Mengen an Zink k\u00f6nnen zu Vergiftungen f\u00fchren.<br/><br/>" +
			"All dies wird bei der f\u00fcr dich festgelegten Empfehlung ber\u00fccksichtigt.<br/><br/>" +
			"[1] (Cherasse Y, Urade Y.: Dietary zinc acts as a sleep modulator. Int J Mol Sci. 2017 Nov 5;18(11))<br/>" +
			"[2] (Chu A, Petocz P, Samman S: Plasma/serum zinc status during aerobic exercise recovery: A systematic review and meta-analysis. Sports Med. 2017 Jan;47(1):127-134)<br/>" +
			"[3] (Chu A, Holdaway C, Varma T et al: Lower serum zinc concentration despite higher dietary zinc intake in athletes: A systematic review and meta-analysis. Sports Med. 2018 Feb;48(2):327-33",
			ArticleArea.Nutrition, false, "article_pic_051", 3));
		

		// Nutrition entry with id 53, the last article added, with picture key article_pic_052.
		// Its shares add up: 80 to 90 percent made by the body plus 10 to 20 percent from food
		// gives 100 percent, and the study contrast is a drop of over 30 percent against 6
		// percent. The 20 µg a day is written with an escaped micro sign, and one long final
		// literal holds most of its thirteen references.
		articles.add(new Article(
				53,
				"Vitamin D3",
				"Vitamin D ist streng genommen kein richtiges Vitamin. Laut Definition sind Vitamine n\u00e4mlich lebensnotwendige " +
			"organische Verbindungen, die der K\u00f6rper regelm\u00e4\u00dfig mit der Nahrung aufnehmen muss, weil er sie nicht oder " +
			"nicht in ausreichender Menge herstellen kann. Das trifft aber nicht auf Vitamin D zu: Bei ausreichender Sonnenbestrahlung kann der K\u00f6rper den Gro\u00dfteil des ben\u00f6tigten Vitamins (80 bis 90 Prozent) selber produzieren. Die Ern\u00e4hrung hat mit etwa 10 bis 20 Prozent nur einen relativ geringen Anteil an der Versorgung mit Vitamin D. Ein Mangel ist oftmals daf\u00fcr verantwortlich, dass sich viele Menschen im Herbst und Winter besonders schlapp f\u00fchlen.<br/><br/>" +
			"Das Vitamin st\u00e4rkt das Immunsystem und f\u00f6rdert die Festigung der Knochen und Z\u00e4hne.[1] " +
			"Wenige Menschen wissen, dass das Vitamin dar\u00fcber hinaus den Muskelaufbau unterst\u00fctzt. Nur " +
			"wenn das Hormon in ausreichender Menge im Organismus vorhanden ist, k\u00f6nnen sich die Muskelfasern" +
			" optimal entwickeln. [2,3]<br/><br/>" +
			"Vitamin D konnte sowohl in Tierversuchen [4], als auch in kleinen Humanstudien eine deutliche Verk\u00fcrzung" +
			" der Erholungszeit und einen Erhalt der Muskelkraft bewirken. In der Humanstudie wurden 4000 IE pro Tag mit " +
			"Placebo verglichen. W\u00e4hrend der maximale Kraftoutput in der Placebo-Gruppe nach Maximalbelastung um \u00fcber 30" +
			" Prozent abfiel, verloren die Probanden der Vitamin-D-Gruppe nur 6 Prozent ihrer Leistungsf\u00e4higkeit.[5] Vitamin D" +
			" ist damit vor allem auch f\u00fcr Kraft- und Leistungssportler sehr interessant, die f\u00fcr starken Muskelzuwachs" +
			" trainieren und straffe Trainingspl\u00e4ne verfolgen.<br/><br/>" +
			"Somit spielt Vitamin D nach aktueller Forschungslage eine Rolle in der Neubildung, Funktion und " +
			"Regeneration von Muskeln. Besonders f\u00fcr Athleten und Sportler ist Vitamin D ein wichtiger " +
			"N\u00e4hrstoff, um die Leistung zu halten, saisonale Schwankungen zu vermeiden und Muskeln aufzubauen. " +
			"[6,7,8,9,10,11,12,13]<br/><br/>" +
			"Die Deutsche Gesellschaft f\u00fcr Ern\u00e4hrung empfiehlt eine Dosis von 20 \u00b5g pro Tag. Bei Sportlern ist der Bedarf erh\u00f6ht, weshalb bei ihnen besonders " +
			"h\u00e4ufig ein Mangel auftritt. Durch die vermehrte Bewegung, verbraucht der K\u00f6rper wichtige N\u00e4hrstoffe, Vitamine und Mineralien. In diesem Fall ist es nicht m\u00f6glich, den " +
			"Bedarf an Vitamin D durch Lebensmittel zu decken. Dies gilt insbesondere dann, wenn Sie sich selten in der Sonne aufhalten. Sportliche Menschen sollten " +
			"demnach Vitamin D hochdosiert supplementieren. Bei der Einnahme treten keine Nebenwirkungen auf.<br/><br/>" +
			"[1] Gauree Gupta Konijeti, Pankaj Arora, Matthew R. Boylan, Yanna Song, Shi Huang, Frank Harrell, Christopher Newton-Cheh, Dillon O'Neill, Joshua Korzenik, Thomas J. Wang, and Andrew T. Chan: Vitamin D Supplementation Modulates T Cell\u2013Mediated Immunity in Humans: Results from a Randomized Control Trial. J Clin Endocrinol Metab. 2016 Feb; 101(2): 533\u2013538.<br/>" +
			"[2] Pike JW (2016) Closing in on Vitamin D Action in Skeletal Muscle: Early Activity in Muscle Stem Cells? Endocrinology 157:48\u201351 DOI: 10.1210/en.2015-2009<br/>" +
			"[3] Wagatsuma A (2017) Role of Vitamin D in Myogenesis. " +
			"Crit Eval Vitam \u2013 Basic Overv. doi: 10.5772/64514 DOI: 10.5772/64514[4]Stratos I, Li Z, Herlyn P, Rotter R, Behrendt A-K, Mittlmeier T, Vollmar B (2013) Vitamin D increases cellular turnover and functionally restores the skeletal muscle after crush injury in rats. Am J Pathol 182:895\u2013904 PMID: 23260772[5]Barker T, Schneider ED, Dixon BM, Henriksen VT, Weaver LK (2013) Supplemental vitamin D enhances the recovery in peak isometric force shortly after intense exercise. Nutr Metab 10:69 PMCID: PMC4029611[6]Close GL, Russell J, Cobley JN, Owens DJ, Wilson G, Gregson W, Fraser WD, Morton JP (2013) Assessment of vitamin D concentration in non-supplemented professional athletes and healthy adults during the winter months in the UK: implications for skeletal muscle function. J Sports Sci 31:344\u2013353 PMID: 23083379[7]Owens DJ, Webber D, Impey SG, Tang J, Donovan TF, Fraser WD, Morton JP, Close GL (2014) Vitamin D supplementation does not improve human skeletal muscle contractile properties in insufficient young males. Eur J Appl Physiol 114:1309\u20131320 PMID: 24623067[8]Chiang C-M, Ismaeel A, Griffis RB, Weems S (2017) Effects of Vitamin D Supplementation on Muscle Strength in Athletes: A Systematic Review. J Strength Cond Res 31:566\u2013574 PMID: 27379960[9]Beaudart C, Buckinx F, Rabenda V, Gillain S, Cavalier E, Slomian J, Petermans J, Reginster J-Y, Bruy\u00e8re O (2014) The Effects of Vitamin D on Skeletal Muscle Strength, Muscle Mass, and Muscle Power: A Systematic Review and Meta-Analysis of Randomized Controlled Trials. J Clin Endocrinol Metab 99:4336\u20134345 DOI: 10.1210/jc.2014-1742[10]Dahlquist DT, Dieter BP, Koehle MS (2015) Plausible ergogenic effects of vitamin D on athletic performance and recovery. J Int Soc Sports Nutr. doi: 10.1186/s12970-015-0093-8 PMCID: PMC4539891[11]Dirks-Naylor AJ, Lennon-Edwards S (2011) The effects of vitamin D on skeletal muscle function and cellular signaling. J Steroid Biochem Mol Biol 125:159\u2013168 PMID: 21397021Boland RL (2011) VDR activation of intracellular signaling pathways in skeletal muscle. Mol Cell Endocrinol 347:11\u201316 PMID: 21664245[12]Birge SJ, Haddad JG (1975) 25-hydroxycholecalciferol stimulation of muscle metabolism. J Clin Invest 56:1100\u20131107 PMCID: PMC301971[13]Girgis CM, Clifton-Bligh RJ, Hamrick MW, Holick MF, Gunton JE (2013) The roles of vitamin D in skeletal muscle: form, function, and metabolism. Endocr Rev 34:33\u201383 PMID: 23169676Todd JJ, Pourshahidi LK, McSorley EM, Madigan SM, Magee PJ (2015) Vitamin D: recent advances and implications for athletes. Sports Med Auckl NZ 45:213\u2013229 PMID: 25252613",
			ArticleArea.Nutrition, false, "article_pic_052", 13));

		
	}




	/**
	 * Rebuilds the food list from scratch on every call. The first entry of each macronutrient
	 * group is created with new BtFood and added directly, and the rest of that group goes through
	 * TrainingSessionRef.addBtFood with the list passed in. The order is Protein, Carbs, Fat,
	 * CarbsFat, with keys btfood_001 to btfood_040 in sequence; btf stays null until this runs.
	 */
	public static void generateBtFoodsAll(){
		// A new list every time, so a second call does not append to the first; anything still
		// holding the old list keeps its contents.
		btf = new ArrayList<>();
		// Opens the Protein group with btfood_001. Each BtFood takes a display name, an integer, a
		// BtFoodType and a key; the integer differs from food to food and is passed on unchanged.
		btf.add(new BtFood("Thunfisch", 112, BtFoodType.Protein, "btfood_001"));
			// From here on the Protein entries go through TrainingSessionRef.addBtFood, which
			// receives the same four values plus btf as its last argument; how it adds to that
			// list is decided in that method, not here.
			TrainingSessionRef.addBtFood("Pute", 114, BtFoodType.Protein, "btfood_002", btf);
			TrainingSessionRef.addBtFood("Whey", 32, BtFoodType.Protein, "btfood_003", btf);
			// The name is lower case here, as in several entries below; names are stored exactly
			// as given and their case is not normalised.
			TrainingSessionRef.addBtFood("seelachs filet", 176, BtFoodType.Protein, "btfood_004", btf);
			TrainingSessionRef.addBtFood("Magerquark", 175, BtFoodType.Protein, "btfood_005", btf);
			// Last Protein entry, btfood_006; the Carbs group goes on with btfood_007, so the key
			// sequence continues across groups instead of restarting.
			TrainingSessionRef.addBtFood("Rinder Tartar", 93, BtFoodType.Protein, "btfood_006", btf);
		// Opens the Carbs group with a direct add, the same way each of the four groups in this
		// method opens.
		btf.add(new BtFood("Apfel", 218, BtFoodType.Carbs, "btfood_007"));
		TrainingSessionRef.addBtFood("Brokkoli", 316, BtFoodType.Carbs, "btfood_008", btf);
			TrainingSessionRef.addBtFood("Paprika", 300, BtFoodType.Carbs, "btfood_009", btf);
			TrainingSessionRef.addBtFood("Banane", 135, BtFoodType.Carbs, "btfood_010", btf);
			// The name carries a parenthesised example list, stored as one plain string with its
			// slashes and parentheses. It uses literal umlauts rather than backslash-u escapes, so
			// reading this file with the wrong encoding would change the name, unlike the article
			// texts.
			TrainingSessionRef.addBtFood("gemischtes Gemüse (bspw. Möhren/Zwiebeln/tomaten)", 360, BtFoodType.Carbs, "btfood_011", btf);
			TrainingSessionRef.addBtFood("gemischtes Obst (beeren,kiwi ananas etc.)", 218, BtFoodType.Carbs, "btfood_012", btf);
			// Carries the largest integer in the list, 923; values are neither bounded nor scaled
			// here, each is passed on as written.
			TrainingSessionRef.addBtFood("Kopfsalat", 923, BtFoodType.Carbs, "btfood_013", btf);
			// Mehl, dinkelflocken, Reis, Haferflocken and Nudeln follow with integers from 32 to
			// 35; they are separate entries with separate keys, btfood_014 to btfood_018.
			TrainingSessionRef.addBtFood("Mehl", 35, BtFoodType.Carbs, "btfood_014", btf);
			TrainingSessionRef.addBtFood("dinkelflocken", 34, BtFoodType.Carbs, "btfood_015", btf);
			TrainingSessionRef.addBtFood("Reis", 35, BtFoodType.Carbs, "btfood_016", btf);
			TrainingSessionRef.addBtFood("Haferflocken", 32, BtFoodType.Carbs, "btfood_017", btf);
			TrainingSessionRef.addBtFood("Nudeln", 33, BtFoodType.Carbs, "btfood_018", btf);
			// Another name with a literal umlaut, as with Gemüse above and Nüsse, öl and Käse
			// further down.
			TrainingSessionRef.addBtFood("Brötchen", 43, BtFoodType.Carbs, "btfood_019", btf);
			TrainingSessionRef.addBtFood("Brot", 54, BtFoodType.Carbs, "btfood_020", btf);
			// The cooked variants of rice and pasta are entries of their own, btfood_021 and
			// btfood_022, with their own integers of 107 and 105 against 35 and 33 for the plain
			// entries; nothing derives one from the other, so changing one leaves the other as it
			// is.
			TrainingSessionRef.addBtFood("Reis (gekocht)", 107, BtFoodType.Carbs, "btfood_021", btf);
			TrainingSessionRef.addBtFood("Nudeln (gekocht)", 105, BtFoodType.Carbs, "btfood_022", btf);
			// Osaft and Cola are Carbs entries like the solid foods; BtFoodType is the only
			// grouping, and drinks get no separate type.
			TrainingSessionRef.addBtFood("Osaft", 266, BtFoodType.Carbs, "btfood_023", btf);
			TrainingSessionRef.addBtFood("Cola", 315, BtFoodType.Carbs, "btfood_024", btf);
			// Last Carbs entry, btfood_025, ending a group of nineteen.
			TrainingSessionRef.addBtFood("Kartoffeln", 155, BtFoodType.Carbs, "btfood_025", btf);
		// Opens the Fat group with a direct add as btfood_026, with a literal umlaut in the name.
		btf.add(new BtFood("Nüsse", 19, BtFoodType.Fat, "btfood_026"));
			// The space after the opening parenthesis in these calls is only formatting; the name
			// is the quoted literal, here a lower-case word starting with a literal umlaut.
			TrainingSessionRef.addBtFood( "öl", 13, BtFoodType.Fat, "btfood_027", btf);
			TrainingSessionRef.addBtFood( "butter", 20, BtFoodType.Fat, "btfood_028", btf);
			TrainingSessionRef.addBtFood( "Sahne", 47, BtFoodType.Fat, "btfood_029", btf);
			// The name holds a percentage and an abbreviation inside parentheses; it is stored as
			// text, not interpreted.
			TrainingSessionRef.addBtFood( "Käse (45% i. Tr.)", 32, BtFoodType.Fat, "btfood_030", btf);
			// Last Fat entry, btfood_031, closing a group of six.
			TrainingSessionRef.addBtFood( "avocado", 75, BtFoodType.Fat, "btfood_031", btf);
		// Opens the CarbsFat group, the fourth BtFoodType used here, with a direct add as
		// btfood_032.
		btf.add(new BtFood("Eis", 120, BtFoodType.CarbsFat, "btfood_032"));
			TrainingSessionRef.addBtFood( "hamburger", 94, BtFoodType.CarbsFat, "btfood_033", btf);
			TrainingSessionRef.addBtFood( "pralinen", 52, BtFoodType.CarbsFat, "btfood_034", btf);
			TrainingSessionRef.addBtFood( "schokolade", 45, BtFoodType.CarbsFat, "btfood_035", btf);
			TrainingSessionRef.addBtFood( "Kuchen", 62, BtFoodType.CarbsFat, "btfood_036", btf);
			TrainingSessionRef.addBtFood( "kekse", 57, BtFoodType.CarbsFat, "btfood_037", btf);
			TrainingSessionRef.addBtFood( "Chips", 48, BtFoodType.CarbsFat, "btfood_038", btf);
			TrainingSessionRef.addBtFood( "Pommes", 59, BtFoodType.CarbsFat, "btfood_039", btf);
			// Last entry of the method, btfood_040; the CarbsFat group has nine lines, and the
			// method as a whole adds four foods directly and passes thirty-six through addBtFood.
			TrainingSessionRef.addBtFood( "Pizza", 86, BtFoodType.CarbsFat, "btfood_040", btf);
	}
	/**
	 * Builds the article list on first use and returns the shared list itself, not a copy, so a
	 * caller that adds or removes entries changes what every later caller gets.
	 */
	public static ArrayList<Article> getArtikel() {
		// Null means generateArtikel has never run; once it has, the list is reused and this
		// branch is skipped.
		if(articles == null) {
			generateArtikel();
		}
		// Returns the field, so after a direct generateArtikel call this hands out the newer list
		// while references returned earlier still point to the previous one.
		return articles;
	}

	/**
	 * Returns the catalog that the shared handler builds for this user and language. The handler
	 * is made once and reused, while buildCatalog runs on every call, so whether results are
	 * reused between calls depends on ExerciseCatalogHandler.
	 */
	public static ExerciseCatalogHandler.ExerciseCatalog getCatalog( User user, Language language)
	{
		// Creates the handler lazily; after the first call the same handler serves every user and
		// language.
		if ( ech == null)
			ech = new ExerciseCatalogHandler();
		// The user and language are passed through unchanged; this class checks neither.
		return ech.buildCatalog( user, language);
	}

	/**
	 * Fixes the language to GERMAN and otherwise behaves exactly like getCatalog, including
	 * creating the shared handler on first use.
	 */
	public static ExerciseCatalogHandler.ExerciseCatalog getCatalogGerman( User user)
	{
		// Delegates instead of repeating the null check, so the handler is still created only
		// once.
		return getCatalog( user, Language.GERMAN);
	}

	/**
	 * Picks a recipe list by comparing the language against each constant in turn. ENGLISH has no
	 * branch of its own; it reaches the final else along with any value not listed, including
	 * null, and gets RecipesEnglish. The list returned is whatever that class's getRecipes
	 * returns; nothing is copied or merged here.
	 */
	public static ArrayList<SimpleRecipe> getSimpleRecipes( Language language) {
		// Uses == on enum constants, which does not throw on null, so a null language passes every
		// branch and ends at English; the switch in clearCatalog throws on null instead.
		if ( language == Language.GERMAN)
			return RecipesGerman.getRecipes();
		else if ( language == Language.SPANISH)
			return RecipesSpanish.getRecipes();
		else if ( language == Language.BRAZILIAN_PORTUGUESE)
			return RecipesBrazilianPortuguese.getRecipes();
		else if ( language == Language.JAPANESE)
			return RecipesJapanese.getRecipes();
		else if( language ==Language.ITALIAN) {
			// These three branches use braces where the earlier ones do not; the behaviour is the
			// same, each returns at once.
			return RecipesItalian.getRecipes();
		}
		else if(language == Language.POLISH) {
			return RecipesPolish.getRecipes();
		}
		else if(language==Language.FRENCH) {
			// FRENCH is the last explicit language; any other value, ENGLISH included, drops to
			// the English recipes below.
			return RecipesFrench.getRecipes();
		}
		else
			return RecipesEnglish.getRecipes();
	}
}
