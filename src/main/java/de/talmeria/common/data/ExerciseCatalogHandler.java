package de.talmeria.common.data;

import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.CustomExercise;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class ExerciseCatalogHandler {

	/**
	 * Base catalog of one language, shared through the per-language caches. The list keeps file
	 * order for iteration, and the map finds entries by newID. A duplicate ID stays twice in the
	 * list but only the later entry is kept in the map.
	 */
	public static final class GlobalExerciseCatalog implements Iterable<ExerciseCatalogEntry> {
		private final ArrayList<ExerciseCatalogEntry> exercises = new ArrayList<>();
		//find exercises by id
		private final HashMap<Integer,ExerciseCatalogEntry> exercisesById = new HashMap<>();

		public void add(ExerciseCatalogEntry eceToAdd) {
			exercises.add(eceToAdd);
			exercisesById.put(eceToAdd.getNewID(), eceToAdd);
		}
		public ExerciseCatalogEntry get(int id) {
			return exercisesById.get(id);
		}
		@Override
		public Iterator<ExerciseCatalogEntry> iterator() {
			return exercises.iterator();
		}
	}

	/**
	 * list of all exercises: user's own exercises as well as base exercises.
	 */
	public static final class CustomExerciseCatalog implements Iterable<ExerciseCatalogEntry> {
		/**
		 * Holds only the user's own entries. Base entries are read through globalExerciseCatalog,
		 * so this class never changes the shared base catalog.
		 */
		private final ArrayList<ExerciseCatalogEntry> exercises = new ArrayList<>();
		private final HashMap<Integer,ExerciseCatalogEntry> exercisesById = new HashMap<>();
		private final GlobalExerciseCatalog globalExerciseCatalog;
		public CustomExerciseCatalog(GlobalExerciseCatalog globalExerciseCatalog) {
			this.globalExerciseCatalog = globalExerciseCatalog;
		}
		public void add(ExerciseCatalogEntry eceToAdd) {
			exercises.add(eceToAdd);
			exercisesById.put(eceToAdd.getNewID(), eceToAdd);
		}
		public ArrayList<ExerciseCatalogEntry> copyAsArrayList() {
			ArrayList<ExerciseCatalogEntry> result = new ArrayList<>();
			result.addAll( globalExerciseCatalog.exercises);
			result.addAll( exercises);
			return result;
		}
		public ExerciseCatalogEntry get(int id) {
			// Base entries win. A custom entry that shares an ID with a base entry is never
			// returned here, but iteration still yields it.
			ExerciseCatalogEntry result = globalExerciseCatalog.exercisesById.get( id);
			if(result != null) return result;
			return exercisesById.get(id);
		}
		@Override
		public Iterator<ExerciseCatalogEntry> iterator() {
			Iterator<ExerciseCatalogEntry> globalIterator = globalExerciseCatalog.iterator();
			Iterator<ExerciseCatalogEntry> customIterator = exercises.iterator();
			return new Iterator<ExerciseCatalogEntry>() {
				boolean lookAtGlobal = true;
				public boolean hasNext() {
					// Once the base iterator is drained the flag stays false, so all base entries
					// come before all custom ones.
					if( lookAtGlobal && globalIterator.hasNext() ) return true; 
					lookAtGlobal = false;
					return customIterator.hasNext();
				}
				public void remove() {
					throw new UnsupportedOperationException("remove");
				}
				// Relies on hasNext() having flipped the flag. Calling next() without hasNext()
				// after the last base entry ends in the base iterator's NoSuchElementException.
				public ExerciseCatalogEntry next() {
					return (lookAtGlobal ? globalIterator : customIterator).next();
				}
			};
		}
		/**
		 * Counts entries, not distinct IDs.
		 */
		public int size() {
			return globalExerciseCatalog.exercises.size() + exercises.size();
		}
	}

	public ExerciseCatalogHandler() {
		super();
	}

	//add the user's custom exercises, built from their base exercises in the global catalog, to the custom catalog
	private void generateOwnExerciseCatalog(User user, CustomExerciseCatalog customExerciseCatalog, GlobalExerciseCatalog globalCatalog) {
		// Without a user the catalog holds base exercises only.
		if( user == null) {
			e_2.z( Level.SEVERE, " generateOwnExerciseCatalog user==null ");
			return;
		}
		if( user.getTrainData() == null) // user may not have initialised this yet
			return;
		for( CustomExercise cE: user.getTrainData().getCustomExercises()) {
			//reconstruct complete entry from our base catalog: first grab the base exercise referenced by the cExercise
			ExerciseCatalogEntry comparableBaseExercise = this.getEceByNewID( cE.getIdOfComparableBaseExercise(), globalCatalog);
			if( comparableBaseExercise == null) {
				e_2.z( Level.SEVERE, "generateOwnExerciseCatalog comparableBaseExercise==null cEx=" + cE + " E-Mail: " + user.getEmail());
				continue;
			}
			//create our exercise as a duplicate of that base exercise
			ExerciseCatalogEntry ex = new ExerciseCatalogEntry( comparableBaseExercise);
			ex.setName(cE.getName());
			ex.setExplaination( cE.getExplanation()); 
			// The entry takes the custom exercise's own ID, so it is found by that ID and not by
			// the base one.
			ex.setNewID( cE.getNewID());
			//get images from base exercise
			if( cE.getShowBaseExerciseImage()) {
				ex.setFormImageStartCorrect( comparableBaseExercise.getFormImageStartCorrect());
				ex.setFormImageEndCorrect( comparableBaseExercise.getFormImageEndCorrect());
			}
			//custom exercise does not have wrong images
			else {
				ex.setFormImageStartCorrect("");
				ex.setFormImageEndCorrect("");
			}
			// Wrong-form images are always cleared, whichever start and end images were chosen
			// above.
			ex.setFormImageStartWrong("");
			ex.setFormImageEndWrong("");
			customExerciseCatalog.add(ex);
		}
	}

	private ExerciseCatalogEntry getEceByNewID(int id, GlobalExerciseCatalog globalCatalog) {
		return globalCatalog.exercisesById.get(id);
	}

	//use this method to load a catalog from a JSON resource file
	public static GlobalExerciseCatalog loadCatalogFromJSON(String filePath){
		GlobalExerciseCatalog catalog = new GlobalExerciseCatalog();

		// A missing resource throws out of this method. I/O and JSON errors are only printed, and
		// whatever was added so far is returned.
		try (InputStream is = ExerciseCatalogHandler.class.getClassLoader().getResourceAsStream(filePath)) {
			if (is == null) throw new RuntimeException(filePath + " not found in resources!");

			InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
			Gson gson = new Gson();

			Type listType = new TypeToken<List<ExerciseCatalogEntry>>() {}.getType();
			List<ExerciseCatalogEntry> loadedList = gson.fromJson(reader, listType);
			for(ExerciseCatalogEntry o : loadedList){
				catalog.add(o);
			}
		} catch (IOException | JsonSyntaxException | JsonIOException e) {
			e.printStackTrace();
		}


		return catalog;
	}

	public ExerciseCatalog buildCatalog(User user, Language breakingLanguage) {
		String mail;
		if( user == null) mail = "nulluser";
		else mail = user.getEmail();

		GlobalExerciseCatalog globalCatalog;
		// Null, or any language without its own catalog, falls back to English.
		if(breakingLanguage == Language.SPANISH) {
			globalCatalog =  ExerciseCatalogSpanish.getCatalog();
		} else if (breakingLanguage == Language.GERMAN) {
			globalCatalog =  ExerciseCatalogGerman.getCatalog();
		} else if(breakingLanguage == Language.BRAZILIAN_PORTUGUESE) {
			globalCatalog =  ExerciseCatalogBrazilianPortuguese.getCatalog();
		} else if(breakingLanguage == Language.JAPANESE) {
			globalCatalog =  ExerciseCatalogJapanese.getCatalog();
		} else if(breakingLanguage == Language.ITALIAN) {
			globalCatalog =  ExerciseCatalogItalian.getCatalog();
		} else if(breakingLanguage == Language.POLISH) {
			globalCatalog =  ExerciseCatalogPolish.getCatalog();
		} else if(breakingLanguage == Language.FRENCH) {
			globalCatalog =  ExerciseCatalogFrench.getCatalog();
		} else { //add else if get catalog for your language
			globalCatalog = ExerciseCatalogEnglish.getCatalog(); //english fallback
		}

		CustomExerciseCatalog catalog = new CustomExerciseCatalog(globalCatalog);
		generateOwnExerciseCatalog(user, catalog, globalCatalog);

		//compose catalog
		ExerciseCatalog exerciseCatalog = new ExerciseCatalog();
		exerciseCatalog.setFullCatalog(catalog);
		exerciseCatalog.setMail(mail);

		return exerciseCatalog;
	}


	/**
	 * Inner class, so it needs a handler instance. buildCatalog sets fullCatalog, and every method
	 * here needs it set.
	 */
	public class ExerciseCatalog
	{ 
		private String mail;
		/**
		 * Exercises that are part of the default catalog merged with the custom exercise catalog.
		 */
		private CustomExerciseCatalog fullCatalog = null;

		/**
		 * Linear scan over base then custom entries, unlike get(), which uses the ID maps.
		 */
		public boolean contains(int newID) {//ID exists in catalog?
			for(ExerciseCatalogEntry ece: fullCatalog) 
				if(ece.getNewID() == newID) return true;
			return false;
		}
		
		/**
		 * @param newID		ID of desired exercise
		 * @return			exercise for this ID or a dummy exercise if not found
		 */
		public ExerciseCatalogEntry get (int newID){ 
			// Never returns null. An unknown ID yields the dummy entry and a log line.
			ExerciseCatalogEntry result = fullCatalog.get( newID);
			if(result != null) {
				return result;
			}

			// log a warning and fall back to a dummy
			e_2.z(Level.SEVERE, "ExerciseCatalogEntry get ID not found newID=" + newID +","+"mail= "+mail+", fullCatalog= "+(fullCatalog==null ? "null!" : "size= " + size()) );									
			return ExerciseCatalogEntry.getDummy();		
		}

		public CustomExerciseCatalog getFullCatalog() {
			return this.fullCatalog;
		}



		/**
		 * Get all IDs of the exercises in this class that match the given params.
		 * @param searchCustom		Flag to include old custom exercises (not linked to official catalog) into result
		 * @param searchBase		Flag to include exercises with an ID of 100000 or higher into result
		 * @param filter 			Filter for the search
		 * @return Array of matching IDs
		 */
		public ArrayList<Integer> getIDList(Boolean searchCustom,Boolean searchBase, ExerciseListFilter filter) {
			// The result follows iteration order: base IDs first, then custom ones.
			ArrayList<Integer> exIDs = new ArrayList<Integer>();

			for (ExerciseCatalogEntry exObj: getFullCatalog()) {
				// Both flags are unboxed, so null throws. IDs of 100000 and above are dropped when
				// searchBase is false.
				if (!searchCustom && Util3.isOldOwnExercise(exObj)) { continue; }
				if (!searchBase && exObj.getNewID() >= 100000) { continue; }

				// Criteria combine with AND, and an empty list leaves that criterion open. For
				// example, one muscle and no equipment keeps every exercise with that primary
				// mover, whatever its equipment.
				if (filter.getActive()) {
					ArrayList<Integer> filterEquipment = filter.getEquipment();
					ArrayList<MainMovements> filterMainMovements = filter.getMainMovements();
					ArrayList<Muscle> filterMuscles = filter.getMuscles();

					//Check if the exercise matches the filter
					if (filterEquipment.size() != 0 && !filterEquipment.contains(exObj.getEquipment())) { continue; }
					if (filterMainMovements.size() != 0 && !filterMainMovements.contains(exObj.getMovementType())) { continue; }
					if (filterMuscles.size() != 0 && !filterMuscles.contains(exObj.getPrimaryMover())) { continue; }

					exIDs.add(exObj.getNewID());
				} else {
					exIDs.add(exObj.getNewID());
				}
			}

			return exIDs;
		}
		
		public String getMail() {
			return mail;
		}

		public void setFullCatalog(CustomExerciseCatalog fullCatalog) {
			this.fullCatalog = fullCatalog;
		}

		public void setMail(String mail) {
			this.mail = mail;
		}

		public int size() {
			return this.fullCatalog.size();
		}

	}
}
