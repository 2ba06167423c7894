package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import java.util.Iterator;

public final class WeekLookup {
	/**
	 * Returns the first experience level with the given id, or null.
	 */
	public static ExperienceLevel findById(int id) {
		Iterator iterator = ExperienceLevel.getEntries().iterator();
		while (iterator.hasNext()) {
			ExperienceLevel pathNode = (ExperienceLevel) iterator.next();
			if (pathNode.getId() == id) {
				return pathNode;
			}
		}
		return null;
	}
}
