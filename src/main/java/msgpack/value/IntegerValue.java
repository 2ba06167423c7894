/*
 * Immutable number that reports whether it fits a long and converts to one.
 */
package msgpack.value;

public interface IntegerValue
        extends NumberValue, ImmutableValue
{
    long toLong();

    boolean canBeLong();
}
