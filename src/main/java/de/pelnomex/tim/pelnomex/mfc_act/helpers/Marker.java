/*
 * Empty interface with no methods, so implementing it adds only a type.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface Marker {
}
