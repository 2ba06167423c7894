/*
 * Holds one shared c_2 instance, built with the argument 7.
 */
package app.cues;

import app.version.c_2;

public interface CueConstants {
  c_2 defaultInstance = new c_2(7);
}
