/*
 * Write-side counterpart of the reader. The typed writeX methods take a Descriptor, an int and the
 * value, and writeGroup and writeMessage pass an object to a KSerializer. shouldWrite returns a
 * boolean per Descriptor, and openNested returns a WriteCursor.
 */
package app.schema;

import app.descriptor.Descriptor;

import app.serial.KSerializer;

import app.touch.TouchExplorationListener;

public interface FieldWriter {
    /**
     * Unlike the other methods, writeInt takes the two ints first and the Descriptor last, so
     * check the argument order at each call site.
     */
    void writeInt(int i, int i2, Descriptor descriptor);

    void writeByte(TouchExplorationListener touchExplorationListener, int i, byte b);

    void writeFloat(Descriptor descriptor, int i, float f);

    void writeMessage(Descriptor descriptor, int i, KSerializer serializer, Object obj);

    void clearField(Descriptor descriptor);

    WriteCursor openNested(TouchExplorationListener touchExplorationListener, int i);

    void writeDouble(Descriptor descriptor, int i, double d);

    void writeLong(Descriptor descriptor, int i, long j);

    void writeString(Descriptor descriptor, int i, String s);

    void writeShort(TouchExplorationListener touchExplorationListener, int i, short s);

    boolean shouldWrite(Descriptor descriptor);

    void writeChar(TouchExplorationListener touchExplorationListener, int i, char c);

    void writeBoolean(Descriptor descriptor, int i, boolean z);

    void writeGroup(Descriptor descriptor, int i, KSerializer serializer, Object obj);
}
