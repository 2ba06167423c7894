/*
 * Empty sequence shared as the single EMPTY instance: drop and take of any count return EMPTY
 * itself, and iteration uses the shared empty iterator.
 */
package app.sequence;

import java.util.Iterator;

import collections.EmptyIterator;

public final class EmptySequence implements Sequence, IndexedSequence {
  public static final EmptySequence EMPTY = new EmptySequence();

  @Override
  public Sequence drop(int count) {
    return (Sequence)EMPTY;
  }

  @Override
  public Iterator iterator() {
    return EmptyIterator.EMPTY;
  }

  @Override
  public Sequence take(int count) {
    return (Sequence)EMPTY;
  }
}
