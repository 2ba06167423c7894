/*
 * Abstract subclass of MathUtils with no members; it adds nothing to what it inherits.
 */
package app.sequence;

import math.MathUtils;

public abstract class SequenceBase extends MathUtils {
}
