/*
 * Subtype of Value marking immutable values; it declares no members of its own.
 */
package msgpack.value;

public interface ImmutableValue
        extends Value {
}
