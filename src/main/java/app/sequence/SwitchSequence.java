/*
 * Sequence whose kind picks the iterator: kind 0 hands this object to a GeneratorIterator, any
 * other kind to a SequenceIterator, while seed and transform are held as public fields.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SwitchSequence implements Sequence {
  public final int kind;
  public final Object seed;
  public final Function1 transform;

  public SwitchSequence(int kind, Object seed, Function1 transform) {
    this.kind = kind;
    this.seed = seed;
    this.transform = transform;
  }

  @Override
  public Iterator iterator() {
    switch(this.kind) {
      case 0:
        return (Iterator)(new GeneratorIterator(this));
      default:
        return (Iterator)(new SequenceIterator(this));
    }
  }
}
