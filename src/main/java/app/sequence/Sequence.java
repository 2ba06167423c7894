/*
 * Minimal sequence contract: one method that hands out a raw Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
  Iterator iterator();
}
