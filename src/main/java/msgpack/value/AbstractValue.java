/*
 * Empty abstract base for Value implementations, adding no members of its own.
 */
package msgpack.value;

public abstract class AbstractValue
    implements Value {
}
