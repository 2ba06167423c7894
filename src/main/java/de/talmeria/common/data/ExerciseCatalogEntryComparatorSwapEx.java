/*
 * Sorts entries for a swap list. Entries that Util3.isOldOwnExercise accepts go after the rest.
 * Next, entries whose flag equals flagOfToBeSwappedEx come first unless that value is -1. Then
 * higher rating comes first, then names compare case-insensitively, with 0 when either name is
 * null.
 */
package de.talmeria.common.data;

import java.util.Comparator;

public class ExerciseCatalogEntryComparatorSwapEx implements Comparator<ExerciseCatalogEntry> {
	/**
	 * The value -1 turns off the flag rule.
	 */
	int flagOfToBeSwappedEx;
	
	public ExerciseCatalogEntryComparatorSwapEx(int flagOfToBeSwappedEx) {
		this.flagOfToBeSwappedEx = flagOfToBeSwappedEx;
	}
	
	
	@Override
	public int compare(ExerciseCatalogEntry o1, ExerciseCatalogEntry o2) {

		if(Util3.isOldOwnExercise(o1) || Util3.isOldOwnExercise(o2)) {
			if(!Util3.isOldOwnExercise(o2))return 1;
			else if(!Util3.isOldOwnExercise(o1))return -1;
		}

		//to be swapped exercise is always first in list
		if(flagOfToBeSwappedEx != -1) {
			if((o1.getFlag() == this.flagOfToBeSwappedEx) && (o2.getFlag() != this.flagOfToBeSwappedEx)) {
				return -1;
			}else if((o2.getFlag() == this.flagOfToBeSwappedEx) && (o1.getFlag() != this.flagOfToBeSwappedEx)){
				return 1;
			}	
		}
		
		
		if(o1.getRating() != o2.getRating()) {
			if(o1.getRating() < o2.getRating()) {
				return 1;
			}else {
				return -1;
			}
		}
		
		if(o1.getName() != null && o2.getName() != null) {
			return o1.getName().compareToIgnoreCase(o2.getName());
		}else return 0;
	}

}
