/*
 * Orders entries by movementType in enum order, and among NotAMainMovement entries by
 * primaryMover. Any entry that Util3.isOldOwnExercise accepts then goes after one it rejects, and
 * ties end in a case-insensitive name comparison, or 0 if either name is null.
 */
package de.talmeria.common.data;

import de.talmeria.common.data.exercisecatalog.MainMovements;

import java.util.Comparator;

public class ExerciseCatalogEntryComparatorAddEx implements Comparator<ExerciseCatalogEntry> {
	@Override
	public int compare(ExerciseCatalogEntry o1, ExerciseCatalogEntry o2) {
		// A null movementType or primaryMover throws NullPointerException.
		if(!o1.getMovementType().equals(o2.getMovementType())) {
			return o1.getMovementType().compareTo(o2.getMovementType());
		}else if((o1.getMovementType().equals(MainMovements.NotAMainMovement))
				&& (o2.getMovementType().equals(MainMovements.NotAMainMovement))) {
			int cR = o1.getPrimaryMover().compareTo(o2.getPrimaryMover());
			if(cR != 0)return cR;
		}
	
		if(Util3.isOldOwnExercise(o1) || Util3.isOldOwnExercise(o2)) {
			if(!Util3.isOldOwnExercise(o2))return 1;
			else if(!Util3.isOldOwnExercise(o1))return -1;
		}	
		
		if(o1.getName() != null && o2.getName() != null) {
			return o1.getName().compareToIgnoreCase(o2.getName());
		}else return 0;
		
	}
	
}
