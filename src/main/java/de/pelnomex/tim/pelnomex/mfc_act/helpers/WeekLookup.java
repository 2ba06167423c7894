package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import java.util.Iterator;

public final class WeekLookup {
	/**
	 * Returns the first PathNode with the given id, or null.
	 */
	public static PathNode findById(int id) {
		Iterator iterator = PathNode.getEntries().iterator();
		while (iterator.hasNext()) {
			PathNode pathNode = (PathNode) iterator.next();
			if (pathNode.getId() == id) {
				return pathNode;
			}
		}
		return null;
	}
}
