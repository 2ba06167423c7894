/*
 * Value that is also immutable, marking array values; it declares no members.
 */
package msgpack.value;

public interface ArrayValue
        extends Value, ImmutableValue {
}
