/*
 * A callback with one method, onDone, that takes and returns nothing.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface Callback2 {

	void onDone();
}
