/*
 * Value that can be read either as a long or as a BigInteger.
 */
package msgpack.value;

import java.math.BigInteger;

public interface NumberValue
        extends Value
{
    long longValue();

    BigInteger bigIntegerValue();
}
