/*
 * Value that is also immutable, marking map values; it declares no members.
 */
package msgpack.value;

public interface MapValue
        extends Value, ImmutableValue {
}
