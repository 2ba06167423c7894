/*
 * Contract for reading typed fields out of a structure described by a Descriptor, each field
 * addressed by an int argument; nextIndex and endRead take the Descriptor alone. Nested values
 * come back through readGroup and readMessage, which take a KSerializer and an existing object, or
 * through readNested as a ValueCursor. The byte, char, short and nested reads take a
 * TouchExplorationListener in place of a Descriptor.
 */
package app.schema;

import app.descriptor.Descriptor;

import app.scheduling.Schema;

import app.serial.KSerializer;

import app.touch.TouchExplorationListener;

public interface FieldReader {
    double readDouble(Descriptor descriptor, int i);

    float readFloat(Descriptor descriptor, int i);

    void endRead(Descriptor descriptor);

    Schema getSchema();

    Object readGroup(Descriptor descriptor, int i, KSerializer serializer, Object obj);

    Object readMessage(Descriptor descriptor, int i, KSerializer serializer, Object obj);

    short readShort(TouchExplorationListener touchExplorationListener, int i);

    int readInt(Descriptor descriptor, int i);

    char readChar(TouchExplorationListener touchExplorationListener, int i);

    String readString(Descriptor descriptor, int i);

    ValueCursor readNested(TouchExplorationListener touchExplorationListener, int i);

    boolean readBoolean(Descriptor descriptor, int i);

    long readLong(Descriptor descriptor, int i);

    int nextIndex(Descriptor descriptor);

    byte readByte(TouchExplorationListener touchExplorationListener, int i);
}
