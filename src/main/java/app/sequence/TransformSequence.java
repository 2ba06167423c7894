/*
 * Sequence holding a source, a flag and a predicate, with iteration delegated to a
 * SequenceIterator built over this object; the constructor's predicateFlag is stored as reverse.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformSequence implements Sequence {
  public final Sequence source;
  public final boolean reverse;
  public final Function1 predicate;

  public TransformSequence(Sequence source, boolean predicateFlag, Function1 predicate) {
    this.source = source;
    this.reverse = predicateFlag;
    this.predicate = predicate;
  }

  @Override
  public Iterator iterator() {
    return (Iterator)(new SequenceIterator(this));
  }
}
