/*
 * Sequence that also offers drop and take, each returning another Sequence.
 */
package app.sequence;

public interface IndexedSequence extends Sequence {
  Sequence drop(int n);

  Sequence take(int n);
}
