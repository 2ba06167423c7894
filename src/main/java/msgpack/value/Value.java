/*
 * Common contract for MessagePack values. Implementations write themselves to a MessagePacker,
 * render themselves as JSON text, offer typed views through the as... methods, and redeclare
 * equals for value comparison.
 */
package msgpack.value;

import cs.i_2;
import cs.l_2;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

public interface Value {
    void writeTo(MessagePacker packer)
            throws IOException;

    String toJson();

    cs.d_2 asBinaryValue();

    NilValue asNilValue();

    l_2 asExtensionValue();

    IntegerValue asIntegerValue();

    cs.h_2 asFloatValue();

    i_2 asStringValue();

    ArrayValue asArrayValue();

    MapValue asMapValue();

    cs.g_2 asTimestampValue();

    @Override
    boolean equals(Object v);
}
