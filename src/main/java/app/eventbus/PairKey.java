/*
 * Identifies one subscriber instance paired with one of its subscriber methods, for use as an
 * equality-based key.
 */
package app.eventbus;

import app.quest.QuestSummaryDialog;

/** Pairs a subscriber instance with one of its subscriber methods. */
public final class PairKey {

  public final QuestSummaryDialog owner;
  public final SubscriberMethod spec;
  /**
   * Starts true in the constructor and takes no part in equals or hashCode.
   */
  public volatile boolean active;

  public PairKey(QuestSummaryDialog owner, SubscriberMethod spec) {
    this.owner = owner;
    this.spec = spec;
    this.active = true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof PairKey) {
      var tmp = (PairKey) obj;
      // Owners must be the same instance, while the specs are compared by value.
      return this.owner == tmp.owner && this.spec.equals(tmp.spec);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    var ownerHash = owner.hashCode();
    var methodHash = spec.methodString.hashCode();
    // Sums the owner's hash with the method string's hash.
    return ownerHash + methodHash;
  }
}
