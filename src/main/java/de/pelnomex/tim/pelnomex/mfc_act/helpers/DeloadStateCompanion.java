/*
 * Empty final class; DeloadState keeps one instance of it in its Companion field.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public final class DeloadStateCompanion {
}
